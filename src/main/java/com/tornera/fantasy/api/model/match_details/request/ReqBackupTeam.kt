package com.tornera.fantasy.api.model.match_details.request

import java.io.Serializable

import rc.b_2

/**
 * Only the first three fields carry b_2. Every default is null, so a no-argument constructor
 * exists, and Serializable needs serializable fields.
 */
data class ReqBackupTeam(
    @field:b_2("iMatchPlayerId")
    var iMatchPlayerId: String? = null,
    @field:b_2("iReplacedMatchPlayerId")
    var iReplacedMatchPlayerId: String? = null,
    @field:b_2("nPriority")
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
