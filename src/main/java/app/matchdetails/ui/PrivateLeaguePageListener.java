package app.matchdetails.ui;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct;

/**
 * Only z reacts to the pager; the other two callbacks do nothing.
 */
public final class PrivateLeaguePageListener
implements ViewPager.OnPageChangeListener {
    public final PrivateLeagueAct activity;

    public PrivateLeaguePageListener(PrivateLeagueAct privateLeagueAct) {
        this.activity = privateLeagueAct;
    }

    @Override
    public final void v(int n) {
    }

    @Override
    public final void A(int n, float f) {
    }

    @Override
    public final void z(int n) {
        TabLayout.Tab tab = ((TabLayout) this.activity.findCachedView(R.id.tab_private_contest)).i(n);
        // When no tab comes back for index n, nothing happens.
        if (tab != null) {
            tab.a();
        }
    }
}
