/*
 * Gson request body carrying a description, email address and subject.
 */
package com.tornera.fantasy.api.model.more.request

import com.google.gson.annotations.SerializedName

/**
 * nStatus is sent as 2 unless the caller passes another value.
 */
data class ReqAttachment(
    @SerializedName("sDescription")
    val sDescription: String,
    @SerializedName("sEmail")
    val sEmail: String,
    @SerializedName("sSubject")
    val sSubject: String,
    @SerializedName("nStatus")
    val nStatus: Number = 2
)
