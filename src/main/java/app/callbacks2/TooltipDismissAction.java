package app.callbacks2;

import com.tornera.fantasy.helper.tooltip.Tooltip;

public final class TooltipDismissAction extends ni.k_2 implements mi.l_2 {
    public final WalletBalanceDialog owner;

    public TooltipDismissAction (WalletBalanceDialog owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object obj) {
        ni.j_2.f((Tooltip) obj, "it");
        // Clearing the reference stops showBalanceTooltip from dismissing a tooltip that has
        // already hidden.
        this.owner.tooltip = null;

        return di.n_2.a;
    }
}
