/*
 * Pairs a request id and service name with a Payload body as one immutable value.
 */
package com.tornera.fantasy.api.model.profile.response

data class sdkPayload(
    val requestId: String,
    val service: String,
    val payload: Payload
)
