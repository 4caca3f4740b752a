package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep
import rc.b_2
import java.io.Serializable

@Keep
data class QuestionDetailsRes(
    @b_2("message")
    var message: String? = "",
    @b_2("result")
    var questionDetailsDTO: QuestionDetailsDTO? = QuestionDetailsDTO(),
    @b_2("status")
    var status: Boolean? = false,
    @b_2("timestamp")
    var timestamp: String? = "",
    @b_2("statusCode")
    var statusCode: Int? = null,
    @b_2("error")
    var error: ErrorDetails? = null,

    ) : Serializable
