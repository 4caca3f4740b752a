/*
 * Focus listener for one of the dialog's edit fields: the cursor shows only while the field has
 * focus, and losing focus hands the field to the dialog's validateEditText.
 */
package app.opinion.bid;

import android.view.View;
import android.widget.EditText;

public final class EditTextFocusListener implements View.OnFocusChangeListener {
    public final EditText editText;
    public final PredictionConfirmDialog dialog;

    public EditTextFocusListener(EditText editText, PredictionConfirmDialog dialog) {
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        EditText editText = this.editText;
        PredictionConfirmDialog predictionConfirmDialog = this.dialog;
        editText.setCursorVisible(hasFocus);
        // Gaining focus does no validation.
        if (!hasFocus) {
            predictionConfirmDialog.validateEditText(editText);
        }
    }
}
