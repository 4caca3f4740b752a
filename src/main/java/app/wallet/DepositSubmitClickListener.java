/*
 * Handles submit-related clicks on DepositFragment, with the action number choosing the path.
 * Action 0 fills the amount field from firstAmount. Action 1 checks the typed amount against the
 * fragment's validation bounds, then either re-checks the applied promocode through the presenter
 * or submits the deposit directly. Any other value checks the minimum and opens the promocode
 * sheet, and errors go out through the fragment's showErrorMessage.
 */
package app.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.presenter.DepositPresenter;
import app.util.FormatUtils;
import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import kotlin.text.StringsKt;

public final class DepositSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final DepositFragment fragment;

    public DepositSubmitClickListener(DepositFragment depositFragment, int i) {
        this.action = i;
        this.fragment = depositFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        DepositFragment depositFragment = this.fragment;
        switch (i) {
            case 0:
                if (depositFragment.firstAmount != null) {
                    TextInputEditText textInputEditText = (TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount);
                    Number number = depositFragment.firstAmount;
                    String str2 = null;
                    if (number != null) {
                        // intValue drops the fraction, so 500.5 becomes 500 before formatting.
                        str2 = depositFragment.getLimitedAmount(number.intValue());
                    }
                    textInputEditText.setText(str2);
                }
                // The cursor moves to the end even when firstAmount is null.
                DepositFragment depositFragment2 = depositFragment;
                ((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).setSelection(((TextInputEditText) depositFragment2.findCachedView(R.id.edt_deposit_amount)).length());
                return;
            case 1:
                FragmentActivity activity = depositFragment.getActivity();
                if (activity != null) {
                    // The keyboard is hidden before validation, whatever the outcome.
                    FormatUtils.hideKeyboard(activity);
                }
                // isValid starts true and each failed check sets it false. Validation data that is
                // null, or has no minimum, skips both bound checks.
                boolean isValid = true;
                // Text that is empty or only whitespace shows the add_deposit_amount message.
                if (StringsKt.trim(String.valueOf(((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText())).toString().length() == 0) {
                    String string = depositFragment.getString(R.string.add_deposit_amount);
                    depositFragment.showErrorMessage(string);
                    isValid = false;
                } else {
                    // Non-numeric text parses to null and counts as 0.0, so it fails any positive
                    // minimum.
                    Double parsedAmount = StringsKt.toDoubleOrNull(String.valueOf(((TextInputEditText) depositFragment.findCachedView(R.id.edt_deposit_amount)).getText()));
                    double amount = 0.0d;
                    if (parsedAmount != null) {
                        amount = parsedAmount;
                    }
                    ResDepositValidation.Data data = depositFragment.validation;
                    if (data != null) {
                        Number min = data.getMin();
                        if (min != null) {
                            double doubleValue = min.doubleValue();
                            // An amount of 50 with a minimum of 100 shows minMessage, or an empty
                            // string when that message is null.
                            if (amount < doubleValue) {
                                ResDepositValidation.Data data2 = depositFragment.validation;
                                String minMessage = data2.getMinMessage();
                                String str3 = "";
                                depositFragment.showErrorMessage(minMessage != null ? minMessage : str3);
                                isValid = false;
                            } else {
                                ResDepositValidation.Data data3 = depositFragment.validation;
                                Double max = data3.getMax();
                                // A maximum of 0 means there is no upper limit
                                boolean noMaxLimit = max != null && max.doubleValue() == 0.0d;
                                if (!noMaxLimit) {
                                    ResDepositValidation.Data data4 = depositFragment.validation;
                                    Double max2 = data4.getMax();
                                    // With a maximum of 10000, an amount of 12000 fails with
                                    // maxMessage; a null maximum also skips this check.
                                    if (max2 != null && amount > max2.doubleValue()) {
                                        ResDepositValidation.Data data5 = depositFragment.validation;
                                        String maxMessage = data5.getMaxMessage();
                                        String str4 = "";
                                        depositFragment.showErrorMessage(maxMessage != null ? maxMessage : str4);
                                        isValid = false;
                                    }
                                }
                            }
                        }
                    }
                }
                if (isValid) {
                    // When tv_applied_promocode_deposit holds non-blank text, the code is
                    // re-checked instead of being submitted here; otherwise submitDeposit runs at
                    // once.
                    boolean hasPromocode = StringsKt.trim(((TextView) depositFragment.findCachedView(R.id.tv_applied_promocode_deposit)).getText().toString()).toString().length() > 0;
                    if (hasPromocode) {
                        depositFragment.postStepOnUiCompat();
                        DepositFragment depositFragment3 = depositFragment;
                        TextView textView = null;
                        View view2 = depositFragment3.getView();
                        if (view2 != null) {
                            textView = (TextView) view2.findViewById(R.id.tv_applied_promocode_deposit);
                        }
                        View view3 = depositFragment3.getView();
                        EditText editText = view3 != null ? (EditText) view3.findViewById(R.id.edt_deposit_amount) : null;
                        DepositPresenter presenter = depositFragment3.getPresenter();
                        String str = String.valueOf(textView != null ? textView.getText() : null);
                        // Sends the trimmed code as the promocode and the trimmed amount text in
                        // the third position, tagged with DepositFragment.class.
                        presenter.checkPromocode(null, StringsKt.trim(str).toString(), StringsKt.trim(String.valueOf(editText != null ? editText.getText() : null)).toString(), null, DepositFragment.class);
                        return;
                    }
                    depositFragment.submitDeposit();
                    return;
                }
                return;
            default:
                ResDepositValidation.Data data6 = depositFragment.validation;
                // Nothing happens when the validation data or its minimum is missing.
                if (data6 != null) {
                    Number min2 = data6.getMin();
                    if (min2 != null) {
                        double doubleValue2 = min2.doubleValue();
                        try {
                            DepositFragment depositFragment4 = depositFragment;
                            // An empty field shows the prompt. parseDouble then throws on the
                            // empty text, and the catch only logs it.
                            if (String.valueOf(((TextInputEditText) depositFragment4.findCachedView(R.id.edt_deposit_amount)).getText()).equals("")) {
                                depositFragment4.showErrorMessage("Please enter amount.");
                            }
                            // This parse accepts decimal amounts such as "99.5".
                            if (Double.parseDouble(String.valueOf(((TextInputEditText) depositFragment4.findCachedView(R.id.edt_deposit_amount)).getText())) >= doubleValue2) {
                                depositFragment4.openPromocodeSheet();
                                return;
                            }
                            // With a minimum of 100, "99.5" lands here, while "100" opens the
                            // sheet.
                            String str5 = "Entered amount is less than min amount.";
                            depositFragment4.showErrorMessage(str5);
                            return;
                        } catch (Exception e) {
                            FormatUtils.log("Exception: DepositFrag - " + e.getMessage());
                            // Non-numeric text is only logged, and no message reaches the user.
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
