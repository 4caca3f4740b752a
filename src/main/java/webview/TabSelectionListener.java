package webview;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.base2.BaseFragment2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The fragments list is indexed by tab position, so it needs an entry for every tab.
 */
public final class TabSelectionListener implements TabLayout.c_2<TabLayout.g_2> {

  public final ArrayList<Fragment> fragments;

  public TabSelectionListener(final ArrayList<Fragment> fragments) {
      this.fragments = fragments;
  }

  @Override
  public void a(final TabLayout.g_2 tab) {
      Intrinsics.checkNotNullParameter(tab, "p0");
  }

  @Override
  public void b(final TabLayout.g_2 selectedTab) {
      Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");

      int position = selectedTab.d;
      // Tab 0 is skipped. Only fragments of type BaseFragment2 are marked visible.
      if (position != 0) {
          Fragment fragment = fragments.get(position);
          if (fragment instanceof BaseFragment2) {
              BaseFragment2 baseFragment = (BaseFragment2) fragment;
              baseFragment.setFragmentVisible(true);
          }
      }
  }

  @Override
  public void c(final TabLayout.g_2 tab) {
  }
}
