/*
 * A single shared INSTANCE of a one-argument function that discards its value and returns Unit,
 * with no other effect.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IgnoreTooltipCallback extends Lambda implements Function1 {
    public static final IgnoreTooltipCallback INSTANCE = new IgnoreTooltipCallback();

    public IgnoreTooltipCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
