/*
 * Gson maps the JSON keys kyc and media into this Serializable pair of strings.
 */
package com.tornera.fantasy.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class URL(
    @SerializedName("kyc")
    val kyc: String,
    @SerializedName("media")
    val media: String
) : Serializable
