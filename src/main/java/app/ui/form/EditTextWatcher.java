/*
 * Drives the status feedback of one EditTextLayout's field. On each change it clears error state,
 * shows or hides the right status icon and, in PAN mode, switches the input type. After the change
 * it validates the text by the layout's mode flags and marks the icon as a success or a failure.
 * Android calls onTextChanged before afterTextChanged, so afterTextChanged may hide the icon the
 * earlier call showed. All state lives on the layout, and both callbacks notify its state
 * listener.
 */
package app.ui.form;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornera.fantasy.helper.EditTextLayout;

import java.util.regex.Pattern;

import kotlin.text.StringsKt;
import app.util.ComparatorUtils;

public final class EditTextWatcher implements TextWatcher {

    /**
     * The layout whose flags and child views every callback reads and writes; the watcher keeps no
     * state of its own.
     */
    public final EditTextLayout layout;

    public EditTextWatcher(EditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        EditTextLayout layout = this.layout;

        String text;
        if (layout.phoneMode) {
            text = editable.toString();
            // The prefix test is case-sensitive; when "+91" is missing, only the cursor moves to
            // the end and the text itself is not changed.
            if (!StringsKt.startsWith(text, "+91", false)) {
                // Move the cursor to the end of the current text
                EditText editText = (TextInputEditText) layout.findView(R.id.custom_text_edit_text);
                CharSequence currentText = ((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText();
                editText.setSelection(currentText.length());
            }
        }

        // Icon validation runs only when validationType is -1; any other value leaves the icon as
        // onTextChanged set it.
        if (layout.validationType == -1) {
            int editableTrimmedLength = StringsKt.trim(editable).length();
            if (editableTrimmedLength > 0 && layout.required) {
                // Flags are tested in a fixed order: email, then phone, then, unless plain,
                // username, code, pin, PAN and Aadhaar. The first flag that is set decides the
                // rule.
                if (!layout.emailMode) {
                    if (layout.phoneMode) {
                        // Text that is exactly the prefix hides the icon instead of showing a
                        // failed check.
                        if (!String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText()).equals("+91")) {
                            layout.setSuccessIcon(ComparatorUtils.validatePhone(EditTextLayout.textOf(layout)));
                        } else {
                            ((AppCompatImageView) layout.findView(R.id.iv_right_status)).setVisibility(View.GONE);
                        }
                    } else if (!layout.plainMode) {
                        if (layout.usernameMode) {
                            CharSequence usernameText = ((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText();
                            Integer usernameLength = usernameText != null ? usernameText.length() : null;
                            // Below four characters the icon is hidden; the pattern then allows 4
                            // to 15 ASCII letters or digits with no whitespace, so "ab12" passes
                            // and "ab 12" fails.
                            if (usernameLength.intValue() >= 4) {
                                String username = String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText());
                                layout.setSuccessIcon(Pattern.compile("^[A-Za-z0-9&&[\\S]]{4,15}$", Pattern.CASE_INSENSITIVE).matcher(username).matches());
                            } else {
                                ((AppCompatImageView) layout.findView(R.id.iv_right_status)).setVisibility(View.GONE);
                            }
                        } else if (layout.codeMode) {
                            layout.setSuccessIcon(ComparatorUtils.validateCode(String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText())));
                        } else if (layout.pinMode) {
                            String pin = String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText());
                            // Only the length is checked: 4 to 6 characters of any kind pass, so
                            // "12ab" passes and "1234567" fails.
                            layout.setSuccessIcon(pin.length() >= 4 && pin.length() <= 6);
                        } else if (layout.panMode) {
                            String pan = String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText());
                            // Five letters, four digits and one letter, matched case-insensitively
                            // over the whole text, so "abcde1234f" passes.
                            layout.setSuccessIcon(Pattern.compile("[A-Z]{5}[0-9]{4}[A-Z]{1}", Pattern.CASE_INSENSITIVE).matcher(pan).matches());
                        } else if (layout.aadhaarMode) {
                            String aadhaar = String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText());
                            // Twelve digits whose first digit is 2 to 9; a value starting with 0
                            // or 1 fails.
                            layout.setSuccessIcon(Pattern.compile("^[2-9]{1}[0-9]{3}[0-9]{4}[0-9]{4}$", Pattern.CASE_INSENSITIVE).matcher(aadhaar).matches());
                        }
                    }
                } else if (ComparatorUtils.validateInput(String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText()))) {
                    layout.setSuccessIcon(ComparatorUtils.validateInput(String.valueOf(((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getText())));
                } else {
                    ((AppCompatImageView) layout.findView(R.id.iv_right_status)).setVisibility(View.GONE);
                }
            }
        }

        // Runs after validation on every edit, so a layout with clearRightIcon set loses its right
        // drawable each time.
        if (layout.clearRightIcon) {
            layout.setRightDrawable(0);
        }

        EditTextLayout.OnStateChangedListener onStateChangedListener = layout.getOnStateChangedListener();
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        EditTextLayout layout = this.layout;
        // Reset on every change, so onEmptyChanged below always receives true.
        layout.errorMessage = "";

        EditTextLayout.OnStateChangedListener onStateChangedListener = layout.getOnStateChangedListener();
        if (onStateChangedListener != null) {
            EditTextLayout.OnStateChangedListener listener = layout.getOnStateChangedListener();
            String errorMessage = layout.errorMessage;
            listener.onEmptyChanged(errorMessage.length() == 0);
        }

        // In username mode, or with clearRightIcon set, the icon is not shown here; the validation
        // in afterTextChanged handles it instead.
        if (charSequence.length() > 0) {
            if (!layout.usernameMode && !layout.clearRightIcon) {
                ((AppCompatImageView) layout.findView(R.id.iv_right_status)).setVisibility(View.VISIBLE);
                ((TextInputLayout) layout.findView(R.id.custom_text_input_lt)).setErrorEnabled(false);
                ((TextInputLayout) layout.findView(R.id.custom_text_input_lt)).setError("");
            }
        } else {
            ((AppCompatImageView) layout.findView(R.id.iv_right_status)).setVisibility(View.GONE);
        }

        if (layout.getErrorEnable()) {
            layout.setErrorMsg("");
        }

        // PAN: digits are expected at positions 5..8, letters elsewhere
        if (layout.panMode) {
            int textLength = EditTextLayout.textOf(layout).length();
            // With 5 to 8 characters already typed, the next one lands at index 5 to 8 and type 2
            // is used; at any other length 528385 is used. Each type is set only when the current
            // one differs. After "ABCDE" the type is 2 until four more characters are in.
            if (5 <= textLength && textLength < 9) {
                if (((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getInputType() != 2) {
                    ((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).setInputType(2);
                }
            } else if (((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).getInputType() != 528385) {
                ((TextInputEditText) layout.findView(R.id.custom_text_edit_text)).setInputType(528385);
            }
        }
    }
}
