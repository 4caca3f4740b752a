/*
 * Carries a payment order's amount, order id and session id, all required strings.
 */
package com.tornera.fantasy.api.model.profile

import java.io.Serializable

data class PaymentOrderDetail(
        val amount: String,
        val orderId: String,
        val sessionId: String
) : Serializable
