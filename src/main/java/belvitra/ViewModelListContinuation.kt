package belvitra

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** The series-list load the list screen launches in the view model's scope. */
class ViewModelListContinuation(
    private val viewModel: LeaderboardUseCase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadSeries()
    }
}
