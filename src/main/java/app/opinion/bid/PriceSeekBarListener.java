/*
 * Seek-bar listener that keeps the price between 1 and 9 and passes each user move to the view
 * model's updatePrice.
 */
package app.opinion.bid;

import android.widget.SeekBar;

import kotlin.ranges.RangesKt;

public final class PriceSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PredictionConfirmDialog dialog;

    public PriceSeekBarListener(PredictionConfirmDialog dialog) {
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
        // Progress 0 becomes 1, and writing 1 back moves the bar; the nested callback then has
        // fromUser false, so updatePrice runs once per user move.
        int clamped = RangesKt.coerceIn(progress, 1, 9);
        if (fromUser) {
            this.dialog.getViewModel().updatePrice(clamped);
        }
        if (seekBar != null) {
            seekBar.setProgress(clamped);
        }
    }
}
