/*
 * Builds string-keyed maps of checkout result fields: a fixed missing-checkout error, or the
 * wallet mode plus a tapped option's display name.
 */
package app.checkout.payment;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;

import java.util.HashMap;

public final class PaymentParams extends HashMap {
    public PaymentParams(){
        put("error_code","native_checkout_missing");
        put("error_message", "CFNativeCheckoutPayment object is null");
    }

    /**
     * The view's tag must be a PaymentOption, or the cast throws ClassCastException.
     */
    public PaymentParams(final View view){
        put("payment_mode", PaymentMode.WALLET.name());
        put("payment_method", ((PaymentOption) view.getTag()).getDisplay());
    }
}
