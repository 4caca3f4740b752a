/*
 * Gson model of one complaint record from the server, shared by the add-complaint and
 * complaint-list responses.
 */
package com.tornera.fantasy.api.model.more.response

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The JSON key _id maps to id and __v maps to v. sImage and sComment are the only nullable
 * properties. Serializable allows Java serialization of a whole record.
 */
data class Complaint(
    @SerializedName("dCreatedAt")
    val dCreatedAt: String,
    @SerializedName("dUpdatedAt")
    val dUpdatedAt: String,
    @SerializedName("eStatus")
    val eStatus: String,
    @SerializedName("eType")
    val eType: String,
    @SerializedName("iUserId")
    val iUserId: String,
    @SerializedName("_id")
    val id: String,
    @SerializedName("sCategory")
    val sCategory: String,
    @SerializedName("sDescription")
    val sDescription: String,
    @SerializedName("sImage")
    val sImage: String? = null,
    @SerializedName("sSubCategory")
    val sSubCategory: String,
    @SerializedName("sTitle")
    val sTitle: String,
    @SerializedName("__v")
    val v: Int,
    @SerializedName("sComment")
    val sComment : String? = null
) : Serializable
