/*
 * Counts down in one-second ticks for a player-stats fragment and logs the remaining whole seconds
 * on each tick. At the end it loads the stats with shimmer off, if the fragment still flags that
 * it needs initialising.
 */
package app.matchdetails;

import android.os.CountDownTimer;

import app.util.FormatUtils;

public final class ResultCountDownTimer extends CountDownTimer {
    public final PlayerStatsFragment owner;

    public ResultCountDownTimer(PlayerStatsFragment playerStatsFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.owner = playerStatsFragment;
    }

    @Override
    public final void onFinish() {
        PlayerStatsFragment playerStatsFragment = this.owner;
        if (playerStatsFragment.needsInit) {
            try {
                // Shimmer is cleared before the load runs. Any exception from the load is
                // swallowed, so a failure leaves the screen as it was.
                playerStatsFragment.shimmerEnabled = false;
                playerStatsFragment.loadPlayerStats();
            } catch (Exception ignored) {
                return;
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 4500 ms left logs 4.
        FormatUtils.log("Fragment:- " + (millisUntilFinished / 1000));
    }
}
