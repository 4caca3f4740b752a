package app.wallet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fantasy.sg11.R;

import app.kotlin.n_2;
import app.functions.p_2;
import ni.j_2;
import ni.k_2;
import t0.l0_2;

/**
 * Keeps the buttons in radio_group mutually exclusive. Every child of the group is cast to
 * CompoundButton, so the group must hold only such buttons.
 */
public final class RadioExclusivityAction extends k_2 implements p_2 {
    public final TransactionFilterDialog owner;

    public RadioExclusivityAction(TransactionFilterDialog transactionFilterDialog) {
        super(2);
        this.owner = transactionFilterDialog;
    }

    @Override
    public final Object l(Object radioButton, Object checked) {
        CompoundButton radioButtonCast = (CompoundButton) radioButton;
        boolean checkedCast = (boolean) checked;
        j_2.f(radioButtonCast, "radioButton");
        // Unchecking does nothing. If the other buttons share this listener, their unchecking
        // below arrives with checked false and is ignored, so nothing loops.
        if (checkedCast) {
            final TransactionFilterDialog transactionFilterDialog = this.owner;
            transactionFilterDialog.clearDates();
            LinearLayout radioGroup = (LinearLayout) transactionFilterDialog.getCachedView(R.id.radio_group);
            j_2.e(radioGroup, "radio_group");
            // Unchecks every other button in the group
            l0_2 iterator = new l0_2(radioGroup);
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                // Buttons that are already unchecked are skipped, so they fire no change events.
                if (!j_2.a(child, radioButtonCast) && ((CompoundButton) child).isChecked()) {
                    ((CompoundButton) child).setChecked(false);
                }
            }
        }
        return n_2.a;
    }
}
