/*
 * Handles a tap on one net-banking bank card. It clears the other cards' highlight through the
 * owning NetBankingPaymentMode, outlines this card in the theme's navigation-bar color, logs a
 * payment-method-select event and arms the pay button with the chosen bank.
 */
package app.checkout.payment;

import android.graphics.Color;
import android.view.View;

import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.google.android.material.card.MaterialCardView;

public final class PaymentMethodClickListener implements View.OnClickListener {

    public final NetBankingPaymentMode.BankItem bankItem;
    public final MaterialCardView cardView;
    public final PaymentOption option;
    public final NetBankingPaymentMode nbView;

    public PaymentMethodClickListener(
            NetBankingPaymentMode nbView,
            NetBankingPaymentMode.BankItem bankItem,
            MaterialCardView cardView,
            PaymentOption option
    ) {
        this.nbView = nbView;
        this.bankItem = bankItem;
        this.cardView = cardView;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        // Must run before the stroke is set here, because highlightSelection resets only the cards
        // with other codes and leaves this card's stroke to this method.
        nbView.highlightSelection(bankItem.bankIndex);
        int color = Color.parseColor(nbView.theme.getNavigationBarBackgroundColor());
        cardView.setStrokeColor(color);

        AnalyticsUtil.addEvent(
                UserEvents.cfevent_payment_method_select,
                new NetBankingAnalytics(option)
        );

        View btnProceed = nbView.payButton;
        // The button's tag records the chosen BankItem; enabling it follows because the
        // constructor of NetBankingPaymentMode starts it disabled.
        btnProceed.setTag(bankItem);
        btnProceed.setEnabled(true);
    }
}
