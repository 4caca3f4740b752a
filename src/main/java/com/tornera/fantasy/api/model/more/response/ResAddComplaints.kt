/*
 * Response envelope holding the returned Complaint along with a message and status code.
 */
package com.tornera.fantasy.api.model.more.response

import com.google.gson.annotations.SerializedName

data class ResAddComplaints(
    @SerializedName("data")
    val data: Complaint,
    @SerializedName("message")
    val message: String,
    @SerializedName("status")
    val status: Int
)
