/*
 * Handles the dismiss action for a notification by recording its id in a persistent set and then
 * cancelling it. Ids are stored as strings under "dismissed_ids" in "notification_prefs", and a
 * missing id extra falls back to 1.
 */
package com.tornera.fantasy.background.receivers

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationActionReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Broadcasts with any other action are ignored.
        if (intent?.action == "ACTION_DISMISS_NOTIFICATION") {
            val notificationId = intent.getIntExtra("notification_id", 1)

            val sharedPreferences =
                context?.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE)

            // Copies the stored set, because the set returned by getStringSet must not be modified
            // in place.
            val dismissedIds = sharedPreferences?.getStringSet(
                "dismissed_ids",
                mutableSetOf()
            )?.toMutableSet() ?: mutableSetOf()

            dismissedIds.add(notificationId.toString())

            sharedPreferences?.edit()?.putStringSet("dismissed_ids", dismissedIds)
                ?.apply()

            // Get the NotificationManager
            val notificationManager =
                context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Dismiss the notification
            notificationManager.cancel(notificationId)
        }
    }
}
