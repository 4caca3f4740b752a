/*
 * Builds raw HashMap property sets keyed by strings. One records a UPI intent app choice by its
 * app id, and the other records the current payment mode with an error response's code and
 * message.
 */
package app.checkout.payment;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.utils.CFErrorResponse;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;

import java.util.HashMap;

public final class PaymentErrorMap extends HashMap {
    public PaymentErrorMap(CFUPIApp upiApp) {
        this.put("payment_mode", PaymentMode.UPI_INTENT.name());
        this.put("payment_method", upiApp.getAppId());
    }

    public PaymentErrorMap(CashfreeNativeCheckoutActivity checkoutActivity, CFErrorResponse errorResponse) {
        this.put("payment_mode", checkoutActivity.N.getPaymentMode().name());
        this.put("error_code", errorResponse.getCode());
        this.put("error_message", errorResponse.getMessage());
    }
}
