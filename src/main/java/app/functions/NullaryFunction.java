package app.functions;

import app.kotlin.a_2;

/**
 * Zero-argument function: invoke2 returns an R, as AppUpdateHelperFactory does with its helper.
 */
public interface NullaryFunction<R> extends a_2<R> {
    R invoke2();
}
