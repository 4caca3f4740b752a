/*
 * Counts down for the given delay and, when it ends, tells the profile presenter that the timer
 * finished, but only while the fragment is still visible and resumed.
 */
package app.wallet;

import app.profile.options.ProfileFragment;
import android.os.CountDownTimer;

import app.util.FormatUtils;

public final class AutoNavigateTimer extends CountDownTimer {
    public final ProfileFragment fragment;

    public AutoNavigateTimer(ProfileFragment profileFragment, long millisInFuture) {
        // The second argument is the tick interval of 1000 ms; ticks do nothing, so only the total
        // duration matters.
        super(millisInFuture, 1000);
        this.fragment = profileFragment;
    }

    @Override
    public final void onFinish() {
        if (this.fragment.isVisible() && this.fragment.isResumed()) {
            try {
                boolean flag = ProfileFragment.flag;
                this.fragment.getProfilePresenter().onTimerFinished(AutoNavigateTimer.class);
            } catch (Exception e) {
                // Exceptions from the presenter are logged rather than rethrown, so a failure at
                // the end of the countdown does not propagate out of the timer callback.
                FormatUtils.logError("Fragment:- Exception: " + e);
            }
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
