/*
 * Lists the four outcomes a permission request can end in.
 */
package com.obromex.android.sdk.common.callVerification;

public enum RequestPermissionHandler$Status {
    GRANTED,
    UN_GRANTED,
    TEMPORARY_DENIED,
    PERMANENT_DENIED
}
