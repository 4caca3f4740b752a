package app.signup;

import android.view.View;
import android.widget.EditText;

/**
 * Runs the given validation on an EditText's current text when the field loses focus.
 */
public final class ValidatingFocusListener implements View.OnFocusChangeListener {
    public final mi.l_2 validationAction;
    public final EditText editText;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = SignUpFragment.DEFAULT_CODE;
        mi.l_2 validationAction = this.validationAction;
        ni.j_2.f(validationAction, "$validationAction");
        EditText editText = this.editText;
        ni.j_2.f(editText, "$editText");
        // Validate the field's text once it loses focus
        if (!hasFocus) {
            validationAction.invoke(editText.getText().toString());
        }
    }

    public ValidatingFocusListener(EditText editText, mi.l_2 validationAction) {
        this.validationAction = validationAction;
        this.editText = editText;
    }
}
