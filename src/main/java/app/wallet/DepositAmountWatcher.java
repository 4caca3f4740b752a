/*
 * Cleans up the deposit amount field of DepositFragment after each edit and schedules a GST
 * lookup. A lone dot is removed, and the last character is trimmed when the amount passes the
 * validation maximum. The text is then cut to two decimals, and a one-second timer on the shared
 * Handler is restarted, so fetchGstAmount runs only once typing pauses. Until the fragment's
 * validation data is loaded, only the dot and decimal rules apply.
 */
package app.wallet;

import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.EntrySource;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;

import kotlin.jvm.internal.Intrinsics;

public final class DepositAmountWatcher implements TextWatcher {
    public final DepositFragment fragment;
    public final Handler handler;

    public DepositAmountWatcher(DepositFragment depositFragment, Handler handler) {
        this.fragment = depositFragment;
        this.handler = handler;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        EntrySource.MANUAL.getClass();
        int i = DepositFragment.DEFAULT_INT;
        DepositFragment depositFragment = this.fragment;
        depositFragment.getClass();
        // The text is read once, and every later check uses this snapshot, even after a step above
        // has changed the field.
        String valueOf = String.valueOf(((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText());
        // Changing the Editable from inside afterTextChanged calls this method again with the new
        // text, so the rules re-run on the edited value.
        if (Intrinsics.areEqual(valueOf, ".")) {
            Editable text = ((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText();
            if (text != null) {
                text.replace(0, 1, "");
            }
        } else if (valueOf.length() > 0 && depositFragment.validation != null) {
            // A trailing dot still parses, for example "12." gives 12.0.
            double amount = Double.parseDouble(valueOf);
            ResDepositValidation.Data data = depositFragment.validation;
            if (data == null) {
                Intrinsics.throwUninitializedPropertyAccessException("validation");
                throw null;
            }
            Double max = data.getMax();
            // Drop the last typed character when the amount goes over the allowed maximum; a
            // maximum of 0 means there is no upper limit, as on submit
            if (max != null && max.doubleValue() != 0.0d && amount > max) {
                // Example: with max 500, typing "5001" gives 5001 > 500, so "500" replaces the
                // whole field text.
                String trimmed = valueOf.substring(0, valueOf.length() - 1);
                Intrinsics.checkNotNullExpressionValue(trimmed, "this as java.lang.String…ing(startIndex, endIndex)");
                Editable text2 = ((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText();
                if (text2 != null) {
                    text2.replace(0, String.valueOf(((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText()).length(), trimmed);
                }
            }
        }
        // Keep at most two digits after the decimal point
        int dotIndex = valueOf.indexOf('.');
        // Example: "12.345" has the dot at index 2 and length 6; 6 - 2 = 4 > 3, so the field
        // becomes "12.34".
        if (dotIndex != -1 && valueOf.length() - dotIndex > 3) {
            String substring = valueOf.substring(0, dotIndex + 3);
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            ((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).setText(substring);
            ((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).setSelection(substring.length());
        }
        // A second after the last change the GST breakup is asked for the amount then in the field.
        Runnable delayedAction = () -> depositFragment.fetchGstAmount(((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText(), false);
        Handler handler = this.handler;
        // Clearing with null removes every pending callback on this Handler, so each keystroke
        // restarts the one-second wait.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(delayedAction, 1000L);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int i, int i2, int i3) {
    }
}
