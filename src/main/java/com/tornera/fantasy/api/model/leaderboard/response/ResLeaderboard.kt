/*
 * Leaderboard response that adds cache flags, the team entries, a put time and a joined count to
 * the BaseResponse fields.
 */
package com.tornera.fantasy.api.model.leaderboard.response

import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.google.gson.annotations.SerializedName

data class ResLeaderboard(
    @SerializedName("bCached")
    val isCached: Boolean?,
    @SerializedName("bFullResponse")
    val isFullResponse: Boolean?,
    @SerializedName("data")
    val data: List<MyTeamModel>? = null,
    @SerializedName("nPutTime")
    val putTime: Any?,
    @SerializedName("nJoined")
    val noOfJoined: Int?
) : BaseResponse()
