/*
 * A dialog button handler that closes the dialog, then finishes the ChangeLanguageAct activity
 * with a success result carrying the chosen language's code.
 */
package app.wallet;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.SupportedLanguages;

public final class LanguageChangeClickListener implements DialogInterface.OnClickListener {
    public final ChangeLanguageAct activity;
    public final SupportedLanguages language;

    public LanguageChangeClickListener(ChangeLanguageAct changeLanguageAct, SupportedLanguages supportedLanguages) {
        this.activity = changeLanguageAct;
        this.language = supportedLanguages;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        SupportedLanguages supportedLanguages = this.language;
        // Dismiss runs before finish, so the dialog is closed before its activity goes away.
        dialogInterface.dismiss();
        // -1 is Activity.RESULT_OK, and the language code travels back to the caller as an extra.
        activity.setResult(-1, new Intent().putExtra("74", supportedLanguages.getLangCode()));
        activity.finish();
    }
}
