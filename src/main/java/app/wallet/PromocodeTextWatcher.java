/*
 * Keeps the apply button enabled only while the promo code field holds text, checking after every
 * edit of the field that PromocodeFragment registers it on.
 */
package app.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PromocodeTextWatcher implements TextWatcher {

    public final PromocodeFragment fragment;

    public PromocodeTextWatcher(PromocodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * After each change the field's text is read again: empty text, as after deleting the last
     * character, disables btn_apply, and one or more characters enable it.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((TextView) fragment.findCachedView(R.id.btn_apply)).setEnabled(!(String.valueOf(((TextInputEditText) fragment.findCachedView(R.id.edt_promo_code)).getText()).length() == 0));
    }
}
