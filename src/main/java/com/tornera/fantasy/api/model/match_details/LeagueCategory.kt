/*
 * Holds a league category's title, position, remark and image, which Gson maps from keys of the
 * same names; title, remark and image are nullable but position is a plain Int.
 */
package com.tornera.fantasy.api.model.match_details

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LeagueCategory(
    @SerializedName("sTitle")
    val sTitle: String?,
    @SerializedName("nPosition")
    val nPosition: Int,
    @SerializedName("sRemark")
    val sRemark: String?,
    @SerializedName("sImage")
    val sImage: String?,
) : Serializable
