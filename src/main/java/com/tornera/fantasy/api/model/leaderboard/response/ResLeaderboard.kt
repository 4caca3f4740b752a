package com.tornera.fantasy.api.model.leaderboard.response

import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import rc.b_2

/**
 * Every field is nullable, and putTime is typed Any?, so callers must null-check and type-check
 * before use.
 */
data class ResLeaderboard(
    @b_2("bCached")
    val isCached: Boolean?,
    @b_2("bFullResponse")
    val isFullResponse: Boolean?,
    @b_2("data")
    val data: List<MyTeamModel>? = null,
    @b_2("nPutTime")
    val putTime: Any?,
    @b_2("nJoined")
    val noOfJoined: Int?
) : BaseResponse()
