/*
 * Keeps the apply button enabled only while the promo code field holds at least one character,
 * checking again after every text change.
 */
package app.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class PromoCodeWatcher implements TextWatcher {
    public final ApplyCouponFragment fragment;

    public PromoCodeWatcher(ApplyCouponFragment promoCodeFragment) {
        this.fragment = promoCodeFragment;
    }

    /**
     * Both views are looked up through the fragment on each call, so they must exist whenever text
     * changes; the before and during hooks are left empty.
     */
    @Override
    public final void afterTextChanged(Editable s) {
        ((TextView) this.fragment.findCachedView(R.id.btn_apply)).setEnabled(String.valueOf(((TextInputEditText) this.fragment.findCachedView(R.id.edt_promo_code)).getText()).length() > 0);
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
