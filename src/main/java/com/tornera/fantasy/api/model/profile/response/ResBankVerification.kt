/*
 * Gson-mapped bank verification response whose data payload is a var, so it can be reassigned
 * after parsing.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResBankVerification(
    @SerializedName("data")
    var data: BankDataRes? = null,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
)
