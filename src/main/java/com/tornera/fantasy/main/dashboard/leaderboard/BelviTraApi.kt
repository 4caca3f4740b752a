package com.tornera.fantasy.main.dashboard.leaderboard

import com.tornera.fantasy.api.model.leaderboard.response.ResBelviTraMyRank
import com.tornera.fantasy.api.model.leaderboard.response.ResBelviTraRank
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboardSeries
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Series leaderboard ("BelviTra") service. Like the other services every URL is absolute, so the
 * client's base URL does not apply; results come wrapped in Response, so an HTTP error status
 * reaches the repository as a value.
 */
interface BelviTraApi {
    @GET("https://api.gameserver.example/api/user/series-leaderboard/list/v1")
    suspend fun getCurrentSeries(): Response<ResLeaderboardSeries>

    @GET("https://api.gameserver.example/api/user/series-leaderboard/completed/list/v1")
    suspend fun getCompletedSeries(): Response<ResLeaderboardSeries>

    @GET("https://api.gameserver.example/api/user/series-leaderboard/{SERIES_ID}/rank/v1")
    suspend fun getSeriesRanks(@Path("SERIES_ID") seriesId: String): Response<ResBelviTraRank>

    @GET("https://api.gameserver.example/api/user/series-leaderboard/{SERIES_ID}/my-rank/v1")
    suspend fun getMyRank(@Path("SERIES_ID") seriesId: String): Response<ResBelviTraMyRank>
}
