/*
 * Stand-in for the one-tap sign-in SDK (package com.obromex, SDK not served). There is no sign-in
 * app on this machine: the flow is usable only when a test says so (setUsable), and then
 * getAuthorizationCode answers the callback with the code a test set (setAuthorizationCode), as the
 * SDK does once the user consents. Missing PKCE challenge, state or scopes fail as the SDK does.
 */
package com.obromex.android.sdk.oAuth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

public final class TcSdk {

    private static volatile boolean usable;
    private static volatile String authorizationCode;
    private static TcSdk instance;

    private final TcSdkOptions options;
    private String codeChallenge;
    private String oAuthState;
    private String[] oAuthScopes;

    private TcSdk(TcSdkOptions options) {
        this.options = options;
    }

    /** Whether a signed-in one-tap app is on the device (tests set it; off by default). */
    public static void setUsable(boolean isUsable) {
        usable = isUsable;
    }

    /** The code the next consent hands back (tests set it). */
    public static void setAuthorizationCode(String code) {
        authorizationCode = code;
    }

    public static synchronized void init(TcSdkOptions tcSdkOptions) {
        instance = new TcSdk(tcSdkOptions);
    }

    public static synchronized TcSdk getInstance() {
        if (instance == null) {
            throw new RuntimeException("TcSdk not initialised");
        }
        return instance;
    }

    public static synchronized void clear() {
        instance = null;
    }

    public boolean isOAuthFlowUsable() {
        return usable;
    }

    public void setCodeChallenge(String challenge) {
        codeChallenge = challenge;
    }

    public void setOAuthState(String state) {
        oAuthState = state;
    }

    public void setOAuthScopes(String[] scopes) {
        oAuthScopes = scopes;
    }

    public void getAuthorizationCode(Fragment fragment) {
        final TcOAuthCallback callback = options.callback;
        final Object result;
        if (!usable) {
            result = new TcOAuthError(1, "one-tap sign-in is not available on this device");
        } else if (codeChallenge == null || oAuthState == null || oAuthScopes == null || oAuthScopes.length == 0) {
            result = new TcOAuthError(2, "code challenge, state and scopes are required");
        } else if (authorizationCode == null) {
            result = new TcOAuthError(3, "the user declined");
        } else {
            result = new TcOAuthData(authorizationCode);
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result instanceof TcOAuthData) {
                callback.onSuccess((TcOAuthData) result);
            } else {
                callback.onFailure((TcOAuthError) result);
            }
        });
    }

    /** The consent screen is answered in getAuthorizationCode, so there is no result to take. */
    public void onActivityResultObtained(Activity activity, int requestCode, int resultCode, Intent data) {
    }
}
