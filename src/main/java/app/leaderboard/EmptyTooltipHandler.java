/*
 * Provides one shared tooltip callback that does nothing beyond a non-null check on its Tooltip
 * argument, for callers that need a callback but no reaction.
 */
package app.leaderboard;

import com.tornera.fantasy.helper.tooltip.Tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmptyTooltipHandler extends Lambda implements Function1 {
    /**
     * A single instance is enough because the callback holds no state.
     */
    public static final EmptyTooltipHandler INSTANCE = new EmptyTooltipHandler();

    public EmptyTooltipHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Tooltip) obj, "it");
        return Unit.INSTANCE;
    }
}
