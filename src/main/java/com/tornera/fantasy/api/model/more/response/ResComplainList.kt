/*
 * Response envelope that pairs a list of Complaint records with the server's message and status
 * code.
 */
package com.tornera.fantasy.api.model.more.response

import com.google.gson.annotations.SerializedName

data class ResComplainList(
    @SerializedName("data")
    val data: List<Complaint>,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
