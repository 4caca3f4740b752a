/*
 * Gson-mapped response carrying deposit limits, a minimum and a maximum amount, each paired with
 * its own message string.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResDepositValidation(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * The Kotlin property names differ from the JSON keys, so the SerializedName values, such as
     * nMax for max, are what Gson matches.
     */
    data class Data(
        @SerializedName("nMax")
        val max: Double?,
        @SerializedName("nMin")
        val min: Double?,
        @SerializedName("sMaxMessage")
        val maxMessage: String?,
        @SerializedName("sMinMessage")
        val minMessage: String?
    )
}
