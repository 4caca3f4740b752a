/*
 * Hide listener for a wallet-balance tooltip that clears the dialog's tooltip reference, so the
 * next showBalanceTooltip has no stale tooltip to dismiss.
 */
package app.callbacks2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.tornera.fantasy.helper.tooltip.Tooltip;

public final class TooltipDismissAction extends Lambda implements Function1 {
    public final WalletBalanceDialog owner;

    public TooltipDismissAction (WalletBalanceDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter((Tooltip) obj, "it");
        this.owner.tooltip = null;

        return Unit.INSTANCE;
    }
}
