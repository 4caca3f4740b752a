package com.tornera.fantasy.api.model.profile.response

import rc.b_2

/**
 * Unlike the other fields here, data carries no b_2 annotation.
 */
data class ResDeposit(
    val data: DepositDetail?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
)
