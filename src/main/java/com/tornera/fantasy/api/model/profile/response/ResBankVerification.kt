package com.tornera.fantasy.api.model.profile.response

import rc.b_2

/**
 * data is a var defaulting to null, so it can be assigned after construction.
 */
data class ResBankVerification(
    @b_2("data")
    var data: BankDataRes? = null,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: Int?
)
