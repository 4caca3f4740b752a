/*
 * Stand-in for Crashlytics' CommonUtils (com.google.firebase:firebase-crashlytics, not served):
 * only the emulator check the splash's root check uses.
 */
package com.google.firebase.crashlytics.internal.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public final class CommonUtils {

    private CommonUtils() {
    }

    /** True on an emulator: a generic build or an SDK product, or no Android id. */
    public static boolean isEmulator(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "sdk".equals(Build.PRODUCT) || "google_sdk".equals(Build.PRODUCT) || androidId == null
                || String.valueOf(Build.FINGERPRINT).startsWith("generic");
    }
}
