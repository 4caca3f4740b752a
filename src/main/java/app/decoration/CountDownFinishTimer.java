/*
 * Runs a one-second countdown whose half-second ticks do nothing, then asks the attached text view
 * to refresh its countdown text when the countdown ends.
 */
package app.decoration;

import android.os.CountDownTimer;

import com.tornera.fantasy.helper.custom.CountDownTimerTextView;

// One-shot timer that refreshes the text view's countdown once it runs out.
public final class CountDownFinishTimer extends CountDownTimer {
    public final CountDownTimerTextView textView;

    public CountDownFinishTimer(CountDownTimerTextView textView) {
        // Total length is 1000 ms and the tick interval is 500 ms; only onFinish does any work, so
        // the interval has no visible effect.
        super(1000L, 500L);
        this.textView = textView;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int initialState = CountDownTimerTextView.INITIAL_STATE;
        CountDownTimerTextView countDownTimerTextView = this.textView;
        countDownTimerTextView.updateCountdownText();
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
    }
}
