package com.tornera.fantasy.api.model.profile.response

import rc.b_2

data class ResDepositValidation(
    @b_2("data")
    val data: Data?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
) {
    /**
     * Each bound has its own message. Bounds and messages are all nullable and can be absent
     * independently of each other.
     */
    data class Data(
        @b_2("nMax")
        val max: Double?,
        @b_2("nMin")
        val min: Double?,
        @b_2("sMaxMessage")
        val maxMessage: String?,
        @b_2("sMinMessage")
        val minMessage: String?
    )
}
