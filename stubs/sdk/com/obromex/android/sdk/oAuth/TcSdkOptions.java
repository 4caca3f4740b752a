/*
 * Stand-in for the one-tap sign-in SDK's options (package com.obromex, SDK not served): keeps the
 * context and callback; the button look settings have nothing to draw here.
 */
package com.obromex.android.sdk.oAuth;

import android.content.Context;

public final class TcSdkOptions {
    final Context context;
    final TcOAuthCallback callback;

    TcSdkOptions(Context context, TcOAuthCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public static final class Builder {
        private final Context context;
        private final TcOAuthCallback callback;

        public Builder(Context context, TcOAuthCallback callback) {
            this.context = context;
            this.callback = callback;
        }

        public Builder buttonColor(int color) {
            return this;
        }

        public Builder buttonTextColor(int color) {
            return this;
        }

        public Builder loginTextPrefix(int prefix) {
            return this;
        }

        public Builder ctaText(int ctaText) {
            return this;
        }

        public Builder buttonShapeOptions(int shape) {
            return this;
        }

        public Builder footerType(int footerType) {
            return this;
        }

        public TcSdkOptions build() {
            return new TcSdkOptions(context, callback);
        }
    }
}
