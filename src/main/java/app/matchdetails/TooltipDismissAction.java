/*
 * One-argument callback that ignores its argument and clears the owning contest-list fragment's
 * tooltip reference, so the fragment holds no tooltip after it runs.
 */
package app.matchdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TooltipDismissAction extends Lambda implements Function1 {
    public final ContestListFragment owner;

    public TooltipDismissAction(ContestListFragment contestsFragment) {
        super(1);
        this.owner = contestsFragment;
    }

    @Override
    public final Object invoke(Object tooltip) {
        owner.tooltip = null;
        return Unit.INSTANCE;
    }
}
