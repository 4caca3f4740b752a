/*
 * Rebuilds the banner indicator tabs of a DepositFragment whenever the banner pager's adapter
 * reports a data change, so the indicator matches the current page count.
 */
package app.wallet;

import android.database.DataSetObserver;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewpager.widget.PagerAdapter;

public final class BannerIndicatorObserver extends DataSetObserver {
    public final DepositFragment host;

    public BannerIndicatorObserver(DepositFragment fragment) {
        this.host = fragment;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        DepositFragment fragment = this.host;
        ((TabLayout) fragment.findCachedView(R.id.tab_home_banner_indicator)).removeAllTabs();
        PagerAdapter adapter = ((ViewPager) fragment.findCachedView(R.id.vp_home_banner)).getAdapter();
        // Tabs are cleared first so repeated changes don't pile up. With no adapter the count is 0
        // and no tab is added; a count of 5 gives 3 tabs.
        int count = adapter != null ? adapter.getCount() : 0;
        // one indicator tab per page, except for two of the pages
        for (int i = 0; i < count - 2; i++) {
            ((TabLayout) fragment.findCachedView(R.id.tab_home_banner_indicator)).addTab(((TabLayout) fragment.findCachedView(R.id.tab_home_banner_indicator)).newTab());
        }
    }
}
