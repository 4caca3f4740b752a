package com.tornera.fantasy.api.model.profile.response

import rc.b_2

/**
 * Every field is nullable, so callers must handle a response with any part missing. nAmount is an
 * Int and cannot hold a fractional amount.
 */
data class ResAadharRule(
    @b_2("data")
    val data: Data?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
) {
    data class Data(
        @b_2("eRule")
        val eRule: String?,
        @b_2("eStatus")
        val eStatus: String?,
        @b_2("nAmount")
        val nAmount: Int?,
        @b_2("eType")
        val eType: String?
    )
}
