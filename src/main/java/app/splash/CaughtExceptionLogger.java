/*
 * Coroutine exception handler that prints each exception it receives to standard output, prefixed
 * with "Caught ", and ignores the context.
 */
package app.splash;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CaughtExceptionLogger extends  AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public CaughtExceptionLogger() {
        // Registering under CoroutineExceptionHandler.Key lets coroutines find this element in
        // their context as their exception handler.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        String prefix = "Caught ";
        System.out.println(prefix + exception);
    }
}
