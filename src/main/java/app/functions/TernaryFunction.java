/*
 * Declares a three-argument function type that restates Function3's invoke for P1, P2, P3 and R.
 */
package app.functions;

import kotlin.Function;

public interface TernaryFunction<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R invoke(P1 first, P2 second, P3 third);
}
