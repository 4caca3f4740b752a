/*
 * Stops pull-to-refresh from starting on the contest list while a touch is in progress, and
 * restores it on release when the list was at the top. It reads the top flag from the BooleanRef
 * it was given, which AppBarOffsetListener writes when both hold the same reference.
 */
package app.matchdetails;
import kotlin.jvm.internal.Ref.BooleanRef;

import android.view.MotionEvent;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;

import java.util.ArrayList;

public final class SwipeTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ArrayList joinedLeagues = ContestListFragment.joinedLeagues;
        BooleanRef scrolledOnTop = this.scrolledOnTop;
        ContestListFragment fragment = this.fragment;
        Integer action;
        // A null event has no action, so it is treated like any non-release and disables refresh.
        if (motionEvent != null) {
            action = motionEvent.getAction();
        } else {
            action = null;
        }

        // Refresh stays off while touching; on release it is allowed again only at the top.
        if (action != null && action == 1) {
            if (scrolledOnTop.element) {
                ((SwipeRefreshLayout) fragment.findContestView(R.id.swipe_contest_list)).setEnabled(fragment.isRefreshEnabled());
            }
        } else {
            ((SwipeRefreshLayout) fragment.findContestView(R.id.swipe_contest_list)).setEnabled(false);
        }

        // Returning false leaves the touch unconsumed, so the view still handles scrolling and
        // clicks normally.
        return false;
    }

    public SwipeTouchListener(BooleanRef scrolledOnTop, ContestListFragment fragment) {
        this.scrolledOnTop = scrolledOnTop;
        this.fragment = fragment;
    }

    public final BooleanRef scrolledOnTop;
    public final ContestListFragment fragment;
}
