package app.splash;

import execution.AbstractContextElement;
import execution.ExecutionContext;

import jobs.core.ExceptionHandler;

/**
 * Registered under ExceptionHandler.Key; it prints "Caught " and the exception's text to standard
 * output and ignores the execution context.
 */
public final class CaughtExceptionPrinter extends  AbstractContextElement implements ExceptionHandler {
        public CaughtExceptionPrinter() {
            super(ExceptionHandler.Key.instance);
        }

        @Override
        public final void handleException(ExecutionContext context, Throwable exception) {
            String prefix = "Caught ";
            System.out.println(prefix + exception);
        }
    }
