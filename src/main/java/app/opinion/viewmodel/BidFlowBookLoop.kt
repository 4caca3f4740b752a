/*
 * Polls the order book for the view model's current question every five seconds until the scope is
 * cancelled, so a failed load is printed and the next poll still runs.
 */
package app.opinion.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class BidFlowBookLoop(private val viewModel: PredictionTradeViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                // The question id is read again on every pass, so a changed question is picked up
                // at the next poll.
                viewModel.refresher.loadOrderBook(scope::class.java, viewModel.questionDetails.id.toString())
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            delay(5000)
        }
    }
}
