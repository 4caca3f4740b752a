/*
 * Dialog button listener that dismisses the dialog in every branch. buttonType only chooses which
 * class constant is read before dismissing.
 */
package network;

import android.content.DialogInterface;

import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;

public final class DialogDismissListener implements DialogInterface.OnClickListener {

    public final int buttonType;

    public DialogDismissListener(int buttonType) {
        this.buttonType = buttonType;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Values 0, 1 and any other value all end in dismiss, and the pressed button, which, is
        // never read.
        switch (this.buttonType) {
            case 0: {
                dialog.dismiss();
                break;
            } case 1: {
                int i = ProfileMoreAct.DEFAULT_POSITION;
                dialog.dismiss();
                break;
            } default: {
                int i = ChangeLanguageAct.DEFAULT_ZERO;
                dialog.dismiss();
                break;
            }
        }
    }
}
