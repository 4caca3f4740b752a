/*
 * Reacts to a tab being chosen in the private contest tab bar. It moves the pager to the same
 * page, tells that page's fragment it is visible, relabels the tab from tabTitles and marks the
 * tab's left icon as selected. Reselect and unselect do no work. It relies on activity.fragments
 * and tabTitles having an entry for every tab position.
 */
package app.matchdetails.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct;

import app.base2.BaseFragment2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PrivateLeagueTabListener
implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final PrivateLeagueAct activity;
    /**
     * Indexed by tab position; an array shorter than the tab count throws
     * ArrayIndexOutOfBoundsException on selection.
     */
    public final String[] tabTitles;

    public PrivateLeagueTabListener(PrivateLeagueAct privateLeagueAct, String[] arrstring) {
        this.activity = privateLeagueAct;
        this.tabTitles = arrstring;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        PrivateLeagueAct activity = this.activity;
        ((ViewPager) activity.findCachedView(R.id.view_pager_private_contest)).setCurrentItem(selectedTab.getPosition());
        int position = selectedTab.getPosition();
        ArrayList<Fragment> fragments = activity.fragments;
        ImageView selectedIcon = null;
        // Position 0 gets no visibility call from here. Other positions call
        // updateFragmentVisibility(true) when their fragment is a BaseFragment2.
        if (position != 0) {
            // fragments must hold at least position + 1 entries, or get throws.
            Object fragmentAtPosition = fragments.get(position);
            BaseFragment2 baseFragment = fragmentAtPosition instanceof BaseFragment2 ? (BaseFragment2) fragmentAtPosition : null;
            if (baseFragment != null) {
                baseFragment.updateFragmentVisibility(true);
            }
        }
        TabLayout.Tab tab = ((TabLayout) activity.findCachedView(R.id.tab_private_contest)).getTabAt(selectedTab.getPosition());
        if (tab != null) {
            tab.setText(this.tabTitles[selectedTab.getPosition()]);
        }
        // Runs once per fragment, and each pass clears the selected state of the chosen tab's left
        // icon; the block after the loop sets it selected again.
        for (Fragment fragment : fragments) {
            TabLayout.Tab currentTab = ((TabLayout) activity.findCachedView(R.id.tab_private_contest)).getTabAt(selectedTab.getPosition());
            View customView;
            ImageView icon;
            // Tabs without a custom view, and custom views without tab_left_icon, are passed over.
            if (currentTab != null && (customView = currentTab.getCustomView()) != null) {
                icon = (ImageView) customView.findViewById(R.id.tab_left_icon);
            } else {
                icon = null;
            }
            if (icon == null) {
                continue;
            }
            icon.setSelected(false);
        }
        TabLayout.Tab currentTab = ((TabLayout) activity.findCachedView(R.id.tab_private_contest)).getTabAt(selectedTab.getPosition());
        if (currentTab != null) {
            View customView = currentTab.getCustomView();
            if (customView != null) {
                selectedIcon = (ImageView) customView.findViewById(R.id.tab_left_icon);
            }
        }
        if (selectedIcon != null) {
            selectedIcon.setSelected(true);
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "p0");
    }
}
