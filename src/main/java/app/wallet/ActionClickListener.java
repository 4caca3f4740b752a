/*
 * Click listener for two buttons of a TransactionFilterDialog, told apart by the kind given at
 * construction: kind 0 dismisses the dialog, and any other kind clears the chosen dates and
 * unchecks the radio buttons.
 */
package app.wallet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final TransactionFilterDialog owner;

    public ActionClickListener(TransactionFilterDialog dialog, int kind) {
        this.kind = kind;
        this.owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        TransactionFilterDialog dialog = this.owner;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Resetting leaves the dialog open, so the user can pick a new filter at once.
                dialog.clearDates();
                dialog.uncheckRadioButtons();
                return;
            }
        }
    }
}
