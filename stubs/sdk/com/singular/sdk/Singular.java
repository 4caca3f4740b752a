/*
 * Stand-in for the Singular attribution SDK (com.singular.sdk, not served): init keeps the config,
 * and resolves the Singular link the launching intent carries (its data URI) to the config's
 * handler; events, revenue and the user id are kept in memory, with nowhere to report to.
 */
package com.singular.sdk;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.net.Uri;

public final class Singular {

    private static SingularConfig config;
    private static String customUserId;
    /** Events recorded since start, in order ("name" or "name:currency:amount" for revenue). */
    public static final List<String> events = new ArrayList<>();

    private Singular() {
    }

    public static synchronized boolean init(Context context, SingularConfig singularConfig) {
        config = singularConfig;
        if (singularConfig.linkHandler != null && singularConfig.linkIntent != null) {
            Uri data = singularConfig.linkIntent.getData();
            if (data != null) {
                singularConfig.linkHandler.onResolved(new SingularLinkParams(data.toString(), data.getQueryParameter("_p"), false));
            }
        }
        return true;
    }

    public static synchronized boolean event(String name) {
        events.add(name);
        return config != null;
    }

    public static synchronized boolean customRevenue(String name, String currency, double amount) {
        events.add(name + ":" + currency + ":" + amount);
        return config != null;
    }

    public static synchronized void setCustomUserId(String id) {
        customUserId = id;
    }

    public static synchronized String getCustomUserId() {
        return customUserId;
    }
}
