/*
 * Stand-in for the one-tap sign-in SDK's success result (package com.obromex, SDK not served):
 * the authorization code the app sends to its backend.
 */
package com.obromex.android.sdk.oAuth;

public final class TcOAuthData {
    private final String authorizationCode;

    public TcOAuthData(String authorizationCode) {
        this.authorizationCode = authorizationCode;
    }

    public String getAuthorizationCode() {
        return authorizationCode;
    }
}
