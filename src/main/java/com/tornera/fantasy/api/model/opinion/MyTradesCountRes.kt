/*
 * Decodes a response that carries a question count inside data, plus message, status and
 * timestamp. Every field defaults to an empty, false or zero value.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class MyTradesCountRes(
    @SerializedName("data")
    var `data`: Data? = Data(),
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("timestamp")
    var timestamp: String? = ""
) {
    /**
     * nQuestionCount starts at 0, so a data object without that key reads as zero.
     */
    @Keep
    data class Data(
        @SerializedName("nQuestionCount")
        var nQuestionCount: Int? = 0
    )
}
