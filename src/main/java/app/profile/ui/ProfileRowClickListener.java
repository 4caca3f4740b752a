/*
 * Handles three taps on the profile screen, chosen by the variant set at construction. Variant 0
 * opens the profile info screen for result with request code 100 and forwards this activity's
 * intent extras. Variant 1 opens complaints and feedback with code 117. Any other variant shows a
 * non-cancelable delete-account confirmation: its Delete button passes the stored user id to
 * DeleteAccountEmailListener, its Cancel button uses DismissClickListener, and
 * ButtonColorOnShowListener variant 0 styles both.
 */
package app.profile.ui;

import android.app.AlertDialog;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.more.ComplaintsFeedbackAct;
import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;
import com.tornera.fantasy.main.dashboard.profile.activity.ProfileInfoAct;

import app.base2.BaseActivity;

import app.leaderboard.DismissClickListener;

/**
 * Click listener for {@link ProfileMoreAct}: variant 0 opens
 * {@link ProfileInfoAct}, variant 1 opens {@link ComplaintsFeedbackAct}, any
 * other variant shows the delete-account confirmation dialog.
 */
public final class ProfileRowClickListener implements View.OnClickListener {
    public final int variant;
    public final ProfileMoreAct activity;

    public ProfileRowClickListener(ProfileMoreAct activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (variant) {
            case 0: {
                int i = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct = activity;
                // Forwarding getIntent().getExtras() passes whatever this screen was launched with
                // to the profile info screen; it is null if no extras were supplied.
                BaseActivity.launchActivityForResult(profileMoreAct, ProfileInfoAct.class, 100, profileMoreAct.getIntent().getExtras(), null, false, 56);
                return;
            }
            case 1: {
                int i2 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct2 = activity;
                BaseActivity.launchActivityForResult(profileMoreAct2, ComplaintsFeedbackAct.class, 117, null, null, false, 60);
                return;
            }
            default: {
                // delete account — confirm, then compose a "Delete Account" email to support.

                int i3 = ProfileMoreAct.DEFAULT_POSITION;
                ProfileMoreAct profileMoreAct3 = activity;
                // The user id is read from the config repository's preferences under the shown
                // key, with an empty string returned when the key is absent.
                String userId = profileMoreAct3.getConfigRepository().preferences.getString("5", "");
                // The null check guarantees DeleteAccountEmailListener a non-null id, so its
                // concat cannot throw.
                String userId2 = userId != null ? userId : "";
                String deleteTitle = profileMoreAct3.getString(R.string.delete_account);
                DeleteAccountEmailListener deleteAccountEmailListener = new DeleteAccountEmailListener(profileMoreAct3, userId2);
                AlertDialog alertDialogCreate = new AlertDialog.Builder(profileMoreAct3, R.style.DialogLogout).setTitle(deleteTitle).setMessage("Are you sure you want to delete your account?").setCancelable(false).setPositiveButton("Delete", deleteAccountEmailListener).setNegativeButton("Cancel", new DismissClickListener(1)).create();
                // Attached before show() so the Delete and Cancel buttons are restyled when the
                // dialog appears.
                alertDialogCreate.setOnShowListener(new ButtonColorOnShowListener(alertDialogCreate, profileMoreAct3, 0));
                alertDialogCreate.show();
                return;
            }
        }
    }
}
