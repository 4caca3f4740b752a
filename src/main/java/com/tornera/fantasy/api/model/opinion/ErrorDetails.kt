package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import rc.b_2

/**
 * Both fields default to null, so an instance may carry neither a code nor a message.
 */
@Keep
data class ErrorDetails(
    @b_2("code")
    var code: Int? = null,
    @b_2("message")
    var message: String? = null
) : Serializable
