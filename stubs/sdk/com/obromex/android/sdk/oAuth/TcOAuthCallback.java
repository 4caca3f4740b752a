/*
 * Stand-in for the one-tap sign-in SDK's result callback (package com.obromex, SDK not served):
 * what LoginFragment hands the SDK through TcSdkOptions.
 */
package com.obromex.android.sdk.oAuth;

public interface TcOAuthCallback {
    void onSuccess(TcOAuthData tcOAuthData);

    void onFailure(TcOAuthError tcOAuthError);

    void onVerificationRequired(TcOAuthError tcOAuthError);
}
