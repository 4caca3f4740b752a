package app.matchdetails;

import android.os.CountDownTimer;

// CountDownTimer with one-second ticks that refreshes MyTeamsFragment's teams when it finishes
public final class RefreshTimer extends CountDownTimer {
    public final MyTeamsFragment fragment;

    public RefreshTimer(MyTeamsFragment fragment, long j) {
        // j is the total duration in ms; ticks come every 1000 ms and do nothing.
        super(j, 1000L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUnitFinished) {
    }

    // When needsInit is set, clears timerActive and refreshes my teams; exceptions are ignored
    @Override
    public final void onFinish() {
        MyTeamsFragment fragment = this.fragment;
        // If needsInit is false when the timer ends, finishing does nothing.
        if (fragment.needsInit) {
            try {
                // Cleared before the refresh so the flag resets even if refreshMyTeams throws.
                fragment.timerActive = false;
                fragment.refreshMyTeams();
            } catch (Exception ignored) {
            }
        }
    }
}
