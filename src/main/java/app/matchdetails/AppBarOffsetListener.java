/*
 * Keeps the contest list's pull-to-refresh enabled only while the app bar is fully expanded and
 * the fragment allows refreshing. Each offset change records whether the bar is at the top in the
 * BooleanRef it was given, so any other listener holding the same reference can read that state.
 */
package app.matchdetails;
import kotlin.jvm.internal.Ref.BooleanRef;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    @Override
    public final void onOffsetChanged(AppBarLayout layout, int offset) {
        ArrayList joinedLeagues = ContestListFragment.joinedLeagues;
        BooleanRef scrolledOnTop = this.scrolledOnTop;
        ContestListFragment fragment = this.fragment;
        // AppBarLayout reports 0 when fully expanded and a negative offset as it collapses, so
        // only 0 counts as being at the top.
        scrolledOnTop.element = offset == 0;
        SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) fragment.findContestView(R.id.swipe_contest_list);
        boolean enabled = scrolledOnTop.element && fragment.isRefreshEnabled();

        swipeLayout.setEnabled(enabled);
    }

    public AppBarOffsetListener(BooleanRef scrolledOnTop, ContestListFragment fragment) {
        this.scrolledOnTop = scrolledOnTop;
        this.fragment = fragment;
    }

    public final BooleanRef scrolledOnTop;
    public final ContestListFragment fragment;
}
