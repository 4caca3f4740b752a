/*
 * Reformats card-number input after each edit. It formats the text around field w's cursor through
 * CardUtil, and shows or hides the brand image x from the detected CardType. If formatting changed
 * the text, it writes back the formatted number and cursor; otherwise it calls CardView.r. Field
 * v's error is cleared on every change.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cashfree.pg.core.hidden.utils.CardType;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;

public final class CardNumberWatcher implements TextWatcher {

    public final CardView cardView;


    public CardNumberWatcher(CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cardView.v.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        String cardNumber = s.toString();
        int start = cardView.w.getSelectionStart();
        CardUtil.CardFormatResult cardNumberFormatResult =
                CardUtil.getCardNumberFormatted(cardNumber, start);
        CardType cardType = CardUtil.getCardType(s.toString());

        // A CardType without a front image hides x with GONE, so no earlier brand image stays on
        // screen.
        if (cardType.getFrontResource() == null) {
            cardView.x.setVisibility(View.GONE);
        } else {
            cardView.x.setImageResource(cardType.getFrontResource());
            cardView.x.setVisibility(View.VISIBLE);
        }

        // The cursor is taken from the format result, not kept, because the formatted text can
        // differ in length from what was typed.
        if (cardNumberFormatResult.isUpdated()) {
            cardView.w.setText(cardNumberFormatResult.getFormattedNumber());
            cardView.w.setSelection(cardNumberFormatResult.getCursorPosition());
        } else {
            CardView.r(cardView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
