/*
 * Text watcher for the quantity field: it parses the text, keeps it between 1 and maxQuantity, and
 * mirrors the result into the view model's quantity and the quantity seek bar.
 */
package app.opinion.bid;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import binding.BidFormBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class QuantityTextWatcher implements TextWatcher {
    public final PredictionConfirmDialog dialog;
    public final EditText editText;
    public final int maxQuantity;

    public QuantityTextWatcher(PredictionConfirmDialog dialog, EditText editText, int maxQuantity) {
        this.dialog = dialog;
        this.editText = editText;
        this.maxQuantity = maxQuantity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        Integer quantity = StringsKt.toIntOrNull(String.valueOf(editable));
        PredictionConfirmDialog predictionConfirmDialog = this.dialog;
        // Text that is empty, not a number or outside the int range parses as null; the quantity
        // then resets to 1 and the bar to 0, while the text stays as typed.
        if (quantity == null) {
            predictionConfirmDialog.getViewModel().updateQuantity(1);
            BidFormBinding binding = predictionConfirmDialog.binding;
            Intrinsics.checkNotNull(binding);
            binding.quantitySeekBar.setProgress(0);
            return;
        }
        int intValue = quantity;
        EditText editText = this.editText;
        if (intValue == 0) {
            predictionConfirmDialog.getViewModel().updateQuantity(1);
            // setText re-enters this watcher with the text 1, and that nested call stores quantity
            // 1.
            editText.setText("1");
        }
        int clamped = RangesKt.coerceIn(quantity.intValue(), 1, this.maxQuantity);
        // Out-of-range text is rewritten to the clamped value with the cursor at its end, e.g. 75
        // with a maximum of 50 becomes 50; the nested call for 50 is the one that stores it.
        if (quantity.intValue() != clamped) {
            editText.setText(String.valueOf(clamped));
            editText.setSelection(editText.getText().length());
        } else {
            predictionConfirmDialog.getViewModel().updateQuantity(quantity);
        }
        BidFormBinding binding = predictionConfirmDialog.binding;
        Intrinsics.checkNotNull(binding);
        // The bar is compared with quantity minus one because its progress is zero-based, and it
        // is set only when the two differ.
        if (binding.quantitySeekBar.getProgress() != quantity.intValue() - 1) {
            BidFormBinding binding2 = predictionConfirmDialog.binding;
            Intrinsics.checkNotNull(binding2);
            int progress = quantity.intValue() - 1;
            binding2.quantitySeekBar.setProgress(progress);
        }
    }
}
