/*
 * Holds a single Aadhaar number string as a request payload.
 */
package com.tornera.fantasy.api.model.profile.request

data class ReqAadharVerify(
    val aadhaarNumber: String
)
