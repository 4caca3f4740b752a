/*
 * Counts down the given number of milliseconds in one-second ticks, which are ignored. When it
 * finishes, it reloads the matches of its MatchListFragment if that fragment is still visible and
 * resumed.
 */
package app.match;

import android.os.CountDownTimer;

import app.util.FormatUtils;

public final class StatusRefreshTimer extends CountDownTimer {
    public final MatchListFragment fragment;

    public StatusRefreshTimer(MatchListFragment matchListFragment, long j) {
        super(j, 1000L);
        this.fragment = matchListFragment;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        MatchListFragment matchListFragment = this.fragment;
        if (matchListFragment.isVisible() && matchListFragment.isResumed()) {
            try {
                int i = MatchListFragment.DEFAULT_FLAG2;
                matchListFragment.loadMatches();
            } catch (Exception e) {
                FormatUtils.printLog("Fragment:- Exception: " + e);
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
