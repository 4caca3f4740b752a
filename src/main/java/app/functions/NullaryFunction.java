/*
 * Declares a no-argument function type whose single method invoke2 returns R.
 */
package app.functions;

import kotlin.Function;

public interface NullaryFunction<R> extends Function<R> {
    R invoke2();
}
