/*
 * Revalidates the typed UPI VPA on every edit. It clears any shown error, retags the pay button
 * with a UPI_COLLECT tag carrying the current text, and enables the button only when the text is
 * non-empty and ValidationUtil accepts it.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.utils.ValidationUtil;

import app.util.ComparatorUtils;

public final class UpiTextWatcher implements TextWatcher {
    public final UpiModeHolder owner;

    public UpiTextWatcher(UpiModeHolder upiModeHolder) {
        this.owner = upiModeHolder;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String vpa = text.toString();
        UpiModeHolder upiModeHolder = this.owner;
        upiModeHolder.vpaLayout.setError("");
        upiModeHolder.vpaLayout.setErrorEnabled(false);
        // The tag is replaced on each change, so it follows the text even while the button stays
        // disabled.
        upiModeHolder.payButton.setTag(new UpiModeHolder.ModeTag(PaymentMode.UPI_COLLECT, vpa, null, "UPI"));
        upiModeHolder.payButton.setEnabled(!ComparatorUtils.isEmpty(vpa) && ValidationUtil.isUpiVpaValid(vpa));
    }
}
