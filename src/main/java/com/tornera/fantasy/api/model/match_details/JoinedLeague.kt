package com.tornera.fantasy.api.model.match_details

import java.io.Serializable

import rc.b_2

/**
 * Java serialization also needs the List given as joinTeamIDs to be serializable.
 */
data class JoinedLeague(
    @b_2("iMatchLeagueId")
    var leagueID: String,
    @b_2("nJoinedCount")
    var joinCount: Int,
    @b_2("aUserTeams")
    var joinTeamIDs: List<String>,
) : Serializable
