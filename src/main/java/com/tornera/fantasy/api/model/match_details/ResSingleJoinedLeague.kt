/*
 * Serializable Gson response holding one JoinedLeague read from data, which may be null.
 */
package com.tornera.fantasy.api.model.match_details

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResSingleJoinedLeague(
    @SerializedName("data")
    val joinedLeague: JoinedLeague?
) : Serializable
