/*
 * Serializable Gson response whose data array becomes a list of JoinedLeague entries.
 */
package com.tornera.fantasy.api.model.match_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class ResJoinedLeague(
    @SerializedName("data")
    val joinedLeagueList: ArrayList<JoinedLeague>
) : Serializable
