/*
 * Handles the bid form's four click actions in PredictionConfirmDialog, chosen by the action
 * passed at construction. Each branch reads from or writes to the dialog's view model, and the
 * quantity branch also keeps the form's text field and seek bar in step with it. The deposit
 * branch works out how far the current stake or total exceeds the user's balance, then passes that
 * amount and the balance to DepositAct.
 */
package app.opinion.bid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tornera.fantasy.api.model.profile.User;
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import binding.BidFormBinding;
import kotlin.Pair;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.util.FormatUtils;

public final class BalanceClickListener implements View.OnClickListener {
    public final int action ; public final PredictionConfirmDialog fragment;

    public BalanceClickListener(final int action, final PredictionConfirmDialog fragment) {
        this.action = action;
        this.fragment = fragment;
    }


    @Override
    public void onClick(final View v) {
        // action 0 selects, 1 opens the deposit screen, 2 raises the price, and any other
        // value lowers the quantity by 5.
        switch (action){
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Sets isSubmitting to true and does nothing else; CounterClickListener's action 0
                // sets it back to false.
                fragment.getViewModel().isSubmitting.setValue(Boolean.TRUE);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // CLASSIC bids use total as the amount and every other bid type uses stake; either
                // may be unset.
                Float d = fragment.getViewModel().bidType.getValue() == BidMatchType.CLASSIC ? (Float) fragment.getViewModel().total.getValue() : (Float) fragment.getViewModel().stake.getValue();
                Float difference;
                if (d != null) {
                    User user = fragment.getConfigProvider().getUser();
                    String totalBalance = user != null ? user.getNCurrentTotalBalance() : null;
                    // A balance string that is not a number makes parseFloat throw
                    // NumberFormatException out of onClick.
                    Float balance = totalBalance != null ? Float.parseFloat(totalBalance) : null;
                    // Shortfall: an amount of 150 with a balance of 100 gives 50. The value is
                    // negative when the balance already covers the amount. With no balance
                    // loaded, the whole amount is the shortfall.
                    difference = balance != null ? d - balance : d;
                } else {
                    // With no amount, total is sent as it is; for a CLASSIC bid that is the same
                    // null, which String.valueOf turns into the text "null" below.
                    difference = (Float) fragment.getViewModel().total.getValue();
                }
                String wonAmount = String.valueOf(difference);
                User currentUser = fragment.getConfigProvider().getUser();
                Pair[] pairs = {
                        new Pair<>("62", String.valueOf(currentUser != null ? currentUser.getNCurrentTotalBalance() : null)),
                        new Pair<>("42", wonAmount)
                };
                Bundle bundle = FormatUtils.toBundle(pairs);
                // Request code 104 identifies this launch when the result comes back to the
                // dialog.
                fragment.startActivityForResult(new Intent(fragment.getActivity(), DepositAct.class).putExtras(bundle), 104);
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Take care for the Overflow
                Float currentScore = (Float) fragment.getViewModel().price.getValue();
                // An unset price counts as 1, so the first click gives 2. Results are capped
                // at 9.
                float updatedScore = (currentScore != null
                        ? currentScore
                        : 1f) + 1f;
                if (updatedScore > 9f) {
                    updatedScore = 9f;
                }
                // The new price only goes to setSliderProgress; price itself is not written here.
                fragment.setSliderProgress(updatedScore);
                break;
            }
            default:
                 {
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    // Remove the Delta from the existing Value
                    BidFormBinding k = fragment.binding;
                    Intrinsics.checkNotNull(k);
                    // Text that is not a whole number, such as an empty field, falls back to the
                    // view model's quantity and then to 6, which lowers to 1.
                    final Integer step = StringsKt.toIntOrNull(k.quantityText.getText().toString());
                    final int curr;
                    if (step != null) {
                        curr = step.intValue();
                    } else {
                        final Number n = (Number) fragment.getViewModel().quantity.getValue();
                        curr = n != null ? n.intValue() : 6;
                    }
                    // Example: 12 becomes 7 and 3 becomes 1, so the result is never below 1.
                    final int result = (curr <= 5) ? 1 : curr - 5;
                    if (result >= 1) {
                        BidFormBinding k1 = fragment.binding;
                        Intrinsics.checkNotNull(k1);
                        k1.quantityText.setText(String.valueOf(result));
                        BidFormBinding k2 = fragment.binding;
                        Intrinsics.checkNotNull(k2);
                        // The seek bar is zero-based, so a quantity of 7 sets progress 6.
                        k2.quantitySeekBar.setProgress(result - 1);
                        fragment.getViewModel().updateQuantity(result);
                    }
                    break;
                }
        }
    }
}
