/*
 * Counts down to a leaderboard refresh in one-second ticks, logging the whole seconds left on each
 * tick; for example, 4500 ms logs 4. When it finishes, it reloads the leaderboard only if the
 * fragment is both visible and resumed. Any exception from that reload is logged, not rethrown.
 */
package app.leaderboard;

import android.os.CountDownTimer;

import app.util.FormatUtils;

public final class LeaderboardTimer extends CountDownTimer {

    public final LeaderboardFragment fragment;

    /**
     * millisInFuture is the total delay; the tick interval is fixed at 1000 ms.
     */
    public LeaderboardTimer(LeaderboardFragment leaderboard, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = leaderboard;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        FormatUtils.log("Fragment:- Leaderboard: $" + millisUntilFinished / 1000);
    }

    @Override
    public final void onFinish() {
        LeaderboardFragment fragment = this.fragment;
        if (fragment.isVisible() && fragment.isResumed()) {
            try {
                int initialOffset = LeaderboardFragment.INITIAL_OFFSET;
                fragment.loadLeaderboard(0, true);
            } catch (Exception e) {
                FormatUtils.log("Fragment:- Exception: " + e);
            }
        }
    }
}
