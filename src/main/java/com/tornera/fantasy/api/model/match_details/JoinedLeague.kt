/*
 * Records a joined league's id, join count and joined team ids, which Gson reads from prefixed
 * JSON keys, and supports Java serialization.
 */
package com.tornera.fantasy.api.model.match_details

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class JoinedLeague(
    @SerializedName("iMatchLeagueId")
    var leagueID: String,
    @SerializedName("nJoinedCount")
    var joinCount: Int,
    @SerializedName("aUserTeams")
    var joinTeamIDs: List<String>,
) : Serializable
