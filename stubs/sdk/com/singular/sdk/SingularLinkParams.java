/* Stand-in for the Singular SDK's resolved link (com.singular.sdk, not served). */
package com.singular.sdk;

import java.util.HashMap;

/**
 * Holds the resolved link's deeplink, passthrough and deferred flag as given; getUrlParameters
 * always returns a new, empty map.
 */
public final class SingularLinkParams {

    private final String deeplink;
    private final String passthrough;
    private final boolean deferred;

    public SingularLinkParams(String deeplink, String passthrough, boolean deferred) {
        this.deeplink = deeplink;
        this.passthrough = passthrough;
        this.deferred = deferred;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public boolean isDeferred() {
        return deferred;
    }

    public HashMap<String, String> getUrlParameters() {
        return new HashMap<>();
    }
}
