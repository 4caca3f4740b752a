/*
 * Holds a scorecard reply whose data comes as one string, with its message and status, all
 * nullable.
 */
package com.tornera.fantasy.api.model.home.response

import com.google.gson.annotations.SerializedName

data class ResScoreCard(
    @SerializedName("data")
    val `data`: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("status")
    val status: Int?
)
