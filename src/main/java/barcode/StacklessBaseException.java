/*
 * Base for exceptions that skip stack capture, because fillInStackTrace returns null without
 * recording frames. isTestRun records whether the surefire test class-path property is set.
 */
package barcode;

public abstract class StacklessBaseException extends Exception {
    public static final boolean isTestRun;
    public static final StackTraceElement[] emptyStackTrace = new StackTraceElement[0];

    static {
        String property = System.getProperty("surefire.test.class.path");
        isTestRun = property != null;
    }

    @Override
    public final synchronized Throwable fillInStackTrace() {
        return null;
    }
}
