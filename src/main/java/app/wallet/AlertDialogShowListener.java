/*
 * Styles an AlertDialog's two buttons once the dialog is on screen. The positive button gets the
 * text_color_blue colour, the negative button gets black, and both have all-caps turned off. It is
 * registered as the dialog's show listener because AlertDialog.getButton only returns the buttons
 * after the dialog has been shown. The constructor's type decides how owner is read: types 0 to 3
 * treat it as a DepositFragment and take the colour from its context, and any other type treats it
 * as a HomeAct and uses the activity itself as the context.
 */
package app.wallet;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.HomeAct;

public final class AlertDialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Chooses the branch in onShow; values 0 to 3 all style the buttons the same way and differ
     * only from the default branch.
     */
    public final int type;

    public final AlertDialog dialog;

    /**
     * Either a DepositFragment (types 0 to 3) or a HomeAct (any other type); a mismatch makes the
     * cast in onShow throw ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        AlertDialog alertDialog = this.dialog;
        Object obj = this.owner;
        switch (type) {
            case 0:
                Fragment fragment = (DepositFragment) obj;
                int i1 = DepositFragment.DEFAULT_INT;
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE.
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                // requireContext throws IllegalStateException if the fragment has been detached by
                // the time the dialog shows.
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            case 1:
                Fragment fragment2 = (DepositFragment) obj;
                int i2 = DepositFragment.DEFAULT_INT;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(fragment2.requireContext(), R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            case 2:
                Fragment fragment3 = (DepositFragment) obj;
                int i3 = DepositFragment.DEFAULT_INT;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(fragment3.requireContext(), R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            case 3:
                Fragment fragment4 = (DepositFragment) obj;
                int i4 = DepositFragment.DEFAULT_INT;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(fragment4.requireContext(), R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(Color.BLACK);
                return;
            default:
                HomeAct homeAct = (HomeAct) obj;
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(homeAct, R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(Color.BLACK);
        }
    }

    public AlertDialogShowListener(AlertDialog alertDialog, Object obj, int i) {
        this.type = i;
        this.dialog = alertDialog;
        this.owner = obj;
    }
}
