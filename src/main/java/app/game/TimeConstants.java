/*
 * Shared millisecond durations built from seconds once at class load, plus a zero default index.
 */
package app.game;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {

    public static final int defaultIndex;
    public static final long shortTimeoutMillis;
    public static final long hourMillis;
    public static final long fiveMinutesMillis;
    static {
        defaultIndex = 0;
        TimeUnit secondsUnit = TimeUnit.SECONDS;
        // These yield 30000, 3600000 and 300000 milliseconds respectively.
        shortTimeoutMillis = secondsUnit.toMillis(30L);
        hourMillis = secondsUnit.toMillis(3600L);
        fiveMinutesMillis = secondsUnit.toMillis(300L);
    }
}
