package com.tornera.fantasy.api.model.leaderboard.request

import java.io.Serializable
import rc.b_2

/**
 * Defaulting gameCategory to an empty string gives Kotlin a no-argument constructor; Serializable
 * allows Java serialization.
 */
data class ReqLeaderboardSeries(
        @b_2("eCategory")
        var gameCategory: String = ""
): Serializable
