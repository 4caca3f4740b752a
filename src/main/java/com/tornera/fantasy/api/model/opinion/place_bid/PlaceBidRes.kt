package com.tornera.fantasy.api.model.opinion.place_bid

import androidx.annotation.Keep
import java.io.Serializable
import rc.b_2

/**
 * data and error default to null, so a response may carry either, both or neither.
 */
@Keep
data class PlaceBidRes(
    @b_2("data")
    var `data`: Data? = null,
    @b_2("error")
    var error: DataError? = null,
    @b_2("message")
    var message: String? = "",
    @b_2("status")
    var status: Boolean? = false,
    @b_2("statusCode")
    var statusCode: Int? = 0,
    @b_2("timestamp")
    var timestamp: String? = ""
) {

    /**
     * This class is Serializable but PlaceBidRes is not, so only the nested objects can go through
     * java.io serialization.
     */
    @Keep
    data class Data(
        @b_2("answer_id")
        var answerId: Int? = 0,
        @b_2("code")
        var code: Int? = 0,
        @b_2("created")
        var created: String? = "",
        @b_2("message")
        var message: String? = "",
        @b_2("question_end_time")
        var questionEndTime: String? = "",
        @b_2("status")
        var status: Boolean? = false
    ) : Serializable

    @Keep
    data class DataError(
        @b_2("code")
        var code: Int? = 0,
        @b_2("message")
        var message: String? = ""
    ) :Serializable

    override fun toString(): String {
        return "PlaceBidRes(data=$data, error=$error, message=$message, status=$status, statusCode=$statusCode, timestamp=$timestamp)"
    }
}
