package app.flow.producer

import app.constraints.controllers.ConstraintTracker.RemoveListenerTask
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends the current coroutine until the channel is [closed for send][SendChannel.isClosedForSend]
 * and calls the specified [block] handler exactly once.
 */
suspend fun ProducerScope<*>.awaitClose(block: RemoveListenerTask): Unit {
    // Must run in the producer's own coroutine, whose Job is this same scope.
    check(coroutineContext[Job] === this) {
        "awaitClose() can only be invoked from the producer context"
    }
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    } finally {
        // In finally, so the block also runs when the wait is cancelled.
        block()
    }
}
