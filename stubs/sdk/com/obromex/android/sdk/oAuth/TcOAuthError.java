/*
 * Stand-in for the one-tap sign-in SDK's error result (package com.obromex, SDK not served).
 */
package com.obromex.android.sdk.oAuth;

public final class TcOAuthError {
    private final int errorCode;
    private final String errorMessage;

    public TcOAuthError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
