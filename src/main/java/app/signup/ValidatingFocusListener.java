/*
 * Runs a validation action on an edit field's current text when that field loses focus; gaining
 * focus does nothing. SignUpFragment uses it for the name and referral fields, so their checks run
 * when the user moves on, besides the checks while typing.
 */
package app.signup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

public final class ValidatingFocusListener implements View.OnFocusChangeListener {
    public final Function1 validationAction;
    public final EditText editText;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = SignUpFragment.DEFAULT_CODE;
        Function1 validationAction = this.validationAction;
        Intrinsics.checkNotNullParameter(validationAction, "$validationAction");
        EditText editText = this.editText;
        Intrinsics.checkNotNullParameter(editText, "$editText");
        // Validate the field's text once it loses focus
        if (!hasFocus) {
            // The text is converted to a String at the moment focus is lost, so the action sees
            // the final input.
            validationAction.invoke(editText.getText().toString());
        }
    }

    public ValidatingFocusListener(EditText editText, Function1 validationAction) {
        this.validationAction = validationAction;
        this.editText = editText;
    }
}
