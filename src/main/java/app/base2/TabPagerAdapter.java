/*
 * Feeds a ViewPager from a fixed list of fragments and their tab titles, with an option to show
 * blank titles; the fragment list sets the page count.
 */
package app.base2;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public final class TabPagerAdapter extends FragmentStatePagerAdapter {
  public final List<? extends Fragment> fragments;
  public final List<String> titles;
  public final boolean hideTitles;

  @Override
  public final int getCount() {
    return this.fragments.size();
  }

  @Override
  public final Fragment getItem(final int position) {
    final Fragment fragment = this.fragments.get(position);
    return fragment;
  }

  @Override
  public final int getItemPosition(final Object o) {
    // -2 is PagerAdapter.POSITION_NONE, so every page is rebuilt after notifyDataSetChanged.
    return -2;
  }

  @Override
  public final CharSequence getPageTitle(final int position) {
    if (this.hideTitles) {
      return "";
    }
    // titles needs at least as many entries as fragments, or a page past its end throws.
    return this.titles.get(position);
  }

  public TabPagerAdapter(final FragmentManager fragmentManager, final List<? extends Fragment> list, final List<String> list2, final boolean b) {
    super(fragmentManager);
    this.fragments = list;
    this.titles = list2;
    this.hideTitles = b;
  }
}
