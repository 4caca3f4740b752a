/*
 * Routes focus changes from several screens through one listener, with which choosing the branch
 * and target cast to that branch's type. Code 0 shows holder-name errors on the EMI card form when
 * the card number gains focus, and code 1 calls x(2) on a CardView when it gains focus. Code 2
 * manages the VPA field and keyboard of a UpiModeHolder. Code 3 sets a prefix on an empty
 * EditTextLayout field when it gains focus. Any other code checks the contest size field when it
 * loses focus.
 */
package app.emi;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.SwitchCompat;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;
import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tornera.fantasy.helper.EditTextLayout;

import app.matchdetails.CreateContestFragment;
import app.checkout.payment.UpiModeHolder;
import kotlin.jvm.internal.Intrinsics;
import app.util.ComparatorUtils;

// Shared focus listener; "which" selects the handler that runs.
public final class FocusChangeListener implements View.OnFocusChangeListener {
    /**
     * 0 is the EMI CardViewHolder, 1 a CardView, 2 a UpiModeHolder, 3 an EditTextLayout, and any
     * other value a CreateContestFragment; target must match.
     */
    public final int which;
    public final Object target;

    public FocusChangeListener(Object target, int which) {
        this.which = which;
        this.target = target;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int which = this.which;
        Object target = this.target;
        boolean hasText = true;
        switch (which) {
            case 0:
                EmiOptionAdapter.CardViewHolder cardViewHolder = (EmiOptionAdapter.CardViewHolder) target;
                if (hasFocus) {
                    // Stage 2 checks only the holder name, so focusing the card number flags a
                    // short name. Losing focus does nothing.
                    cardViewHolder.showValidationErrors(2);
                    return;
                } else {
                    cardViewHolder.getClass();
                    return;
                }
            case 1:
                CardView cardView = (CardView) target;
                if (hasFocus) {
                    cardView.x(2);
                    return;
                } else {
                    cardView.getClass();
                    return;
                }
            case 2:
                UpiModeHolder upiModeHolder = (UpiModeHolder) target;
                if (!hasFocus) {
                    // Losing focus hides the soft keyboard for this view's window; gaining focus
                    // calls clearSelection with "vpa" instead.
                    upiModeHolder.getClass();
                    ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
                } else {
                    upiModeHolder.clearSelection("vpa");
                }
                // In both cases, an empty VPA text disables the pay button, while non-empty text
                // leaves the button state unchanged.
                if (ComparatorUtils.isEmptyText(upiModeHolder.vpaInput.getText().toString())) {
                    upiModeHolder.payButton.setEnabled(false);
                    return;
                }
                return;
            case 3:
                EditTextLayout editTextLayout = (EditTextLayout) target;
                int layoutDefault = EditTextLayout.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(editTextLayout, "this$0");
                // Losing focus does nothing, and a field that already has text is left unchanged.
                if (hasFocus) {
                    CharSequence text = ((TextInputEditText) editTextLayout.findCachedView(R.ViewIds.custom_text_edit_text)).getText();
                    Intrinsics.checkNotNull(text);
                    // Show the country prefix once the empty field gains focus.
                    if (text.length() == 0) {
                        ((TextInputLayout) editTextLayout.findCachedView(R.ViewIds.custom_text_input_lt)).setPrefixText("+91 ");
                        TextInputEditText editText = (TextInputEditText) editTextLayout.findCachedView(R.ViewIds.custom_text_edit_text);
                        CharSequence currentText = ((TextInputEditText) editTextLayout.findCachedView(R.ViewIds.custom_text_edit_text)).getText();
                        Intrinsics.checkNotNull(currentText);
                        // The cursor is moved to the end of the current text, after the prefix was
                        // set.
                        editText.setSelection(currentText.length());
                        return;
                    }
                    return;
                }
                return;
            default:
                CreateContestFragment createContestFragment = (CreateContestFragment) target;
                int fragmentDefault = CreateContestFragment.DEFAULT_INT;
                Intrinsics.checkNotNullParameter(createContestFragment, "this$0");
                // Only losing focus is handled; an empty contest size leaves the switch unchanged.
                if (!hasFocus) {
                    if (((TextInputEditText) createContestFragment.findCachedView(R.ViewIds.edt_contest_size)).getText() == null || ((TextInputEditText) createContestFragment.findCachedView(R.ViewIds.edt_contest_size)).getText().length() <= 0) {
                        hasText = false;
                    }
                    // A size below 3 unchecks the multiple-teams switch. For example, 2 unchecks
                    // it, while 3 or more leaves it as it was.
                    if (hasText && Integer.parseInt(String.valueOf(((TextInputEditText) createContestFragment.findCachedView(R.ViewIds.edt_contest_size)).getText())) < 3) {
                        ((SwitchCompat) createContestFragment.findCachedView(R.ViewIds.switch_allow_multiple_teams)).setChecked(false);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
