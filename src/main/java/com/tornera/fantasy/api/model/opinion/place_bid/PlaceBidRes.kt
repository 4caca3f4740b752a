/*
 * Maps the reply to a bid request, with a success payload in data and a failure in error. Both of
 * these default to null, so callers must null-check whichever one they read. The two nested types
 * are Serializable, but the outer class is not.
 */
package com.tornera.fantasy.api.model.opinion.place_bid

import androidx.annotation.Keep
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The top-level status and statusCode sit beside the nested objects. The nested Data carries its
 * own status and message as well.
 */
@Keep
data class PlaceBidRes(
    @SerializedName("data")
    var `data`: Data? = null,
    @SerializedName("error")
    var error: DataError? = null,
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("statusCode")
    var statusCode: Int? = 0,
    @SerializedName("timestamp")
    var timestamp: String? = ""
) {

    /**
     * The payload for an accepted request. It links the bid to an answer_id and carries the
     * question end time as an unparsed string.
     */
    @Keep
    data class Data(
        @SerializedName("answer_id")
        var answerId: Int? = 0,
        @SerializedName("code")
        var code: Int? = 0,
        @SerializedName("created")
        var created: String? = "",
        @SerializedName("message")
        var message: String? = "",
        @SerializedName("question_end_time")
        var questionEndTime: String? = "",
        @SerializedName("status")
        var status: Boolean? = false
    ) : Serializable

    /**
     * The failure details, with a numeric code and a message taken straight from the JSON error
     * object.
     */
    @Keep
    data class DataError(
        @SerializedName("code")
        var code: Int? = 0,
        @SerializedName("message")
        var message: String? = ""
    ) :Serializable

    /**
     * Lists all six fields in order, and the nested data and error print through their own
     * data-class toString.
     */
    override fun toString(): String {
        return "PlaceBidRes(data=$data, error=$error, message=$message, status=$status, statusCode=$statusCode, timestamp=$timestamp)"
    }
}
