/*
 * Clears the error state of CardView field d on every text change and, once each edit is applied,
 * hands the CardView to the static CardView.r; nothing runs before a change.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;

public final class CardCvvWatcher implements TextWatcher {

    public final CardView cardView;

    public CardCvvWatcher(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cardView.d.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardView.r(cardView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
