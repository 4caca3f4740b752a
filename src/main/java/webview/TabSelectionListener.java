/*
 * Marks the fragment behind a newly selected tab as visible through
 * BaseFragment2.setFragmentVisible, looking it up in fragments by the tab's position.
 */
package webview;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.base2.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {

  public final ArrayList<Fragment> fragments;

  public TabSelectionListener(final ArrayList<Fragment> fragments) {
      this.fragments = fragments;
  }

  @Override
  public void onTabUnselected(final TabLayout.Tab tab) {
      // Unselecting only checks that the tab is not null; no fragment is marked hidden.
      Intrinsics.checkNotNullParameter(tab, "p0");
  }

  @Override
  public void onTabSelected(final TabLayout.Tab selectedTab) {
      Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");

      int position = selectedTab.getPosition();
      // The first tab is skipped, and a list shorter than the tab count throws
      // IndexOutOfBoundsException for later tabs.
      if (position != 0) {
          Fragment fragment = fragments.get(position);
          if (fragment instanceof BaseFragment2) {
              BaseFragment2 baseFragment = (BaseFragment2) fragment;
              baseFragment.setFragmentVisible(true);
          }
      }
  }

  @Override
  public void onTabReselected(final TabLayout.Tab tab) {
  }
}
