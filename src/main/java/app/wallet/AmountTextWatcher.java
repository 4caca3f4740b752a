/*
 * Watches the withdrawal amount field of a WithdrawFragment and keeps its text a usable amount. A
 * lone dot is removed, decimals are cut to two, and a second dot or an amount above the validation
 * maximum or the available balance has the offending edit taken out again. onTextChanged records
 * where the last edit began and how many characters it inserted, and afterTextChanged uses that to
 * undo just that edit. Once the text settles, the tax and amount labels are updated, a TDS
 * calculation is requested when the amount exceeds the fragment's tax-free amount, and the proceed
 * button is enabled only for a nonzero amount with a positive balance.
 */
package app.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.util.FormatUtils;
import app.presenter.WithdrawSignUpCallback;

import com.fantasy.sg11.R;
import com.google.android.material.textfield.TextInputEditText;
import com.tornera.fantasy.api.model.profile.request.ReqWithdrawAmount;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import com.tornera.fantasy.api.service.ProfileModule;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import retrofit2.Call;

public final class AmountTextWatcher implements TextWatcher {
    public final WithdrawFragment fragment;
    /**
     * Start offset of the latest change, as reported by onTextChanged.
     */
    private int editStart;
    /**
     * Number of characters the latest change inserted; it equals the whole text length when the
     * text was replaced at once, and is 0 for a pure deletion.
     */
    private int editCount;

