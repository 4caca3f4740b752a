/*
 * Holds one player's figures for a match as Gson reads them from JSON, with each property bound to
 * its JSON key by @SerializedName. The nested OMatch identifies the match those figures belong to.
 */
package com.tornera.fantasy.api.model.match_details

import com.google.gson.annotations.SerializedName

data class PlayerMatchModel(
    @SerializedName("bShow")
    val show: Boolean?,
    @SerializedName("_id")
    val id: String?,
    @SerializedName("nCaptainBy")
    val captainBy: Int?,
    @SerializedName("nFantasyCredit")
    val fantasyCredit: Float?,
    @SerializedName("nScoredPoints")
    val scoredPoints: Double?,
    @SerializedName("nSeasonPoints")
    val seasonPoints: Float?,
    @SerializedName("nSetBy")
    val setBy: Int?,
    @SerializedName("nViceCaptainBy")
    val viceCaptainBy: Int?,
    @SerializedName("oMatch")
    val match: OMatch?,
    @SerializedName("sName")
    val name: String?
){
    /**
     * The match fields stay as raw strings, so startDate must be parsed before any date handling.
     * The JSON key sName maps to shortname here but to name in the outer class.
     */
    data class OMatch(
        @SerializedName("dStartDate")
        val startDate: String?,
        @SerializedName("eFormat")
        val format: String?,
        @SerializedName("iMatchId")
        val matchId: String?,
        @SerializedName("sName")
        val shortname: String?
    )
}
