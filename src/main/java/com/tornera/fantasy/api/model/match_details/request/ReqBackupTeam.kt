package com.tornera.fantasy.api.model.match_details.request

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only the first three fields carry SerializedName. Every default is null, so a no-argument constructor
 * exists, and Serializable needs serializable fields.
 */
data class ReqBackupTeam(
    @field:SerializedName("iMatchPlayerId")
    var iMatchPlayerId: String? = null,
    @field:SerializedName("iReplacedMatchPlayerId")
    var iReplacedMatchPlayerId: String? = null,
    @field:SerializedName("nPriority")
    var nPriority: Int? = null,

    var playerTeamId: String? = null,
    var playerName: String? = null,
    var country: String? = null,
    var playerImg: String? = null,
    var playerRole: String? = null,

    var repPlayerName: String? = null,
    var repCountry: String? = null,
    var repPlayerImg: String? = null,
    var repPlayerRole: String? = null
) : Serializable
