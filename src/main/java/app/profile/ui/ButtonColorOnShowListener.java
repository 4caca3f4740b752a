/*
 * Styles the two buttons of an AlertDialog at the moment it is shown, turning off all-caps on
 * both, giving the positive button the blue text color from resources and the negative button a
 * fixed color. The work happens in onShow because AlertDialog.getButton can return null before the
 * dialog is shown. The dialog and activity are held as fields so the callback can reach them
 * later.
 */
package app.profile.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

import androidx.core.content.ContextCompat;

/**
 * Show listener for the {@link ProfileMoreAct} dialogs — variant 0 is the
 * delete-account dialog, variant 1 the logout dialog. Turns off all-caps on
 * both buttons, colors the positive one blue and the negative one black.
 */
public final class ButtonColorOnShowListener implements DialogInterface.OnShowListener {
    /**
     * Picks the branch in onShow; callers pass 0 for the delete-account dialog and 1 for logout,
     * and both branches apply the same styling.
     */
    public final int variant;
    public final AlertDialog dialog;
    public final ProfileMoreAct activity;

    public ButtonColorOnShowListener(AlertDialog dialog, ProfileMoreAct activity, int variant) {
        this.variant = variant;
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (variant) {
            case 0: {
                // delete-account dialog.

                int i = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct = activity;
                AlertDialog alertDialog = dialog;
                // -1 and -2 are DialogInterface.BUTTON_POSITIVE and BUTTON_NEGATIVE, so this edits
                // the positive button first and then the negative one.
                alertDialog.getButton(-1).setAllCaps(false);
                alertDialog.getButton(-2).setAllCaps(false);
                // ContextCompat resolves the color resource against the activity, so the value
                // comes from the activity's resources and theme.
                alertDialog.getButton(-1).setTextColor(ContextCompat.getColor(profileMoreAct, R.color.text_color_blue));
                alertDialog.getButton(-2).setTextColor(-16777216);
                return;
            }
            default: {
                // logout dialog.

                int i2 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct2 = activity;
                AlertDialog alertDialog2 = dialog;
                alertDialog2.getButton(-1).setAllCaps(false);
                alertDialog2.getButton(-2).setAllCaps(false);
                alertDialog2.getButton(-1).setTextColor(ContextCompat.getColor(profileMoreAct2, R.color.text_color_blue));
                alertDialog2.getButton(-2).setTextColor(-16777216);
                return;
            }
        }
    }
}
