/*
 * Supplies the current wall-clock time in epoch milliseconds for the Clock interface.
 */
package app.time;

public final class SystemClock2 implements Clock {
    @Override
    public final long now() {
        return System.currentTimeMillis();
    }
}
