/*
 * Stand-in for the Cashfree payment SDK's checkout callback (com.cashfree.pg.core.api.callback, not
 * served by the registry): told when checkout closes with an order to verify, or fails.
 */
package com.cashfree.pg.core.api.callback;

import com.cashfree.pg.core.api.utils.CFErrorResponse;

public interface CFCheckoutResponseCallback {

    void onPaymentVerify(String orderId);

    void onPaymentFailure(CFErrorResponse errorResponse, String orderId);
}
