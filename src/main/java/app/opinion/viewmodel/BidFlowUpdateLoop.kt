/*
 * Reloads the current question's details every ten seconds while the scope is active, printing any
 * exception from a load and carrying on with the next cycle.
 */
package app.opinion.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BidFlowUpdateLoop(private val viewModel: PredictionTradeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                // The id is read from the view model on each pass rather than captured once.
                viewModel.refresher.loadQuestionDetails(scope::class.java, viewModel.questionDetails.id.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            delay(10000)
        }
    }
}
