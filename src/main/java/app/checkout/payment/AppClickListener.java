/*
 * Handles taps with one listener whose kind picks the branch: 0 is a choice in the UPI app list,
 * and any other kind is a tap on a prediction option. The three Object fields are cast per branch,
 * so the caller must pass matching types or the cast throws ClassCastException. The "More" entry
 * opens a bottom sheet of the remaining apps, and any other app starts a UPI intent payment with
 * that app's id, icon and name.
 */
package app.checkout.payment;

import android.view.View;

import com.cashfree.pg.core.api.state.PaymentMode;
import com.cashfree.pg.core.api.ui.PaymentInitiationData;
import com.cashfree.pg.core.api.utils.AnalyticsUtil;
import com.cashfree.pg.core.api.utils.CFUPIApp;
import com.cashfree.pg.core.hidden.analytics.UserEvents;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity;
import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import java.util.ArrayList;

import app.bookui.PredictionListAdapter;
import app.ui.click.UpiBottomSheet;
import callbacks.UpiSheetCallback;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class AppClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;
    public final Object data;

    public AppClickListener(int kind, Object owner, Object extra, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
        this.data = data;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object data = this.data;
        Object extra = this.extra;
        Object owner = this.owner;
        switch(kind) {
            case 0: {
                UpiModeHolder upiModeHolder = (UpiModeHolder)owner;
                CFUPIApp upiApp = (CFUPIApp)extra;
                ArrayList upiApps = (ArrayList)data;
                // Logged before branching, so the "More" entry is recorded too.
                AnalyticsUtil.addEvent(UserEvents.cfevent_payment_method_select, new PaymentErrorMap(upiApp));
                UpiModeHolder.UpiHost upiHost = upiModeHolder.host;
                // contentEquals is an exact, case-sensitive match against the text "More".
                if(upiApp.getAppId().contentEquals("More")) {
                    // The list is copied so removing index 5 leaves the caller's list as it was;
                    // the list must hold at least six entries or remove throws
                    // IndexOutOfBoundsException.
                    ArrayList remainingApps = new ArrayList(upiApps);
                    remainingApps.remove(5);
                    OrderDetails orderDetails = upiModeHolder.orderDetails;
                    CashfreeNativeCheckoutActivity checkoutActivity = (CashfreeNativeCheckoutActivity)upiHost;
                    // A sheet still showing from an earlier tap is dismissed before the field is
                    // replaced, so only the new one stays open.
                    if(checkoutActivity.D != null && checkoutActivity.D.isShowing()) {
                        checkoutActivity.D.dismiss();
                    }
                    UpiSheetCallback sheetCallback = new UpiSheetCallback(checkoutActivity);
                    UpiBottomSheet upiBottomSheet = new UpiBottomSheet(checkoutActivity, remainingApps, orderDetails, checkoutActivity.C, sheetCallback);
                    checkoutActivity.D = upiBottomSheet;
                    // Showing a dialog on a finishing or destroyed activity fails, so the sheet is
                    // only shown while the activity is alive.
                    if(!checkoutActivity.isFinishing() && !checkoutActivity.isDestroyed()) {
                        upiBottomSheet.show();
                    }
                }
                else {
                    PaymentMode paymentMode = PaymentMode.UPI_INTENT;
                    String appId = upiApp.getAppId();
                    String base64Icon = upiApp.getBase64Icon();
                    String displayName = upiApp.getDisplayName();
                    PaymentInitiationData paymentInitiationData = new PaymentInitiationData(paymentMode);
                    paymentInitiationData.setId(appId);
                    paymentInitiationData.setImageRawData(base64Icon);
                    paymentInitiationData.setName(displayName);
                    // The holder's active flag decides whether the chosen app is saved as a
                    // payment method.
                    paymentInitiationData.setSaveMethod(upiModeHolder.active);
                    ((CashfreeNativeCheckoutActivity)upiHost).b.t(paymentInitiationData);
                }
                break;
            }
            default: {
                ObjectRef yesBidOption = (ObjectRef)owner;
                PredictionListAdapter predictionListAdapter = (PredictionListAdapter)extra;
                PredictionListingItemDTO prediction = (PredictionListingItemDTO)data;
                // The option is read from the shared reference at tap time, so a value set after
                // this listener was built is used. When it is still null, the tap does nothing.
                PredictionListingItemDTO.Option option = (PredictionListingItemDTO.Option)yesBidOption.a;
                if(option != null) {
                    predictionListAdapter.onOptionClick.onOptionSelected(option, prediction);
                    return;
                }
                break;
            }
        }
    }
}
