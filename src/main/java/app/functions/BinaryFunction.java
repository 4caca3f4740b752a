/*
 * Declares a two-argument function type whose invoke3 returns R, extending Kotlin's Function
 * marker.
 */
package app.functions;

import kotlin.Function;

public interface BinaryFunction<P1, P2, R> extends Function<R> {
    R invoke3(P1 first, P2 second);
}
