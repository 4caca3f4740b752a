/*
 * Handles two taps on the profile screen, chosen by the variant fixed at construction. Variant 0
 * launches the leaderboard activity through BaseActivity.launchActivity. Any other variant builds
 * and shows a non-cancelable logout confirmation. Its negative button dismisses through
 * DialogDismissListener, its positive button hands off to MultiClickListener with mode 2, and
 * ButtonColorOnShowListener variant 1 styles both buttons once the dialog appears.
 */
package app.profile.ui;

import network.DialogDismissListener;

import android.app.AlertDialog;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;
import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct;

import app.base2.BaseActivity;

import app.base2.MultiClickListener;

/**
 * Click listener for {@link ProfileMoreAct}: variant 0 opens
 * {@link LeaderBoardShipAct}, any other variant shows the logout confirmation
 * dialog.
 */
public final class ProfileLogoutClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileMoreAct activity;

    public ProfileLogoutClickListener(ProfileMoreAct activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                int i = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct = activity;
                BaseActivity.launchActivity(profileMoreAct, LeaderBoardShipAct.class, null, null, false, 30);
                return;
            }
            default: {
                // logout confirmation dialog.

                int i2 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct2 = activity;
                // The logout string is read twice, once for the title and once for the positive
                // button label.
                String logoutString = profileMoreAct2.getString(R.string.logout);
                String confirmLogoutString = profileMoreAct2.getString(R.string.confirm_logout);
                String logoutString2 = profileMoreAct2.getString(R.string.logout);
                MultiClickListener multiClickListener = new MultiClickListener(profileMoreAct2, 2);
                // With setCancelable(false), back presses and outside taps leave the dialog open,
                // so only its two buttons close it.
                AlertDialog alertDialogCreate = new AlertDialog.Builder(profileMoreAct2, R.style.DialogLogout).setTitle(logoutString).setMessage(confirmLogoutString).setCancelable(false).setNegativeButton(R.string.cancel, new DialogDismissListener(1)).setPositiveButton(logoutString2, multiClickListener).create();
                // The show listener has to be set before show() so the button styling runs for
                // this showing.
                alertDialogCreate.setOnShowListener(new ButtonColorOnShowListener(alertDialogCreate, profileMoreAct2, 1));
                alertDialogCreate.show();
                return;
            }
        }
    }
}
