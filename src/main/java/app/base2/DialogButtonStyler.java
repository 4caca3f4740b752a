/*
 * Show listener that restyles an AlertDialog's buttons once the dialog is visible, because
 * getButton only returns buttons after show. kind picks the case and the type target is cast to: 0
 * for a BaseActivity, 1 for a DepositFragment and any other value for a ProfileFragment. Every
 * case turns off all-caps on both buttons and colours the positive button text_color_blue.
 */
package app.base2;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fantasy.sg11.R;

import androidx.core.content.ContextCompat;
import app.profile.options.ProfileFragment;
import app.wallet.DepositFragment;

public final class DialogButtonStyler implements DialogInterface.OnShowListener {
    public final int kind;

    public final AlertDialog dialog;

    public final Object target;

    public DialogButtonStyler(AlertDialog alertDialog, Object obj, int i) {
        this.kind = i;
        this.dialog = alertDialog;
        this.target = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        AlertDialog alertDialog = this.dialog;
        switch (i) {
            case 0:
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor((BaseActivity) obj, R.color.text_color_blue));
                // -1 as a colour int is 0xFFFFFFFF, opaque white.
                alertDialog.getButton(-2).setTextColor(-1);
                return;
            case 1:
                DepositFragment depositFragment = (DepositFragment) obj;
                int i2 = DepositFragment.DEFAULT_INT;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(depositFragment.requireContext(), R.color.text_color_blue));
                // -16777216 is 0xFF000000, opaque black. requireContext throws if the fragment is
                // detached when the dialog shows.
                alertDialog.getButton(-2).setTextColor(-16777216);
                return;
            default:
                ProfileFragment profileFragment = (ProfileFragment) obj;
                int i3 = ProfileFragment.MAX_RESULT_ZERO;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(profileFragment.requireContext(), R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(-16777216);
                return;
        }
    }
}
