/*
 * Shared one-argument function that ignores its argument and returns Unit, for callers that need a
 * tooltip callback with no effect.
 */
package app.matchdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpTooltipAction extends Lambda implements Function1 {
    public static final NoOpTooltipAction INSTANCE = new NoOpTooltipAction();

    public NoOpTooltipAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object tooltip) {
        return Unit.INSTANCE;
    }
}
