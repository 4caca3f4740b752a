/*
 * Handles the positive button of the delete-account dialog by opening an email chooser addressed
 * to support, with a subject built from a fixed prefix and the user id passed in by the caller,
 * then closing the dialog.
 */
package app.profile.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.tornera.fantasy.main.dashboard.profile.ProfileMoreAct;

/**
 * Composes the "Delete Account" email to support with the user's id in the
 * subject, then dismisses the dialog.
 */
public final class DeleteAccountEmailListener implements DialogInterface.OnClickListener {
    public final String userId;
    public final ProfileMoreAct activity;

    public DeleteAccountEmailListener(ProfileMoreAct activity, String userId) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = ProfileMoreAct.DEFAULT_POSITION;
        // concat throws NullPointerException on a null id; ProfileRowClickListener passes an empty
        // string instead, giving a subject of just the prefix.
        String str = "Delete Account: ".concat(userId);
        ProfileMoreAct profileMoreAct = activity;
        Intent intent = new Intent("android.intent.action.SENDTO");
        // SENDTO with a bare mailto: URI narrows the chooser to email apps, while the recipient
        // and subject travel as extras.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra("android.intent.extra.EMAIL", new String[]{"support@company.example"});
        intent.putExtra("android.intent.extra.SUBJECT", str);
        profileMoreAct.startActivity(Intent.createChooser(intent, "Send Email"));
        // Dismissal runs after the chooser is started, so the dialog closes whether or not an app
        // is picked.
        dialogInterface.dismiss();
    }
}
