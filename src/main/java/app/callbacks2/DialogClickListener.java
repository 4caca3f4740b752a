/*
 * Click handler for the wallet-balance dialog: kind 0 shows the deposited-balance info tooltip
 * anchored to the clicked view, and any other kind dismisses the dialog.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.fantasy.sg11.R;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final WalletBalanceDialog owner;

    public DialogClickListener (WalletBalanceDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick (View view) {
        switch (kind) {
            case 0:
                WalletBalanceDialog this$0 = this.owner;

                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullExpressionValue(view, "it");

                // showBalanceTooltip first dismisses whatever tooltip the dialog already has open.
                this$0.showBalanceTooltip(R.string.deposited_balance_info, view);
                break;
            default:
                WalletBalanceDialog this$2 = this.owner;

                Intrinsics.checkNotNullParameter(this$2, "this$0");
                this$2.dismiss();
                break;
        }
    }
}
