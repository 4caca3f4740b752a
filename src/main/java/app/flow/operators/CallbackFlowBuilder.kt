/*
 * Runs a callbackFlow producer block on a buffered channel that suspends senders when full, then
 * requires the block to have closed the channel before it returns.
 */
package app.flow.operators

import app.flow.producer.ProducerScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow

/**
 * A helper class for the [callbackFlow] builder.
 */
private class CallbackFlowBuilder<T>(
    private val block: suspend ProducerScope<T>.() -> Unit
) : ChannelFlowBuilder<T>(block, EmptyCoroutineContext, -2 /*BUFFERED*/, BufferOverflow.SUSPEND) {

    override suspend fun collectTo(scope: ProducerScope<T>) {
        block(scope)
        // If the block returns while the channel is still open, it never suspended until closing,
        // so collection fails with IllegalStateException.
        if (!scope.isClosedForSend) {
            throw IllegalStateException("'awaitClose { yourCallbackOrListener.cancel() }' should be used in the end of callbackFlow block.\n" +
                    "Otherwise, a callback/listener may leak in case of external cancellation.\n" +
                    "See callbackFlow API documentation for the details.")
        }
    }

}
