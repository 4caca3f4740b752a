package app.constraints.controllers

import h2.j_2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import m2.a_2
import m2.b_2
import o2.g_2
import o2.h_2

/**
 * Each call adds its own listener; only the first registration reaches tracker.c() and only the
 * removal that empties the set reaches tracker.d().
 */
suspend fun ConstraintController<Any?>.track(
    collector: ProducerScope<b_2>,
) {
    val tracker: g_2<Any?> = a

    // Define a new constraint tracker listener.
    val listener = object : a_2<Any?> {
        override fun a(value: Any?) {
            val constraintState = if (this@track.c(value)) {
                b_2.b_3(this@track.a())
            } else b_2.a_2.a
            // trySend does not suspend, so it works from this plain callback, even under the
            // tracker lock; a full or closed channel drops the state.
            collector.channel.trySend(constraintState)
        }
    }

    // Listen for changes.
    synchronized(tracker.c) {
        // Register if not already done.
        if (tracker.d.add(listener)) {
            // If this listener is the first listener, initialize
            // the tracker's state field and start tracking.
            if (tracker.d.size == 1) {
                tracker.e = tracker.a()

                j_2.d().a(h_2.a,
                    "${tracker::class.java.simpleName}: initial state = ${tracker.e}")
                tracker.c()
            }

            // Send initial value.
            listener.a(tracker.e)
        }
    }

    collector.awaitClose {
        // Stop listening...
        synchronized(tracker.c) {
            // Unregister if not already done.
            if (tracker.d.remove(listener) && tracker.d.isEmpty()) {
                tracker.d()
            }
        }
    }
}
