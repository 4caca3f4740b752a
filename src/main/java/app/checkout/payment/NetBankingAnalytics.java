/*
 * Builds the analytics payload for picking a net-banking bank: a string map with payment_mode set
 * to the NET_BANKING enum name and payment_method set to the option's display text.
 */
package app.checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public final class NetBankingAnalytics extends HashMap<String, String> {
    public NetBankingAnalytics(PaymentOption paymentOption) {
        put(
                "payment_mode",
                PaymentMode.NET_BANKING.name()
        );
        put(
                "payment_method",
                paymentOption.getDisplay()
        );
    }
}
