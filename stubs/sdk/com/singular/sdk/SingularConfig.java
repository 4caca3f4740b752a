/* Stand-in for the Singular SDK's config (com.singular.sdk, not served): keys and the link handler. */
package com.singular.sdk;

import android.content.Intent;

public final class SingularConfig {

    final String apiKey;
    final String secret;
    Intent linkIntent;
    SingularLinkHandler linkHandler;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
        this.secret = secret;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        this.linkIntent = intent;
        this.linkHandler = handler;
        return this;
    }
}
