package belvitra

import app.base2.BaseRepository
import com.tornera.fantasy.main.dashboard.leaderboard.BelviTraApi

/** Series leaderboard calls; a failed call answers null and posts its error to responseLiveData. */
class LeaderboardRemoteSource(private val api: BelviTraApi) : BaseRepository() {

    suspend fun getCurrentSeries() = processRequest { api.getCurrentSeries() }

    suspend fun getCompletedSeries() = processRequest { api.getCompletedSeries() }

    suspend fun getSeriesRanks(seriesId: String) = processRequest { api.getSeriesRanks(seriesId) }

    suspend fun getMyRank(seriesId: String) = processRequest { api.getMyRank(seriesId) }
}
