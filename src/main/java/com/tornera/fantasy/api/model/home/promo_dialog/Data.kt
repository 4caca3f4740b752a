/*
 * Promo dialog record read by Gson, where the JSON key _id maps to id and the other fields use
 * their own names. sImage, sMessage and sTitle default to empty strings, and four fields are
 * nullable.
 */
package com.tornera.fantasy.api.model.home.promo_dialog

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Data(
    val v: Int,
    @SerializedName("_id") val id: String,
    val aEventIds: List<String>,
    val dCreatedAt: String,
    val dExpiryDate: String,
    val dUpdatedAt: String,
    val eEvent: String,
    val ePlatform: String,
    val ePopUpType: String,
    val eScreen: String,
    val eStatus: String,
    val eType: String,
    val sImage: String = "",
    val sLink: String?,
    val sMessage: String = "",
    val sTitle: String = "",
    val iMatchId: String?,
    val iMatchLeagueId: String?,
    val eCategory: String?
) : Serializable
