/*
 * Keeps the banner indicator of a DepositFragment in step with its pager, and restarts the
 * fragment's banner timer on every page selection.
 */
package app.wallet;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

public final class BannerPageListener implements ViewPager.OnPageChangeListener {
    public final DepositFragment host;

    public BannerPageListener(DepositFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        DepositFragment fragment = this.host;
        // the indicator tab index is one less than the page position
        TabLayout.Tab tab = ((TabLayout) fragment.findCachedView(R.id.tab_home_banner_indicator)).getTabAt(position - 1);
        // Page 0 maps to index -1 and pages past the last tab have no tab either; getTabAt then
        // returns null and nothing is selected.
        if (tab != null) {
            tab.select();
        }
        // Cancel then start makes the timer begin again from this selection.
        fragment.bannerTimer.cancel();
        fragment.bannerTimer.start();
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
