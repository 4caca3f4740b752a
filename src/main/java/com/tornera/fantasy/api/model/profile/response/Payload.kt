/*
 * Groups twelve fields, all non-null strings, including amount, currency and token expiry, so
 * callers must parse numbers or times themselves.
 */
package com.tornera.fantasy.api.model.profile.response

data class Payload(
    val clientId: String,
    val amount: String,
    val merchantId: String,
    val clientAuthToken: String,
    val clientAuthTokenExpiry: String,
    val environment: String,
    val action: String,
    val customerId: String,
    val returnUrl: String,
    val currency: String,
    val customerPhone: String,
    val orderId: String
)
