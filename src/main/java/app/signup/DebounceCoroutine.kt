package app.signup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Runs the action with the input once the delay has passed, unless the job is cancelled first. */
fun launchDebounced(scope: CoroutineScope, delayMillis: Long, action: Function1<Any?, Unit>, input: Any?): Job =
    scope.launch {
        delay(delayMillis)
        action(input)
    }
