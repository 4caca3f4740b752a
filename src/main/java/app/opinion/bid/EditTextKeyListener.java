/*
 * Key listener that commits the field through the dialog's commitEditText when down arrow, Enter
 * or Tab is pressed.
 */
package app.opinion.bid;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public final class EditTextKeyListener implements View.OnKeyListener {
    public final PredictionConfirmDialog dialog;
    public final EditText editText;

    public EditTextKeyListener(EditText editText, PredictionConfirmDialog dialog) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        PredictionConfirmDialog predictionConfirmDialog = this.dialog;
        EditText editText = this.editText;
        boolean z;
        // Down arrow (20), Enter (66) or Tab (61) pressed down
        if ((keyCode != 20 && keyCode != 66 && keyCode != 61) || keyEvent.getAction() != 0) {
            z = false;
        } else {
            // Returning true consumes the key-down so the view's default handling of it doesn't
            // run; key-up events for these keys take the false branch and pass through.
            predictionConfirmDialog.commitEditText(editText);
            z = true;
        }
        return z;
    }
}
