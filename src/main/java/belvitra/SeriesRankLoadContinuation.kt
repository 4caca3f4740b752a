package belvitra

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The rank load the series leaderboard screen launches in the view model's scope. */
class SeriesRankLoadContinuation(
    private val viewModel: LeaderboardViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRanks()
    }
}
