/*
 * Nullable deposit details: orderId, link_id, paymentSessionId and linkUrl take JSON keys from
 * SerializedName, while payment_link, sdk_payload and gateway use their field names. Gateway's
 * constructor default is "JUSPAY".
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class DepositDetail(
    val payment_link: String?,
    val sdk_payload: sdkPayload?,
    val gateway: String? = "JUSPAY",
    @SerializedName("order_id")
    val orderId: String?,
    @SerializedName("link_id")
    val link_id: String?,
    @SerializedName("payment_session_id")
    val paymentSessionId: String?,
    @SerializedName("link_url")
    val linkUrl: String?
)
