/*
 * Formats expiry input: it stores the pre-edit text in the shared one-element array, clears field
 * y's error on each change, and appends a slash once the second character is typed, otherwise
 * calling CardView.r.
 */
package app.checkout.payment;

import android.text.Editable;
import android.text.TextWatcher;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.CardView;

public final class CardExpiryWatcher implements TextWatcher {

    public final CardView cardView;
    public final String[] previousText;

    public CardExpiryWatcher(CardView cardView, String[] previousText) {
        this.cardView = cardView;
        this.previousText = previousText;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        cardView.y.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only growth counts, so going from "1" to "12" writes "12/" with the cursor at 3, while
        // deleting from "12/" to "12" leaves the text alone and lets the slash be removed.
        if (previousText[0].length() < s.length() && s.length() == 2) {
            cardView.z.setText(s + "/");
            cardView.z.setSelection(3);
        } else {
            CardView.r(cardView);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        previousText[0] = s.toString();
    }


}
