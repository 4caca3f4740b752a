/*
 * Closes a bottom sheet dialog when the view it is attached to is clicked. One class serves both
 * the tax invoice screen and the profile screen, chosen by mode. Both modes do the same thing:
 * they require the dialog given at construction to be non-null and dismiss it.
 */
package app.profile;

import android.view.View;

import app.profile.options.ProfileFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct;

import kotlin.jvm.internal.Intrinsics;

public final class BottomSheetDismissListener implements View.OnClickListener {
    // 0: used by the tax invoice screen, otherwise: used by the profile screen
    public final int mode;
    public final BottomSheetDialog bottomSheetDialog;

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int mode) {
        this.mode = mode;
        this.bottomSheetDialog = bottomSheetDialog;
    }

    @Override
    public final void onClick(View v) {
        // Each branch reads a constant of its own screen and then dismisses the dialog;
        // checkNotNullParameter throws if the dialog was passed as null.
        switch (this.mode) {
            case 0: {
                int i = TaxInvoiceDownloadAct.DEFAULT_PAGE;
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            }
            default: {
                boolean z = ProfileFragment.dialogShown;
                Intrinsics.checkNotNullParameter(this.bottomSheetDialog, "$bottomSheetDialog");
                this.bottomSheetDialog.dismiss();
                return;
            }
        }
    }
}
