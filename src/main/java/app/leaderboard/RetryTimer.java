/*
 * A one-shot countdown that, after the given delay, asks UpcomingMatchListFrag to fetch its
 * upcoming matches again. The ticks each second do nothing.
 */
package app.leaderboard;

import android.os.CountDownTimer;

import app.util.FormatUtils;

public final class RetryTimer extends CountDownTimer {
    public final UpcomingMatchListFrag fragment;

    public RetryTimer(UpcomingMatchListFrag fragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        UpcomingMatchListFrag fragment = this.fragment;
        // A fragment that is hidden or paused by then skips the fetch. A fetch that throws is only
        // logged, so the timer callback never throws.
        if (fragment.isVisible() && fragment.isResumed()) {
            try {
                fragment.fetchUpcomingMatches();
            } catch (Exception exception) {
                FormatUtils.printLog("Fragment:- Exception: " + exception);
            }
        }

    }
}
