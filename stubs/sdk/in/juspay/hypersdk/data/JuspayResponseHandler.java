/*
 * Stand-in for the Juspay HyperSDK's response handler (in.juspay.hypersdk.data, not served by the
 * registry): how an event's receiver may answer the SDK.
 */
package in.juspay.hypersdk.data;

import org.json.JSONObject;

public interface JuspayResponseHandler {

    void onResponse(JSONObject response);
}
