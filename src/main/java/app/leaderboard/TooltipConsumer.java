/*
 * A stateless function that accepts a Tooltip, checks that it is non-null and returns Unit without
 * acting on it. INSTANCE is a ready-made instance to pass wherever such a callback is required.
 */
package app.leaderboard;

import com.tornera.fantasy.helper.tooltip.Tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class TooltipConsumer extends Lambda<Unit> implements Function1<Tooltip, Unit> {
    public static final TooltipConsumer INSTANCE = new TooltipConsumer();

    public TooltipConsumer() {
        super(1);
    }

    @NotNull
    @Override
    public final Unit invoke(@NotNull Tooltip it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
