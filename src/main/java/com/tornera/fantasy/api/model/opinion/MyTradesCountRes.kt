package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import rc.b_2

/**
 * The types are nullable, but the defaults are non-null. A no-argument instance has an empty Data,
 * blank strings and status false.
 */
@Keep
data class MyTradesCountRes(
    @b_2("data")
    var `data`: Data? = Data(),
    @b_2("message")
    var message: String? = "",
    @b_2("status")
    var status: Boolean? = false,
    @b_2("timestamp")
    var timestamp: String? = ""
) {
    /**
     * A missing count reads as 0, not null.
     */
    @Keep
    data class Data(
        @b_2("nQuestionCount")
        var nQuestionCount: Int? = 0
    )
}
