/*
 * Countdown of the given length that ticks each second without effect and, on finishing, refetches
 * the my-contests leagues if the fragment is still visible and resumed at that moment.
 */
package app.matchdetails;

import android.os.CountDownTimer;

public final class ResumeTimer extends CountDownTimer {
    public final MyContestsFragment fragment;

    public ResumeTimer(MyContestsFragment myContestsFragment, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.fragment = myContestsFragment;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        MyContestsFragment myContestsFragment = this.fragment;
        if (!myContestsFragment.isVisible() || !myContestsFragment.isResumed()) {
            return;
        }
        try {
            // The reload flag is cleared before fetching, and an exception from the fetch is
            // swallowed, so the flag stays cleared.
            myContestsFragment.needsReload = false;
            myContestsFragment.fetchMyLeagues();
        } catch (Exception unused) {
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
    }
}
