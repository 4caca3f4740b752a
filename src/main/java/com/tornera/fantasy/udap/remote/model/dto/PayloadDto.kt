/*
 * Wraps one string, read by Gson from the JSON field payload.
 */
package com.tornera.fantasy.udap.remote.model.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayloadDto(@SerializedName("payload") val payload: String)
