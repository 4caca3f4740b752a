/*
 * Lets the non-cancelable ResetTeamDialog still close from the back key by dismissing the fragment
 * directly rather than cancelling the dialog.
 */
package app.fantasy.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ResetTeamDialog fragment;

    public BackKeyListener(ResetTeamDialog fragment) {
        this.fragment = fragment;
    }

    // Dismisses the dialog when the back key (4) is released (action 1).
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        DialogFragment dialogFragment = this.fragment;
        // Back key-down and all other keys return false, leaving them to the dialog's own
        // handling; only the back release is consumed.
        if (i != 4 || keyEvent.getAction() != 1) {
            return false;
        }
        dialogFragment.dismiss();
        return true;
    }
}
