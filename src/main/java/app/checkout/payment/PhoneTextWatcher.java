/*
 * Keeps a pay-later phone field at ten characters. During each change it caps input once ten
 * characters are reached, clears the error, and enables the pay button only for ten characters and
 * a non-null button tag. After the change it trims longer text.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class PhoneTextWatcher implements TextWatcher {

    public final PayLaterModeView phoneInput;

    public PhoneTextWatcher(PayLaterModeView phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // At exactly 10 characters a LengthFilter(10) blocks further typing; at any other length
        // all filters are removed.
        if (s.length() == 10) {
            phoneInput.phoneInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        } else {
            phoneInput.phoneInput.setFilters(new InputFilter[]{});
        }
        phoneInput.phoneLayout.setError("");
        phoneInput.phoneLayout.setErrorEnabled(false);

        phoneInput.payButton.setEnabled(s.length() == 10 && phoneInput.payButton.getTag() != null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String trimmed;
        // drops a "+91" or "0" prefix, otherwise keeps the first 10 characters
        if (text.length() > 10) {
            if (text.startsWith("+91")) {
                trimmed = text.substring(3);
            } else if (text.startsWith("0")) {
                trimmed = text.substring(1);
            } else {
                trimmed = text.substring(0, 10);
            }
        } else {
            trimmed = null;
        }
        // setText runs this watcher again, so trimming repeats: "+9112345678901" becomes
        // "12345678901", which still exceeds 10 and then becomes "1234567890".
        if (trimmed != null) {
            phoneInput.phoneInput.setText(trimmed);
        }
    }
}
