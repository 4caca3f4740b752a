/*
 * Handles clicks on DepositFragment controls, with the action number given at construction
 * choosing the behaviour. Action 0 shows the GST description tooltip, 1 fills the amount field
 * from thirdAmount, and 2 checks the amount against the validation minimum before opening the
 * promocode sheet. Any other value shows a promo cash bonus tooltip.
 */
package app.wallet;

import android.view.View;

import app.util.FormatUtils;
import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;

public final class DepositActionClickListener implements View.OnClickListener {
    public final int action;
    public final DepositFragment fragment;

    public DepositActionClickListener(DepositFragment depositFragment, int i) {
        this.action = i;
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DepositFragment depositFragment = this.fragment;
        switch (i) {
            case 0:
                String string = depositFragment.getString(R.string.gst_description);
                depositFragment.showTooltip(view, string);
                return;
            case 1:
                if (depositFragment.thirdAmount != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount);
                    Number number = depositFragment.thirdAmount;
                    String str = null;
                    if (number != null) {
                        // intValue drops the fraction before getLimitedAmount formats it, so
                        // 250.75 becomes 250.
                        str = depositFragment.getLimitedAmount(number.intValue());
                    }
                    textInputEditText.setText(str);
                }
                // The cursor moves to the end of the field even when thirdAmount is null and the
                // text was left unchanged.
                DepositFragment depositFragment2 = depositFragment;
                ((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).setSelection(((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).length());
                return;
            case 2:
                // Nothing happens when the validation data or its minimum is missing.
                ResDepositValidation.Data data = depositFragment.validation;
                if (data != null) {
                    Number min = data.getMin();
                    if (min != null) {
                        double doubleValue = min.doubleValue();
                        try {
                            DepositFragment depositFragment3 = depositFragment;
                            // An empty field shows the prompt. The parse below then throws on the
                            // empty text, and the catch only logs it, so the user sees just the
                            // prompt.
                            if (String.valueOf(((TextInputEditText) depositFragment3.findCachedView(R.id.edt_deposit_amount)).getText()).equals("")) {
                                depositFragment3.showErrorMessage("Please enter amount.");
                            }
                            // The typed value is truncated to int before the comparison. With a
                            // minimum of 100, "100.7" passes as 100 while "99.9" fails as 99.
                            if (((int) Float.parseFloat(String.valueOf(((TextInputEditText) depositFragment3.findCachedView(R.id.edt_deposit_amount)).getText()))) >= doubleValue) {
                                depositFragment3.openPromocodeSheet();
                                return;
                            }
                            String str2 = "Entered amount is less than min amount.";
                            depositFragment3.showErrorMessage(str2);
                            return;
                        } catch (Exception e) {
                            // Text that is not a number ends up here and is only logged.
                            FormatUtils.log("Exception: DepositFrag - " + e.getMessage());
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                String str3 = "Promo cash bonus";
                depositFragment.showTooltip(view, str3);
                return;
        }
    }
}
