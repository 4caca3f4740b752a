/*
 * Stand-in for the Juspay HyperSDK's entry point (in.juspay.services, not served by the registry).
 * initiate only records the payload and marks the instance initialised: no payment page is ever
 * opened, so no payment event ("process_result") is sent and nothing is charged.
 */
package in.juspay.services;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

import org.json.JSONObject;

public class HyperServices {

    private JSONObject initiatePayload;

    public HyperServices(FragmentActivity activity) {
    }

    public void initiate(JSONObject payload, HyperPaymentsCallbackAdapter callback) {
        this.initiatePayload = payload;
    }

    public boolean isInitialised() {
        return initiatePayload != null;
    }

    /** Nothing of the SDK is on screen, so it never consumes a back press. */
    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
