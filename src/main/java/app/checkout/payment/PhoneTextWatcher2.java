/*
 * Keeps the wallet phone field of its WalletModeHolder near ten characters and enables the pay
 * button only when it fits.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

public final class PhoneTextWatcher2 implements TextWatcher {
    public final WalletModeHolder owner;

    public PhoneTextWatcher2(WalletModeHolder owner){
        this.owner = owner;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Exactly ten characters installs a cap of ten; any other length drops all filters, so
        // longer pasted text still arrives to be trimmed below.
        if (s.length() == 10) {
            final InputFilter[] filterArray = {new InputFilter.LengthFilter(10)};
            owner.phoneInput.setFilters(filterArray);
        } else {
            owner.phoneInput.setFilters(new InputFilter[0]);
        }
        owner.phoneLayout.setError("");
        owner.phoneLayout.setErrorEnabled(false);
        // Needs exactly ten characters and a non-null tag on the pay button.
        owner.payButton.setEnabled(!(s.length() != 10 || owner.payButton.getTag() == null));
    }

    @Override
    public final void afterTextChanged(Editable s) {
        final String str = s.toString();
        // Reduce longer input to a 10-digit number: drop a "+91" or "0" prefix, else cut to 10
        final String str2;
        // setText fires this watcher again, so the cutting repeats; "+91" plus ten digits is 13
        // characters and ends as just the ten digits.
        if (str.length() > 10) {
            if (str.startsWith("+91")) {
                str2 = str.substring(3);
            } else if (str.startsWith("0")) {
                str2 = str.substring(1);
            } else {
                str2 = str.substring(0, 10);
            }
        } else {
            str2 = null;
        }
        if (str2 != null) {
            owner.phoneInput.setText(str2);
        }
    }
}
