/*
 * Routes checkbox and switch changes to one of several owners chosen by an integer kind. Kinds 0
 * to 3 copy the checked state into a flag on a net-banking, pay-later, UPI or wallet holder. Kind
 * 4 drives a team picker's select-all box, and kind 5 enables a deposit proceed button. Any other
 * kind forwards the change to a Kotlin function. The target must have the type its kind expects,
 * or the cast throws ClassCastException.
 */
package app.checkout.payment;

import android.widget.CompoundButton;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.tornera.fantasy.api.model.match_details.MyTeamModel;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamPickerAdapter;

import app.leaderboard.TeamPickerFragment;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import wallet.DepositFragment;
import app.wallet.TransactionFilterDialog;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    public SwitchCheckListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        switch (this.kind) {
            case 0:

                NetBankingPaymentMode netBankingPaymentMode = (NetBankingPaymentMode) this.target;
                netBankingPaymentMode.expanded = z;

                break;
            case 1:

                PayLaterModeView payLaterModeView = (PayLaterModeView) this.target;
                payLaterModeView.expanded = z;

                break;
            case 2:

                UpiModeHolder upiModeHolder = (UpiModeHolder) this.target;
                upiModeHolder.active = z;

                break;
            case 3:

                WalletModeHolder walletModeHolder = (WalletModeHolder) this.target;
                walletModeHolder.active = z;

                break;
            case 4:
                TeamPickerFragment teamPickerFragment = (TeamPickerFragment) this.target;
                int i = TeamPickerFragment.teamPickerFragmentDefaultInt;
                // Throws NullPointerException on a null target. The label then follows the
                // select-all box's own checked state: the deselect text when it is checked,
                // otherwise the select-all text with teamCount.
                Intrinsics.checkNotNullParameter(teamPickerFragment, "this$0");
                ((MaterialCheckBox) teamPickerFragment.findCachedView(R.id.rb_select_all))
                        .setText(((MaterialCheckBox) teamPickerFragment.findCachedView(R.id.rb_select_all)).isChecked()
                                ? teamPickerFragment.getString(R.string.deselect_all)
                                : teamPickerFragment.getString(R.string.select_all_with_value, String.valueOf(teamPickerFragment.teamCount)));
                // Checking selects teams only in multi-select mode; in single-select mode the
                // label changes but the selection is left as it is.
                if (z) {
                    MyTeamPickerAdapter adapter = teamPickerFragment.getAdapter();
                    if (adapter.isMultiSelect) {
                        adapter.selectedTeams.clear();
                        // selects every team that has not joined yet
                        for (MyTeamModel myTeamModel : adapter.myTeamsList) {
                            // Team ids are compared as strings against joinedTeamIds, so with
                            // teams 1, 2 and 3 and joined {"2"} the selection becomes teams 1 and
                            // 3.
                            String valueOf = String.valueOf(myTeamModel.getTeamId());
                            if (!adapter.joinedTeamIds.contains(valueOf)) {
                                adapter.selectedTeams.add(myTeamModel);
                            }
                        }
                        // After the selection changes, adapter.g() runs and then the select
                        // listener is notified, in the same order in both branches.
                        adapter.g();
                        adapter.itemSelectListener.onSelectionChanged();
                        return;

                    }
                    return;
                }
                // Unchecking clears every selected team whether or not multi-select is on.
                MyTeamPickerAdapter adapter2 = teamPickerFragment.getAdapter();
                adapter2.selectedTeams.clear();
                adapter2.g();
                adapter2.itemSelectListener.onSelectionChanged();
                return;
            case 5:
                DepositFragment depositFragment = (DepositFragment) this.target;
                int i2 = DepositFragment.depositDepositFragmentDefaultInt;
                // Null-checks the target, then enables the proceed button exactly while the box is
                // checked.
                Intrinsics.checkNotNullParameter(depositFragment, "this$0");
                ((TextView) depositFragment.findCachedView(R.id.btn_proceed)).setEnabled(z);
                return;
            default:
                // Any kind other than 0 to 5 forwards the button and its new state to the Function2
                // target.
                Function2 binaryFunction = (Function2) this.target;
                int i3 = TransactionFilterDialog.transactionFilterDialogDefaultInt;
                // The new state is passed boxed as a Boolean, after the button.
                Intrinsics.checkNotNullParameter(binaryFunction, "$tmp0");
                binaryFunction.invoke(compoundButton, Boolean.valueOf(z));
                return;
        }
    }
}
