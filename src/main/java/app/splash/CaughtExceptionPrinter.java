/*
 * Coroutine exception handler that writes each exception it receives to standard output after the
 * text "Caught "; the coroutine context is not read.
 */
package app.splash;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CaughtExceptionPrinter extends  AbstractCoroutineContextElement implements CoroutineExceptionHandler {
        public CaughtExceptionPrinter() {
            // The handler key is what makes coroutines treat this context element as the place to
            // report uncaught exceptions.
            super(CoroutineExceptionHandler.Key);
        }

        @Override
        public final void handleException(CoroutineContext context, Throwable exception) {
            String prefix = "Caught ";
            System.out.println(prefix + exception);
        }
    }
