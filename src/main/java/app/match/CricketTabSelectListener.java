/*
 * Reacts to a tab change on the status tab bar of a CricketMyMatchesFragment. It marks a non-first
 * page visible, posts a navigation step for the selected page and logs an analytics click event;
 * reselect and unselect do nothing.
 */
package app.match;
import kotlin.Pair;

import android.os.BaseBundle;

import androidx.fragment.app.Fragment;

import app.analytics.AnalyticsHelper;
import app.base2.BaseFragment2;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.MatchState;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class CricketTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final CricketMyMatchesFragment matchFragment;

    public CricketTabSelectListener(CricketMyMatchesFragment cricketMyMatchesFragment) {
        this.matchFragment = cricketMyMatchesFragment;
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
        int index = selectedTab.getPosition();
        CricketMyMatchesFragment cricketMyMatchesFragment = this.matchFragment;
        // Page 0 (Upcoming) is not created hidden in initTasks, so only the Live and Completed
        // pages need their visibility flag set here.
        if (index != 0) {
            ArrayList<Fragment> fragmentList = cricketMyMatchesFragment.fragments;
            if (fragmentList != null) {
                Fragment fragment = fragmentList.get(index);
                BaseFragment2 baseFragment2 = fragment instanceof BaseFragment2 ? (BaseFragment2) fragment : null;
                if (baseFragment2 != null) {
                    baseFragment2.setFragmentVisible(true);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("fragList");
                throw null;
            }
        }
        TabLayout tabLayout = (TabLayout) cricketMyMatchesFragment.findViewCached(R.id.tab_cricket_my_matches_status);
        if (tabLayout != null) {
            // Posting runs the navigation on a later pass of the UI queue, where
            // MatchesActionRunnable reads the tab bar's selected position itself; if the tab bar
            // is missing, this step is skipped.
            tabLayout.post(new MatchesActionRunnable(cricketMyMatchesFragment, 0));
        }
        int position = selectedTab.getPosition();
        MatchState upcomingState = MatchState.UPCOMING;
        String stateLabel = upcomingState.getLabel();
        // Maps position 0 to UPCOMING, 1 to LIVE and 2 to COMPLETED; any other position keeps the
        // UPCOMING label.
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    stateLabel = MatchState.COMPLETED.getLabel();
                }
            } else {
                stateLabel = MatchState.LIVE.getLabel();
            }
        } else {
            stateLabel = upcomingState.getLabel();
        }
        BaseBundle arguments = cricketMyMatchesFragment.getArguments();
        String sport = arguments != null ? arguments.getString("15") : null;
        // A missing value is logged as an empty string, so the event map does not carry null for
        // the sport property.
        if (sport == null) {
            sport = "";
        }
        AnalyticsHelper.logEvent(cricketMyMatchesFragment.requireContext(), Event.MY_MATCH_CLICK_EVENT.getLabel(), kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair(EventProperty.SPORT.getLabel(), sport), new Pair(EventProperty.MATCH_STATE.getLabel(), stateLabel)}));
    }
}
