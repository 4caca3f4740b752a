/*
 * Turns a START_TIMER broadcast into a start of NotificationTimerService, passing on the
 * notification id the broadcast carries. A null intent, any other action, or a missing id is
 * ignored. On API 26 and later the service is started as a foreground service and any failure is
 * caught and logged. Older versions use a plain startService call.
 */
package com.tornera.fantasy.background.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.content.ContextCompat;

/**
 * Starts the {@link NotificationTimerService} for the notification id carried by
 * the START_TIMER action.
 */
public final class BootSafeReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null && "com.tornera.START_TIMER".equals(intent.getAction())) {
            // -1 marks a missing extra, so an id of exactly -1 is treated as absent and nothing is
            // started.
            int notificationId = intent.getIntExtra("notification_id", -1);
            if (notificationId != -1) {
                Intent serviceIntent = new Intent(context, NotificationTimerService.class);
                serviceIntent.putExtra("notification_id", notificationId);
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= Build.VERSION_CODES.O) {
                    // Failures to start the service are only logged on API 26+
                    try {
                        if (sdkInt >= Build.VERSION_CODES.O) {
                            // Under the platform's foreground-service rules, the started service
                            // must call startForeground within the system's time limit, or the
                            // system stops it.
                            ContextCompat.startForegroundService(context, serviceIntent);
                        } else {
                            context.startService(serviceIntent);
                        }
                    } catch (Exception e) {
                        Log.e("BootSafeReceiver", "Failed to start service: " + e.getMessage());
                    }
                } else {
                    // Unlike the API 26+ branch, nothing is caught here, so an exception from
                    // startService propagates out of onReceive.
                    context.startService(serviceIntent);
                }
            }
        }
    }
}
