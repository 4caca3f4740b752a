/*
 * Click listener that closes the BottomSheetDialog given to its constructor. The action code picks
 * one of three branches, and each branch ends the same way, by checking the dialog and dismissing
 * it, so whatever the code, a click dismisses that one dialog.
 */
package app.matchdetails;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.auth.verify.OtpVerifyFragment;
import app.profile.options.ProfileFragment;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final int action;
    public final BottomSheetDialog bottomSheet;

    public BottomSheetDismissListener(BottomSheetDialog bottomSheetDialog, int action) {
        this.action = action;
        this.bottomSheet = bottomSheetDialog;
    }

    @Override
    public final void onClick(View view) {

        // Actions 0 and 1 have their own cases; any other value, negative ones included, takes the
        // default branch.
        switch (this.action) {
            case 0:
                int expertIndex = ExpertTeamFragment.DEFAULT_INDEX;
                // Throws if the stored dialog is null, so a listener built without a dialog fails
                // on click instead of doing nothing.
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheetDialog");
                this.bottomSheet.dismiss();
                break;
            case 1:
                boolean shown = ProfileFragment.dialogShown;
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheetDialog");
                this.bottomSheet.dismiss();
                break;
            default:
                int otpIndex = OtpVerifyFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(this.bottomSheet, "$bottomSheetDialog");
                this.bottomSheet.dismiss();
                break;
        }
    }
}
