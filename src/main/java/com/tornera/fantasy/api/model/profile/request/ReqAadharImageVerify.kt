/*
 * Carries the Aadhaar front and back images as two strings.
 */
package com.tornera.fantasy.api.model.profile.request

data class ReqAadharImageVerify(
    val aadhaarFront: String,
    val aadhaarBack: String
)
