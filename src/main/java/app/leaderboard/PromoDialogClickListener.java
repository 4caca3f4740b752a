package app.leaderboard;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.tornera.fantasy.api.model.profile.Promocode;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;

import app.base2.BaseFragment;
import app.game.BooleanFlags;
import app.presenter.KycPresenter;

/**
 * Click handler shared by two buttons of the join payment sheet, chosen by the action number given
 * at construction. Action 0 just dismisses the sheet. Every other action compares the payable
 * amount with the wallet balance from calculateAmounts, then either sends the user to add money or
 * completes the join through the sheet's onPromoApplied callback.
 */
public final class PromoDialogClickListener implements View.OnClickListener {
    public final int action;
    public final JoinPaymentSheet sheet;

    public PromoDialogClickListener(JoinPaymentSheet joinPaymentSheet, int action) {
        this.action = action;
        this.sheet = joinPaymentSheet;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        JoinPaymentSheet joinPaymentSheet = this.sheet;
        // action 0 closes the sheet, any other value continues with the payment
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(joinPaymentSheet, "this$0");
                joinPaymentSheet.dismiss();
                break;
            default:
                Intrinsics.checkNotNullParameter(joinPaymentSheet, "this$0");
                Pair amounts = joinPaymentSheet.calculateAmounts();
                double payableAmount = ((Number) amounts.getFirst()).doubleValue();
                double walletBalance = ((Number) amounts.getSecond()).doubleValue();
                // The check is strict. With 50.0 payable and 40.0 in the wallet, the user is sent
                // to KYC or to the deposit screen, while 40.0 against 40.0 goes on to join.
                if (payableAmount > walletBalance) {
                    // When this flag is set, KYC details are fetched instead of opening the
                    // deposit screen directly. A null flag throws at the next line.
                    Boolean hasKycCheck = BooleanFlags.falseFlagSecondary;
                    Intrinsics.checkNotNullExpressionValue(hasKycCheck, "HAS_FEATURE_KYC_CHECK");
                    if (hasKycCheck) {
                        ((KycPresenter) joinPaymentSheet.kycHelperLazy.getValue()).fetchKycDetails(JoinPaymentSheet.class);
                    } else {
                        BaseFragment.startActivityWithAnimation(joinPaymentSheet, DepositAct.class, 104, null, 60);
                    }
                } else {
                    Function1<String, Unit> onPromoApplied = joinPaymentSheet.onPromoApplied;
                    // The callback is optional. With no promo code applied it receives null, and
                    // the sheet is dismissed either way.
                    if (onPromoApplied != null) {
                        Promocode promocode = joinPaymentSheet.promoCode;
                        onPromoApplied.invoke(promocode != null ? promocode.getCode() : null);
                    }
                    joinPaymentSheet.dismiss();
                }
                break;
        }
    }
}