    public AmountTextWatcher(WithdrawFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int indexOf;
        String input = String.valueOf(editable);
        // Used as a boolean flag (1 or 0) when deciding whether the proceed button can be enabled.
        int canEnable = 1;
        int editStart = this.editStart;
        int editCount = this.editCount;
        // A text made of a dot alone is emptied and the method returns, so the labels and the
        // button are not updated in this call.
        if (Intrinsics.areEqual((Object) input, (Object) ".")) {
            if (editable != null) {
                editable.replace(0, 1, "");
            }
            return;
        } else if (input.length() > 0) {
            WithdrawFragment fragment = this.fragment;
            int length = input.length();
            int dotCount = 0;
            // Counts dots across the whole text, not just the inserted part, so a pasted text with
            // two dots is caught too.
            for (int i = 0; i < length; i++) {
                if (input.charAt(i) == '.') {
                    dotCount++;
                }
            }
            // only one decimal point is allowed
            if (dotCount > 1) {
                // The typed part is taken out again; a text set whole (a paste) loses its last
                // character instead.
                boolean typedInside = editCount < input.length();
                // Example: typing a dot at index 4 of "12.5" gives "12.5." with editStart 4 and
                // editCount 1, so typedInside is true, the result is "12.5" and the cursor goes
                // back to index 4.
                String trimmed = typedInside ? input.substring(0, editStart) + input.substring(editStart + editCount) : StringsKt.dropLast(input, 1);
                ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setText(trimmed);
                ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setSelection(typedInside ? editStart : trimmed.length());
                // Returning here skips the label, TDS and button updates for this call.
                return;
            } else {
                String amountText = input;
                indexOf = amountText.indexOf('.');
                // keep at most two decimal places
                if (indexOf != -1 && amountText.length() - indexOf > 3) {
                    // Example: for "3.14159" the dot is at index 1 and 7 - 1 = 6 > 3, so the text
                    // becomes substring(0, 4), "3.14", with the cursor at its end.
                    amountText = amountText.substring(0, indexOf + 3);
                    Intrinsics.checkNotNullExpressionValue(amountText, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                    ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setText(amountText);
                    ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setSelection(amountText.length());
                }
                // Text that does not parse as a double skips the limit check but still reaches the
                // label updates below.
                Double amount = StringsKt.toDoubleOrNull(amountText);
                if (amount != null) {
                    double doubleValue = amount.doubleValue();
                    ResDepositValidation.Data data = fragment.validation;
                    if (data != null) {
                        Double max = data.getMax();
                        // A missing maximum counts as Double.MAX_VALUE, leaving only the balance
                        // as a limit; the amount may equal either bound but not exceed it.
                        if (((Number) doubleValue).doubleValue() > (max != null ? max.doubleValue() : Double.MAX_VALUE) || doubleValue > ((Number) fragment.availableBalance.getValue()).doubleValue()) {
                            // The typed part is taken out again; a text set whole (a paste)
                            // loses its last character instead.
                            int end = Math.min(editStart + editCount, amountText.length());
                            int start = Math.min(editStart, end);
                            // Both offsets are clamped because the text may have been shortened
                            // above after the edit was recorded; an edit that inserted nothing
                            // falls back to dropping the last character. Example: with a balance
                            // of 500, typing "1" after "500" gives editStart 3 and editCount 1, so
                            // end 4, start 3, and the text returns to "500".
                            boolean typedInside = end > start && end - start < amountText.length();
                            String trimmed = typedInside ? amountText.substring(0, start) + amountText.substring(end) : StringsKt.dropLast(amountText, 1);
                            ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setText(trimmed);
                            ((TextInputEditText) fragment.findCachedView(R.id.edt_withdraw_amount)).setSelection(typedInside ? start : trimmed.length());
                        }
                    } else {
                        // Reached only for a non-empty parsable amount when the fragment's
                        // validation data was never set; the call throws.
                        Intrinsics.throwUninitializedPropertyAccessException("validation");
                        throw null;
                    }
                }
            }
        }
        // The field is read again instead of using input, since the steps above may have replaced
        // its text.
        Editable text = ((TextInputEditText) this.fragment.findCachedView(R.id.edt_withdraw_amount)).getText();
        // An empty field resets both labels to "0" and hides the TDS explanation group (visibility
        // 8 is View.GONE).
        if (String.valueOf(text).length() == 0) {
            ((TextView) this.fragment.findCachedView(R.id.tv_withdraw_amount)).setText("0");
            ((TextView) this.fragment.findCachedView(R.id.tv_amount_tax_to_govt)).setText("0");
            ((Group) this.fragment.findCachedView(R.id.gv_how_tds_calculated)).setVisibility(8);
        }
        if (String.valueOf(text).length() > 0) {
            // At or below the tax-free amount no tax applies: the withdraw label shows the
            // formatted amount and the tax label shows "0".
            if (Double.parseDouble(String.valueOf(text)) <= ((double) this.fragment.taxFreeAmount)) {
                ((TextView) this.fragment.findCachedView(R.id.tv_withdraw_amount)).setText(this.fragment.getString(R.string.balance_text, FormatUtils.formatAmount(String.valueOf(text))));
                ((TextView) this.fragment.findCachedView(R.id.tv_amount_tax_to_govt)).setText("0");
                ((Group) this.fragment.findCachedView(R.id.gv_how_tds_calculated)).setVisibility(8);
            } else {
                ((Group) this.fragment.findCachedView(R.id.gv_how_tds_calculated)).setVisibility(0);
                // Above the tax-free amount the TDS group is shown (visibility 0 is View.VISIBLE),
                // and a new request holding the amount is stored on the fragment as
                // lastWithdrawRequest before the call is made.
                float parseFloat = Float.parseFloat(String.valueOf(text));
                this.fragment.lastWithdrawRequest = new ReqWithdrawAmount();
                this.fragment.lastWithdrawRequest.setWithdraw_amount(parseFloat);
                WithdrawSignUpCallback withdrawModel = this.fragment.withdrawModel;
                if (withdrawModel != null) {
                    ReqWithdrawAmount withdrawAmount = this.fragment.lastWithdrawRequest;
                    Intrinsics.checkNotNull(withdrawAmount);
                    ProfileModule module = withdrawModel.resolveHelper().getServices().getProfileModule();
                    Intrinsics.checkNotNull(module);
                    Call tdsCalculations = module.getTdsCalculations(withdrawAmount);
                    // The result goes to withdrawModel through an ApiCallback tagged 105; this
                    // path does not set the amount or tax labels itself.
                    tdsCalculations.enqueue(new ApiCallback<>(withdrawModel, 105));
                    ApiClient.trackCall(WithdrawFragment.class.getSimpleName(), tdsCalculations);
                } else {
                    // Throws when the fragment's withdrawModel was never set.
                    Intrinsics.throwUninitializedPropertyAccessException("withdrawModel");
                    throw null;
                }
            }
        }
        TextView btn_proceed_withdraw = (TextView) this.fragment.findCachedView(R.id.btn_proceed_withdraw);
        boolean z = false;
        if (!TextUtils.isEmpty(((TextInputEditText) this.fragment.findCachedView(R.id.edt_withdraw_amount)).getText())) {
            Editable text2 = ((TextInputEditText) this.fragment.findCachedView(R.id.edt_withdraw_amount)).getText();
            Double enteredAmount = StringsKt.toDoubleOrNull(String.valueOf(text2));
            // A zero amount such as "0" or "0.00" keeps the button disabled, while text that does
            // not parse (null) passes this test.
            if ((enteredAmount == null || ((Number) enteredAmount).doubleValue() != 0.0d)) {
                // A balance of zero or less keeps the button disabled whatever the amount.
                if (!(((Number) this.fragment.availableBalance.getValue()).doubleValue() > 0.0d)) {
                    canEnable = 0;
                }
                if (canEnable != 0) {
                    z = true;
                }
            }
        }
        btn_proceed_withdraw.setEnabled(z);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Only the latest change is kept; afterTextChanged reads these two values for the same
        // edit.
        this.editStart = start;
        this.editCount = count;
    }
}
