/*
 * Polls the order book for one fixed event every five seconds while the scope is active.
 */
package app.opinion.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EventOrderBookLoop(private val viewModel: TradeViewModel, private val eventId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                viewModel.realtimeClient.loadOrderBook(scope::class.java, eventId)
            } catch (ex: Exception) {
                // A failed load is only printed, and the loop waits and tries again.
                ex.printStackTrace()
            }
            delay(5000)
        }
    }
}
