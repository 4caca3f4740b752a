/*
 * Dispatches one click to one of two handlers chosen by which, and casts the other three
 * constructor arguments to the types that branch needs. Code 0 reads the inputs of an EMI card row
 * and logs payment analytics. It then builds a Cashfree EMI card payment using the tenure of the
 * chosen scheme and hands it to the checkout activity. Any other code forwards the selected
 * prediction option to its adapter's option callback. Callers must pass objects that match the
 * branch, because each branch casts without checking.
 */
package app.emi;

import android.view.View;

import com.cashfree.pg.core.api.emicard.CFEMICard;
import com.cashfree.pg.core.api.emicard.CFEMICardPayment;
import com.cashfree.pg.core.api.exception.CFInvalidArgumentException;
import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.Scheme;
import com.cashfree.pg.core.hidden.utils.CardUtil;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import controller.CheckoutController;
import controller.PaymentEventParams;
import app.checkout.payment.EmiPaymentMode;
import app.bookui.PredictionListAdapter;
import kotlin.jvm.internal.Intrinsics;
import runtime.ValueHolder;

// Shared click listener; "which" selects the handler that runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 is the EMI pay action, and every other value is the prediction option
     * action.
     */
    public final int which;
    /**
     * For code 0 this is the EmiOptionAdapter; otherwise it is a ValueHolder whose value is the
     * selected prediction option.
     */
    public final Object target;
    /**
     * For code 0 this is the CardViewHolder whose inputs are read; otherwise it is the
     * PredictionListAdapter.
     */
    public final Object holder;
    /**
     * For code 0 this is the Scheme whose months become the EMI tenure; otherwise it is the
     * PredictionListingItemDTO passed to the callback.
     */
    public final Object item;

    public ActionClickListener(int which, Object target, Object holder, Object item) {
        this.which = which;
        this.target = target;
        this.holder = holder;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int which = this.which;
        Object item = this.item;
        Object holder = this.holder;
        Object target = this.target;
        switch (which) {
            case 0:
                EmiOptionAdapter emiOptionAdapter = (EmiOptionAdapter) target;
                EmiOptionAdapter.CardViewHolder cardViewHolder = (EmiOptionAdapter.CardViewHolder) holder;
                Scheme scheme = (Scheme) item;
                EmiPaymentMode.EmiCallbacks.PaymentCallback paymentCallback = emiOptionAdapter.paymentCallback;
                int months = scheme.getMonths();
                // Expiry text is split on the slash as MM/YY, so "07/29" gives month "07" and year
                // "29". updateButtonState enables the pay button only when this field is exactly
                // five characters and CardUtil accepts it as MM/YY.
                String[] split = cardViewHolder.expiryInput.getText().toString().split("/");
                String expiryMonth = split[0];
                String expiryYear = split[1];
                // The sanitised number, not the raw field text, is what goes into both the
                // analytics details and the card builder.
                String cardNumberSanitised = CardUtil.getCardNumberSanitised(cardViewHolder.cardNumberInput.getText().toString());
                String cardHolderName = cardViewHolder.cardHolderInput.getText().toString();
                String cvv = cardViewHolder.cvvInput.getText().toString();
                // The bank name is the nick of the EMI option the whole adapter was built for, not
                // something the user typed.
                String bankName = emiOptionAdapter.emiOption.getNick();
                EmiPaymentMode.EmiCardDetails cardDetails = new EmiPaymentMode.EmiCardDetails(cardHolderName, cardNumberSanitised, expiryMonth, expiryYear, cvv, bankName, months);
                // Requires the adapter's paymentCallback to be a CheckoutActivityHolder whose
                // activity is the native checkout activity, otherwise this cast throws.
                CashfreeNativeCheckoutActivity activity = (CashfreeNativeCheckoutActivity) ((CheckoutActivityHolder) paymentCallback).activity;
                activity.S();
                CheckoutController checkoutController = activity.b;
                checkoutController.getClass();
                // The same params are logged twice: as the pay event before building, and as the
                // started event only after both builders succeed.
                PaymentEventParams eventParams = new PaymentEventParams(cardDetails);
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_pay, eventParams);
                try {
                    // If either builder throws CFInvalidArgumentException, the stack trace is
                    // printed and the click ends with no payment handed over and no started event
                    // logged.
                    CFEMICard build = new CFEMICard.CFEMICardBuilder().setCardHolderName(cardHolderName).setCardNumber(cardNumberSanitised).setCardExpiryMonth(expiryMonth).setCardExpiryYear(expiryYear).setCVV(cvv).setBankName(bankName).setEMITenure(months).build();
                    CFEMICardPayment build2 = new CFEMICardPayment.CFEMICardPaymentBuilder().setSession(checkoutController.session).setCard(build).build();
                    AnalyticsUtil.addEvent(UserEvents.cfevent_payment_started, eventParams);
                    ((CashfreeNativeCheckoutActivity) checkoutController.checkoutHost).X(build2, new PaymentInitiationData(PaymentMode.EMI_CARD));
                    return;
                } catch (CFInvalidArgumentException e) {
                    e.printStackTrace();
                    return;
                }
            default:
                ValueHolder noBidOption = (ValueHolder) target;
                PredictionListAdapter predictionListAdapter = (PredictionListAdapter) holder;
                PredictionListingItemDTO prediction = (PredictionListingItemDTO) item;
                int viewKind = PredictionListAdapter.PredictionItemHolder.VIEW_KIND;
                // These null checks run before the option is read, so a null holder, adapter or
                // prediction throws here instead of failing later.
                Intrinsics.checkNotNullParameter(noBidOption, "$noBidOption");
                Intrinsics.checkNotNullParameter(predictionListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(prediction, "$prediction");
                // Nothing happens while the holder has no option yet; otherwise the option and its
                // prediction are passed to the adapter's onOptionClick callback.
                PredictionListingItemDTO.Option option = (PredictionListingItemDTO.Option) noBidOption.value;
                if (option != null) {
                    predictionListAdapter.onOptionClick.invoke(option, prediction);
                    return;
                }
                return;
        }
    }
}
