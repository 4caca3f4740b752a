/*
 * Holds one player's entry from a match-details payload, which Gson fills through the serialized
 * names. The captain, vice-captain, selection, attributes and originalScore fields have no
 * serialized name and keep their defaults until app code sets them.
 */
package com.tornera.fantasy.api.model.match_details

import com.tornera.fantasy.main.PlayerRoles
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep these defaults, for example scoredPoints stays 0.0. Fields
 * declared as non-null can still receive null if the JSON holds an explicit null.
 */
data class MyTeamPlayerModel(
    @SerializedName("iMatchPlayerId", alternate = ["_id"])
    var playerId: String? = null,
    @SerializedName("nScoredPoints")
    var scoredPoints: Double? = 0.0,
    @SerializedName("sName")
    var playerName: String = "",
    @SerializedName("nFantasyCredit")
    var playerPoints: Float? = null,
    @SerializedName("nSeasonPoints")
    var seasonPoints: Float? = null,
    @SerializedName("bShow")
    var show: Boolean = false,
    @SerializedName("bSubstitute")
    var isSubstitute: Boolean = false,
    @SerializedName("bSubstituteLastMatch")
    var bSubstituteLastMatch: Boolean = false,
    @SerializedName("bPlayLastMatch")
    var bPlayLastMatch: Boolean = false,
    @SerializedName("eRole")
    var playerRole: PlayerRoles? = null,
    @SerializedName("sImage")
    var playerImg: String? = null,
    @SerializedName("oTeam")
    var team: PlayerTeam? = null,
    @SerializedName("nSetBy")
    var playerTakenCount: Int = 0,
    @SerializedName("nCaptainBy")
    var captainTakenCount: Int? = null,
    @SerializedName("nViceCaptainBy")
    var viceCaptainTakenCount: Int? = null,

    var captain: Int? = 0,
    var viceCaptain: Int? = 0,
    var isPlayerSelected: Boolean = false,

    var attributes: ArrayList<PlayerAttribute>? = null,

    var originalScore: Double = 0.0

): Serializable
