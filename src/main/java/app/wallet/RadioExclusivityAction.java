/*
 * Makes the children of a plain LinearLayout act as one single-choice group for the transaction
 * filter dialog: when a button becomes checked, the dialog's dates are cleared and every other
 * checked child is unchecked.
 */
package app.wallet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.fantasy.sg11.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.core.view.ViewGroupKt;
import java.util.Iterator;

public final class RadioExclusivityAction extends Lambda implements Function2 {
    public final TransactionFilterDialog owner;

    public RadioExclusivityAction(TransactionFilterDialog transactionFilterDialog) {
        super(2);
        this.owner = transactionFilterDialog;
    }

    @Override
    public final Object invoke(Object radioButton, Object checked) {
        CompoundButton radioButtonCast = (CompoundButton) radioButton;
        boolean checkedCast = (boolean) checked;
        Intrinsics.checkNotNullParameter(radioButtonCast, "radioButton");
        // An unchecked event does nothing, so if the setChecked(false) calls below reach this
        // listener again, they stop here instead of clearing dates or looping.
        if (checkedCast) {
            final TransactionFilterDialog transactionFilterDialog = this.owner;
            transactionFilterDialog.clearDates();
            LinearLayout radioGroup = (LinearLayout) transactionFilterDialog.findCachedView(R.id.radio_group);
            Intrinsics.checkNotNullExpressionValue(radioGroup, "radio_group");
            // Unchecks every other button in the group
            Iterator<View> iterator = ViewGroupKt.iterator(radioGroup);
            while (iterator.hasNext()) {
                View child = (View) iterator.next();
                // Each child is cast to CompoundButton, so radio_group must hold only such
                // buttons; the pressed button is skipped by identity, not by id.
                if (!Intrinsics.areEqual(child, radioButtonCast) && ((CompoundButton) child).isChecked()) {
                    ((CompoundButton) child).setChecked(false);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
