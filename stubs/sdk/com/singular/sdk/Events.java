/* Stand-in for the Singular SDK's standard event names (com.singular.sdk, not served): those the app sends. */
package com.singular.sdk;

public enum Events {
    sngLogin
}
