/*
 * Gson-mapped response holding a status code, a message and an optional rule payload made of rule,
 * status and type strings plus an integer amount.
 */
package com.tornera.fantasy.api.model.profile.response

import com.google.gson.annotations.SerializedName

data class ResAadharRule(
    @SerializedName("data")
    val data: Data?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
) {
    /**
     * Every field is nullable, so a key missing from the JSON leaves its field null.
     */
    data class Data(
        @SerializedName("eRule")
        val eRule: String?,
        @SerializedName("eStatus")
        val eStatus: String?,
        @SerializedName("nAmount")
        val nAmount: Int?,
        @SerializedName("eType")
        val eType: String?
    )
}
