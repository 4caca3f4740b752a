/*
 * Models a question-details API response that Gson fills from JSON keys, carrying message, status,
 * timestamp, optional status code and error, and the "result" payload.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and fields absent from
 * the JSON keep these defaults.
 */
@Keep
data class QuestionDetailsRes(
    @SerializedName("message")
    var message: String? = "",
    @SerializedName("result")
    var questionDetailsDTO: QuestionDetailsDTO? = QuestionDetailsDTO(),
    @SerializedName("status")
    var status: Boolean? = false,
    @SerializedName("timestamp")
    var timestamp: String? = "",
    @SerializedName("statusCode")
    var statusCode: Int? = null,
    @SerializedName("error")
    var error: ErrorDetails? = null,

    ) : Serializable
