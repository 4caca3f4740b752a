/*
 * Handles clicks on DepositFragment controls, with the constructor's action number choosing the
 * behaviour. Action 0 triggers the activity's back navigation and 1 fills the amount field from
 * secondAmount. Any other value clears the applied promocode and then recalculates GST for the
 * current amount.
 */
package app.wallet;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;

public final class DepositFieldClickListener implements View.OnClickListener {
    public final int action;
    public final DepositFragment fragment;

    public DepositFieldClickListener(DepositFragment depositFragment, int i) {
        this.action = i;
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DepositFragment depositFragment = this.fragment;
        switch (i) {
            case 0:
                ComponentActivity activity = depositFragment.getActivity();
                // Nothing happens when the fragment has no activity.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                if (depositFragment.secondAmount != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount);
                    Number number = depositFragment.secondAmount;
                    String str = null;
                    if (number != null) {
                        // intValue drops the fraction before getLimitedAmount formats it.
                        str = depositFragment.getLimitedAmount(number.intValue());
                    }
                    textInputEditText.setText(str);
                }
                DepositFragment depositFragment2 = depositFragment;
                ((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).setSelection(((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).length());
                return;
            default:
                // clearPromocode runs first; GST is then fetched for the unchanged amount text,
                // with false as the second argument.
                depositFragment.clearPromocode();
                TextInputEditText textInputEditText2 = (TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount);
                depositFragment.fetchGstAmount(textInputEditText2.getText(), false);
                return;
        }
    }
}
