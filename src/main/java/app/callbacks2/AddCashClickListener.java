/*
 * Click handler shared by two views of the wallet-balance dialog, where kind chooses the action.
 * Kind 0 shows the winnings info tooltip anchored to the clicked view, and any other kind runs the
 * add-cash flow. When the KYC flag is set, add-cash starts a KYC fetch and shows a progress bar,
 * and the presenter later calls back into the dialog. When the flag is off, it dismisses the
 * dialog, opens the deposit screen and logs a deposit-opened event.
 */
package app.callbacks2;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.fantasy.sg11.R;
import app.util.FormatUtils;
import app.analytics.AnalyticsHelper;
import app.presenter.KycPresenter;
import app.game.BooleanFlags;
import app.base2.BaseFragment;
import com.tornera.fantasy.Event;
import com.tornera.fantasy.EventProperty;
import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

public final class AddCashClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Dialog whose tooltip, profile, presenter and views the handler uses; it is only null-checked
     * once a click arrives.
     */
    public final WalletBalanceDialog owner;

    public AddCashClickListener (WalletBalanceDialog owner, int kind) {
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

                this$0.showBalanceTooltip(R.string.win_balance_info, view);
                break;
            default:
                WalletBalanceDialog this$2 = this.owner;
                Intrinsics.checkNotNullParameter(this$2, "this$0");
                // This flag decides whether a KYC check comes before the deposit screen; a null
                // value fails the check on the next line.
                Boolean KYC_CHECK = BooleanFlags.falseFlagSecondary;
                Intrinsics.checkNotNullExpressionValue(KYC_CHECK, "HAS_FEATURE_KYC_CHECK");

                if (KYC_CHECK) {
                    KycPresenter kycManager1 = (KycPresenter) this$2.kycManagerLazy.getValue();

                    // The result comes back later through the dialog's showKycDetails, which hides
                    // this progress bar and then shows either the KYC popup or the deposit screen.
                    kycManager1.fetchKycDetails(WalletBalanceDialog.class);
                    ProgressBar pb = (ProgressBar) this$2.findChildView(R.id.pb_add_cash);
                    Intrinsics.checkNotNullExpressionValue(pb, "pb_add_cash");
                    pb.setVisibility(View.VISIBLE);
                } else {
                    User userProfile = this$2.profile.getUser();

                    // With no user in the dialog's profile copy nothing happens, and the dialog is
                    // not even dismissed.
                    if (userProfile != null) {
                        this$2.dismiss();

                        BaseFragment.startActivityWithAnimation(this$2, DepositAct.class, 104,
                                FormatUtils.toBundle(new Pair<>("62", String.valueOf(userProfile.getNCurrentTotalBalance()))), 56);

                        Context requireContext = this$2.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        // The deposit screen gets the total balance from the profile copy, but the
                        // logged balance is the deposit balance read fresh from preferences, and
                        // it becomes the text "null" when preferences hold no user.
                        User currentUser = this$2.getProfileModel().getUser();
                        AnalyticsHelper.logEvent(requireContext, Event.DEPOSIT_OPENED_EVENT.getLabel(), MapsKt.mapOf(
                            new Pair<>(EventProperty.BALANCE.getLabel(), String.valueOf(currentUser != null ? currentUser.getNCurrentDepositBalance() : null)),
                            new Pair<>(EventProperty.SOURCE.getLabel(), this$2.source)));
                    }
                }
                break;
        }
    }
}
