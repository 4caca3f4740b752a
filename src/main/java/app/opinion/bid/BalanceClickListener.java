package app.opinion.bid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import app.binding.profile.PredictionDialogBinding;
import kotlin.Pair;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import app.util.text.i_2;
import app.util.FormatUtils;

public final class BalanceClickListener implements View.OnClickListener {
    public final int action ; public final PredictionConfirmDialog fragment;

    public BalanceClickListener(final int action, final PredictionConfirmDialog fragment) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onClick(final View v) {
        // action 0 selects, 1 opens the deposit screen, 2 raises the multiplier, and any other
        // value lowers the quantity by 5.
        switch (action){
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                fragment.getViewModel().isSelected.k(Boolean.TRUE);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // CLASSIC matches use classicAmount. All other types use otherAmount.
                Float d = fragment.getViewModel().matchType.d() == BidMatchType.CLASSIC ? (Float) fragment.getViewModel().classicAmount.d() : (Float) fragment.getViewModel().otherAmount.d();
                Float difference;
                if (d != null) {
                    User user = ((AppPreferences) fragment.preferences.getValue()).getUser();
                    String totalBalance = user != null ? user.getNCurrentTotalBalance() : null;
                    // Float.parseFloat throws when the stored balance is not a number.
                    Float balance = totalBalance != null ? Float.parseFloat(totalBalance) : null;
                    Intrinsics.checkNotNull(balance);
                    // Shortfall: an amount of 150 with a balance of 100 gives 50. The value is
                    // negative when the balance already covers the amount.
                    difference = d - balance;
                } else {
                    // With no amount for the current type, classicAmount is used. If that is also
                    // unset, the extra carries the text "null".
                    difference = (Float) fragment.getViewModel().classicAmount.d();
                }
                String wonAmount = String.valueOf(difference);
                User currentUser = ((AppPreferences) fragment.preferences.getValue()).getUser();
                Pair[] pairs = {
                        new Pair<>("62", String.valueOf(currentUser != null ? currentUser.getNCurrentTotalBalance() : null)),
                        new Pair<>("42", wonAmount)
                };
                Bundle bundle = FormatUtils.toBundle(pairs);
                // Request code 104 identifies the deposit result when it comes back to this
                // fragment.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), DepositAct.class).putExtras(bundle), 104);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Take care for the Overflow
                Float currentScore = (Float) fragment.getViewModel().multiplier.d();
                // An unset multiplier counts as 1, so the first click gives 2. Results are capped
                // at 9.
                float updatedScore = (currentScore != null
                        ? currentScore
                        : 1f) + 1f;
                if (updatedScore > 9f) {
                    updatedScore = 9f;
                }
                fragment.updateMultiplier(updatedScore);
                break;
            }
            default:
                 {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Remove the Delta from the existing Value
                    PredictionDialogBinding k = fragment.binding;
                    Intrinsics.checkNotNull(k);
                    // Typed text takes precedence. When it yields null, the stored quantity is
                    // used, and 6 if that is unset, so the first decrement lands on 1.
                    final Integer step = i_2.P0(k.quantityInput.getText().toString());
                    final int curr;
                    if (step != null) {
                        curr = step.intValue();
                    } else {
                        final Number n = (Number) fragment.getViewModel().quantity.d();
                        curr = n != null ? n.intValue() : 6;
                    }
                    // Steps down by 5 but never below 1: 8 becomes 3 and 5 becomes 1.
                    final int result = (curr <= 5) ? 1 : curr - 5;
                    if (result >= 1) {
                        PredictionDialogBinding k1 = fragment.binding;
                        Intrinsics.checkNotNull(k1);
                        k1.quantityInput.setText(String.valueOf(result));
                        PredictionDialogBinding k2 = fragment.binding;
                        Intrinsics.checkNotNull(k2);
                        // Seek bar progress is zero-based, one less than the quantity.
                        k2.quantitySeekBar.setProgress(result - 1);
                        fragment.getViewModel().setQuantity(result);
                    }
                    break;
                }
        }
    }
}
