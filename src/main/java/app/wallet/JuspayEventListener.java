/*
 * Turns Juspay HyperSDK payment events into DepositFragment UI actions. A hide_loader event hides
 * the loader. A process_result event reads the top-level error flag and the payload status; on
 * error the loader is hidden and the status picks a result dialog. Other event names are ignored,
 * and an Exception raised while handling an event is logged rather than passed back to the SDK.
 */
package app.wallet;

import android.util.Log;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class JuspayEventListener extends HyperPaymentsCallbackAdapter {
    public final DepositFragment fragment;

    public JuspayEventListener(DepositFragment depositFragment) {
        this.fragment = depositFragment;
    }

    @Override // in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter
    public final void onEvent(JSONObject jsonObject, JuspayResponseHandler juspayResponseHandler) {
        Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
        // An error is caught and logged, the event dropped and the loader hidden. This covers a
        // missing "event" key, or a missing payload, where optJSONObject returns null and
        // optString then throws.
        try {
            String string = jsonObject.getString("event");
            boolean isHideLoader = Intrinsics.areEqual(string, "hide_loader");
            DepositFragment depositFragment = this.fragment;
            if (isHideLoader) {
                depositFragment.hideLoader();
                return;
            }
            if (Intrinsics.areEqual(string, "process_result")) {
                // optBoolean gives false when the key is absent, so a missing flag takes the
                // no-error path.
                boolean hasError = jsonObject.optBoolean("error");
                String status = jsonObject.optJSONObject("payload").optString("status");
                // On the no-error path, statuses other than charged return without hiding the
                // loader; cod_initiated only logs.
                if (!hasError) {
                    if (Intrinsics.areEqual(status, "charged")) {
                        depositFragment.onPaymentCharged();
                        depositFragment.getPresenter();
                        Intrinsics.throwUninitializedPropertyAccessException("orderId");
                        throw null;
                    } else {
                        if (Intrinsics.areEqual(status, "cod_initiated")) {
                            Log.d("depostFrag", "CODInitiated");
                            return;
                        }
                        return;
                    }
                }
                // On error the loader is hidden first, including for statuses that show no dialog.
                depositFragment.hideLoader();
                if (status != null) {
                    // Each case value is compared with status.hashCode() and then confirmed with
                    // equals, so only an exact status string selects a branch.
                    switch (status.hashCode()) {
                        case -1875974461:
                            if (status.equals("authorization_failed")) {
                                // authorization_failed, authentication_failed, user_aborted and
                                // api_failure all pass 2; authorizing and pending_vbv pass 3.
                                DepositFragment.showDepositResultDialog(depositFragment, 2, null, 6);
                                break;
                            }
                            break;
                        case -592873500:
                            if (status.equals("authentication_failed")) {
                                DepositFragment.showDepositResultDialog(depositFragment, 2, null, 6);
                                break;
                            }
                            break;
                        case 330873691:
                            if (status.equals("user_aborted")) {
                                DepositFragment.showDepositResultDialog(depositFragment, 2, null, 6);
                                break;
                            }
                            break;
                        case 722587238:
                            if (status.equals("authorizing")) {
                                DepositFragment.showDepositResultDialog(depositFragment, 3, null, 6);
                                break;
                            }
                            break;
                        case 1039967579:
                            if (status.equals("backpressed")) {
                                // backpressed, like any unlisted status, shows no dialog; only the
                                // loader was hidden.
                                break;
                            }
                            break;
                        case 1113644194:
                            if (status.equals("pending_vbv")) {
                                DepositFragment.showDepositResultDialog(depositFragment, 3, null, 6);
                                break;
                            }
                            break;
                        case 1722194021:
                            if (status.equals("api_failure")) {
                                DepositFragment.showDepositResultDialog(depositFragment, 2, null, 6);
                                break;
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("depostFrag", "Failed to handle HyperSDK event", e);
            this.fragment.hideLoader();
        }
    }
}
