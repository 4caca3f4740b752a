/*
 * Keeps the private contest tabs in step with the pager: when a page is selected, the tab at the
 * same index is selected. Scroll-state and scroll-offset callbacks are ignored.
 */
package app.matchdetails.ui;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct;

public final class PrivateLeaguePageListener
implements ViewPager.OnPageChangeListener {
    public final PrivateLeagueAct activity;

    public PrivateLeaguePageListener(PrivateLeagueAct privateLeagueAct) {
        this.activity = privateLeagueAct;
    }

    @Override
    public final void onPageScrollStateChanged(int n) {
    }

    @Override
    public final void onPageScrolled(int n, float f, int px) {
    }

    @Override
    public final void onPageSelected(int n) {
        TabLayout.Tab tab = ((TabLayout) this.activity.findCachedView(R.id.tab_private_contest)).getTabAt(n);
        // getTabAt returns null for an index with no tab, so such a page changes nothing.
        if (tab != null) {
            tab.select();
        }
    }
}
