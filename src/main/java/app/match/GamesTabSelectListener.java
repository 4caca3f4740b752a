/*
 * Listens to a tab bar whose pages are the given fragment list and reports to its
 * MyMatchesFragment owner. On selection it marks a non-first page visible and then always asks the
 * owner to refresh its cricket tab, which only acts when the selected games page is a
 * CricketMyMatchesFragment.
 */
package app.match;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseFragment2;

public final class GamesTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final ArrayList<Fragment> fragments;
    public final MyMatchesFragment owner;

    public GamesTabSelectListener(ArrayList<Fragment> arrayList, MyMatchesFragment myMatchesFragment) {
        this.fragments = arrayList;
        this.owner = myMatchesFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "p0");
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        int i = selectedTab.getPosition();
        // Position 0 is left alone; the list must hold at least as many fragments as the tab bar
        // has tabs, because the position indexes it directly.
        if (i != 0) {
            Object obj = this.fragments.get(i);
            BaseFragment2 baseFragment2 = null;
            if (obj instanceof BaseFragment2) {
                baseFragment2 = (BaseFragment2) obj;
            }
            if (baseFragment2 != null) {
                baseFragment2.setFragmentVisible(true);
            }
        }
        this.owner.refreshCricketTab();
    }
}
