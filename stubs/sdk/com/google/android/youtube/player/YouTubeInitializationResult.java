/*
 * Stand-in for the YouTube Android Player API's initialisation results (not served): the results the
 * app tells apart, and b(activity, intent), the click action of the remedy dialog (starts the intent
 * for request code 1, which LiveMatchAct answers by initialising the player again).
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

public enum YouTubeInitializationResult {
    SUCCESS,
    INTERNAL_ERROR,
    SERVICE_MISSING,
    SERVICE_VERSION_UPDATE_REQUIRED,
    SERVICE_DISABLED;

    public static DialogInterface.OnClickListener b(Activity activity, Intent intent) {
        return (dialog, which) -> {
            if (intent != null) {
                activity.startActivityForResult(intent, 1);
            }
            dialog.dismiss();
        };
    }
}
