/*
 * Holds PAN details; number, image and reference ID default to empty strings.
 */
package com.tornera.fantasy.api.model.profile.request

data class ReqPanVerify(
    val panFullName: String,
    val dob: String,
    val panNumber: String= "",
    val panImage: String = "",
    val referenceId: String = ""
)
