/*
 * Editor-action listener that commits the field through the dialog's commitEditText when the
 * keyboard's done action fires or Enter arrives as a key event.
 */
package app.opinion.bid;

import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final PredictionConfirmDialog dialog;
    public final EditText editText;

    public EditorActionListener(EditText editText, PredictionConfirmDialog dialog) {
        this.dialog = dialog;
        this.editText = editText;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        PredictionConfirmDialog predictionConfirmDialog = this.dialog;
        EditText editText = this.editText;
        // True tells the framework the action was handled, and it stays true only on the commit
        // branch; keyEvent can be null for plain IME actions, hence the null check before reading
        // its key code.
        boolean handled = true;
        // 6 is the IME "done" action, 66 the Enter key code
        if (actionId != 6 && !(keyEvent != null && keyEvent.getKeyCode() == 66)) {
            handled = false;
        } else {
            predictionConfirmDialog.commitEditText(editText);
        }
        return handled;
    }
}
