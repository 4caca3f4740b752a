/*
 * Polls the activity book for one fixed event every five seconds for as long as the given scope
 * stays active.
 */
package app.opinion.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class EventActivityLoop(private val viewModel: TradeViewModel, private val eventId: String) {

    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            try {
                viewModel.realtimeClient.loadActivityBook(scope::class.java, eventId)
            } catch (ex: Exception) {
                // Printing instead of rethrowing keeps one failed load from ending the polling.
                ex.printStackTrace()
            }
            delay(5000)
        }
    }

}
