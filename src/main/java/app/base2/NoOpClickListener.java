/*
 * Dialog listener that does nothing, so its button only closes the dialog as AlertDialog buttons
 * do.
 */
package app.base2;

import android.content.DialogInterface;

public final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = BaseActivity.NO_FLAGS;
    }
}
