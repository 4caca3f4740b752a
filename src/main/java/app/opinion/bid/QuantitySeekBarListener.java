/*
 * Seek-bar listener that, on user moves, writes the chosen quantity into the quantity field and
 * the view model.
 */
package app.opinion.bid;

import android.widget.SeekBar;

import binding.BidFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class QuantitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PredictionConfirmDialog dialog;

    public QuantitySeekBarListener(PredictionConfirmDialog dialog) {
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
        // Programmatic setProgress calls arrive with fromUser false and are ignored, so they don't
        // rewrite the field.
        if (fromUser) {
            // Progress is zero-based, so progress 0 means quantity 1 and a quantity of 0 cannot be
            // picked here.
            int quantity = progress + 1;
            PredictionConfirmDialog predictionConfirmDialog = this.dialog;
            BidFormBinding binding = predictionConfirmDialog.binding;
            Intrinsics.checkNotNull(binding);
            binding.quantityText.setText(String.valueOf(quantity));
            predictionConfirmDialog.getViewModel().updateQuantity(quantity);
        }
    }
}
