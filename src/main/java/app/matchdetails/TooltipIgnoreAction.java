/*
 * Shared one-argument callback that discards the tooltip it receives and returns Unit, leaving all
 * state unchanged.
 */
package app.matchdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TooltipIgnoreAction extends Lambda implements Function1 {
    public static final TooltipIgnoreAction INSTANCE = new TooltipIgnoreAction();

    public TooltipIgnoreAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object tooltip) {
        return Unit.INSTANCE;
    }
}
