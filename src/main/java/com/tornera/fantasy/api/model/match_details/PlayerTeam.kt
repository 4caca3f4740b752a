package com.tornera.fantasy.api.model.match_details

import rc.b_2
import java.io.Serializable

/**
 * Fields are mutable. Id, key and name default to empty strings; short name and image default to
 * null.
 */
data class PlayerTeam(
    @b_2("iTeamId")
    var iTeamId: String = "",
    @b_2("sKey")
    var sKey: String = "",
    @b_2("sName")
    var sName: String = "",
    @b_2("sShortName")
    var sShortName:String? = null,
    @b_2("sImage")
    var teamImage: String? = null
): Serializable
