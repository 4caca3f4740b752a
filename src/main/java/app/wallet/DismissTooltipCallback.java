/*
 * A shared singleton function of one argument whose invoke ignores the argument and just returns
 * Unit.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DismissTooltipCallback extends Lambda implements Function1 {
    public static final DismissTooltipCallback INSTANCE = new DismissTooltipCallback();

    public DismissTooltipCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
