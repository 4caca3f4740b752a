/*
 * Holds an optional error code and message from JSON. @Keep preserves the class through code
 * shrinking.
 */
package com.tornera.fantasy.api.model.opinion

import androidx.annotation.Keep

import java.io.Serializable

import com.google.gson.annotations.SerializedName

@Keep
data class ErrorDetails(
    @SerializedName("code")
    var code: Int? = null,
    @SerializedName("message")
    var message: String? = null
) : Serializable
