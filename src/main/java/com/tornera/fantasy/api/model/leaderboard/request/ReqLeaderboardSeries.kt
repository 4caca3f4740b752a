/*
 * Request body with one game category, serialized by Gson under eCategory.
 */
package com.tornera.fantasy.api.model.leaderboard.request

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ReqLeaderboardSeries(
        @SerializedName("eCategory")
        var gameCategory: String = ""
): Serializable
