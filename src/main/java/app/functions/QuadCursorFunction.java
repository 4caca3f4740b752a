/*
 * Declares a four-argument function type whose invoke takes four Objects and returns an
 * SQLiteCursor.
 */
package app.functions;

import android.database.sqlite.SQLiteCursor;

import kotlin.Function;

public interface QuadCursorFunction<P1, P2, P3, P4, R> extends Function<R> {
    SQLiteCursor invoke(Object first, Object second, Object third, Object fourth);
}
