/*
 * Describes one team read from JSON by Gson, and is Serializable so it can pass through Java
 * serialization.
 */
package com.tornera.fantasy.api.model.match_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The id, key and name default to empty strings; the short name and image default to null.
 */
data class PlayerTeam(
    @SerializedName("iTeamId")
    var iTeamId: String = "",
    @SerializedName("sKey")
    var sKey: String = "",
    @SerializedName("sName")
    var sName: String = "",
    @SerializedName("sShortName")
    var sShortName:String? = null,
    @SerializedName("sImage")
    var teamImage: String? = null
): Serializable
