package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

/**
 * One quick-add deposit amount: sValue is the amount as text, nPosition its chip (1-3).
 */
data class FixDepositAmount(
    @SerializedName("nPosition") val nPosition: Int?,
    @SerializedName("sValue") val sValue: String?
)
