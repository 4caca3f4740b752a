/*
 * Holds one FAQ entry decoded from JSON keys such as sQuestion and sAnswer. The class is
 * Serializable, so the whole entry can be passed around as one object.
 */
package com.tornera.fantasy.api.model.more.response

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so any key missing from the JSON stays null.
 * isExpandable has no SerializedName, so Gson matches it by its own name.
 */
data class ResComplaintFaq(
    @SerializedName("_id")
    var id: String? = null,
    @SerializedName("eTitle")
    var title: String? = null,
    @SerializedName("sQuestion")
    var question: String? = null,
    @SerializedName("sAnswer")
    var answer: String? = null,
    @SerializedName("bActivate")
    var activate: Boolean? = null,
    @SerializedName("sLanguage")
    var language: String? = null,
    @SerializedName("dCreatedAt")
    val dCreatedAt: String? = null,
    @SerializedName("dUpdatedAt")
    val dUpdatedAt: String? = null,
    var isExpandable: Boolean? = null
) : Serializable
