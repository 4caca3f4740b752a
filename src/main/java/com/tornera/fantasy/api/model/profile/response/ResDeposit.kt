package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other fields here, data carries no SerializedName annotation.
 */
data class ResDeposit(
    val data: DepositDetail?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
)
