/*
 * Clears the error state of CardView field A whenever the text changes, then after each edit
 * passes the CardView to the static CardView.r; the before-change hook is empty.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;

public final class CardNameWatcher implements TextWatcher {

    public final CardView cardView;

    public CardNameWatcher(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cardView.A.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        CardView.r(cardView);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
