/*
 * Builds an untyped analytics map. Given an option, it records PAY_LATER as payment_mode and the
 * option's display as payment_method; with no arguments it records only payment_mode, as CARD.
 */
package app.checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public final class PayLaterAnalytics extends HashMap {
    public PayLaterAnalytics(PaymentOption paymentOption) {
        put("payment_mode", PaymentMode.PAY_LATER.name());
        put("payment_method", paymentOption.getDisplay());
    }

    public PayLaterAnalytics() {
        put("payment_mode", PaymentMode.CARD.name());
    }
}
