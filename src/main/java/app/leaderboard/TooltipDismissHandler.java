/*
 * Runs when a LeaderboardFragment's tooltip is dismissed and clears the fragment's tooltip field,
 * so the fragment no longer refers to the dismissed tooltip; the Tooltip argument is only
 * null-checked.
 */
package app.leaderboard;

import com.tornera.fantasy.helper.tooltip.Tooltip;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TooltipDismissHandler extends Lambda implements Function1 {
    public final LeaderboardFragment this$0;

    public TooltipDismissHandler(LeaderboardFragment leaderboardFragment) {
        super(1);
        this.this$0 = leaderboardFragment;
    }

    @Override 
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Tooltip) obj, "it");
        this.this$0.tooltip = null;
        return Unit.INSTANCE;
    }
}
