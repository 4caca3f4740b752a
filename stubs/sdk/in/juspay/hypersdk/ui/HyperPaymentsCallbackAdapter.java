/*
 * Stand-in for the Juspay HyperSDK's event callback (in.juspay.hypersdk.ui, not served by the
 * registry): receives the SDK's events ("hide_loader", "process_result", ...) as JSON.
 */
package in.juspay.hypersdk.ui;

import in.juspay.hypersdk.data.JuspayResponseHandler;

import org.json.JSONObject;

public abstract class HyperPaymentsCallbackAdapter {

    public abstract void onEvent(JSONObject event, JuspayResponseHandler handler);
}
