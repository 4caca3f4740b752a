package com.tornera.fantasy.api.model.match_details

import rc.b_2

/**
 * Every field is nullable, so any may be absent. Scored points use Double, while credit and season
 * points use Float.
 */
data class PlayerMatchModel(
    @b_2("bShow")
    val show: Boolean?,
    @b_2("_id")
    val id: String?,
    @b_2("nCaptainBy")
    val captainBy: Int?,
    @b_2("nFantasyCredit")
    val fantasyCredit: Float?,
    @b_2("nScoredPoints")
    val scoredPoints: Double?,
    @b_2("nSeasonPoints")
    val seasonPoints: Float?,
    @b_2("nSetBy")
    val setBy: Int?,
    @b_2("nViceCaptainBy")
    val viceCaptainBy: Int?,
    @b_2("oMatch")
    val match: OMatch?,
    @b_2("sName")
    val name: String?
){
    /**
     * The start date stays a raw String and is not parsed here.
     */
    data class OMatch(
        @b_2("dStartDate")
        val startDate: String?,
        @b_2("eFormat")
        val format: String?,
        @b_2("iMatchId")
        val matchId: String?,
        @b_2("sName")
        val shortname: String?
    )
}
