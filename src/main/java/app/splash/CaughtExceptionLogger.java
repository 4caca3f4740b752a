package app.splash;

import execution.AbstractContextElement;
import execution.ExecutionContext;

import jobs.core.ExceptionHandler;

/**
 * Exception handler registered under ExceptionHandler.Key; it ignores the context and prints
 * "Caught " and the exception to standard output.
 */
public final class CaughtExceptionLogger extends  AbstractContextElement implements ExceptionHandler {
    public CaughtExceptionLogger() {
        super(ExceptionHandler.Key.instance);
    }

    @Override
    public final void handleException(ExecutionContext context, Throwable exception) {
        String prefix = "Caught ";
        System.out.println(prefix + exception);
    }
}
