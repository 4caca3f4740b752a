/*
 * Request body that Gson serializes when a complaint is submitted.
 */
package com.tornera.fantasy.api.model.more.request

import com.google.gson.annotations.SerializedName

/**
 * sSubject is sent under the JSON key sTitle, and sImage defaults to null unless a value is
 * passed.
 */
data class ReqAddComplaint(
    @SerializedName("sDescription")
    val sDescription: String,
    @SerializedName("sTitle")
    val sSubject: String,
    @SerializedName("sCategory")
    val sCategory: String,
    @SerializedName("sSubCategory")
    val sSubCategory: String,
    @SerializedName("sImage")
    val sImage: String? = null
)
