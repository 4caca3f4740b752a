/*
 * Seek-bar listener that turns the bar position into a stake in multiples of step and stores it in
 * stakeInput on user moves.
 */
package app.opinion.bid;

import android.widget.SeekBar;

public final class PriceStepSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int step;
    public final PredictionConfirmDialog dialog;

    public PriceStepSeekBarListener(int step, PredictionConfirmDialog dialog) {
        this.step = step;
        this.dialog = dialog;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int step = this.step;
        // Progress is zero-based, so the value is (progress + 1) times step: with step 50,
        // progress 0 gives 50 and progress 3 gives 200.
        int value = (progress * step) + step;
        if (fromUser) {
            this.dialog.getViewModel().stakeInput.setValue((float) value);
        }
    }
}
