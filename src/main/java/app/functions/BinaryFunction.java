package app.functions;

import app.kotlin.a_2;

/**
 * Two-argument function: invoke3 takes its arguments in order and returns an R.
 */
public interface BinaryFunction<P1, P2, R> extends a_2<R> {
    R invoke3(P1 first, P2 second);
}
