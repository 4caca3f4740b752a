/*
 * Stand-in for the Cashfree payment SDK's gateway service (com.cashfree.pg.api, not served by the
 * registry). No payment page is shown and no money moves: doPayment hands the order back to the
 * checkout callback as closed and to be verified, so the app asks its backend for the order's
 * status, which stays unpaid unless a test marks it paid on the backend stand-in.
 */
package com.cashfree.pg.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback;
import com.cashfree.pg.core.api.exception.CFException;
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment;

public final class CFPaymentGatewayService {

    private static CFPaymentGatewayService instance;

    private CFCheckoutResponseCallback checkoutCallback;

    private CFPaymentGatewayService() {
    }

    public static synchronized CFPaymentGatewayService getInstance() {
        if (instance == null) {
            instance = new CFPaymentGatewayService();
        }
        return instance;
    }

    public void setCheckoutCallback(CFCheckoutResponseCallback callback) {
        this.checkoutCallback = callback;
    }

    /** Opens no page: the callback is told on the main thread that checkout closed for this order. */
    public void doPayment(Context context, CFWebCheckoutPayment payment) throws CFException {
        if (payment == null || payment.getCfSession() == null) {
            throw new CFException("payment missing");
        }
        final CFCheckoutResponseCallback callback = checkoutCallback;
        if (callback == null) {
            throw new CFException("checkout callback not set");
        }
        final String orderId = payment.getCfSession().getOrderId();
        new Handler(Looper.getMainLooper()).post(() -> callback.onPaymentVerify(orderId));
    }
}
