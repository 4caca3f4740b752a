/*
 * Schedules and shows a one-time reminder notification before a match starts.
 * MatchNotificationScheduler.schedule saves the match time and title as JSON in the
 * "MatchNotification" preferences under the key "Reminder_<matchId>". It then enqueues unique
 * WorkManager work that uses the same string as its name and tag, delayed until the chosen offset
 * before the start. When the work runs, doWork gets that key back from its tags, parses the JSON
 * and calls showNotification if whole minutes remain. The preferences entry is removed after every
 * run, so schedule must write it before the work fires.
 */
package com.tornera.fantasy.background
import com.google.gson.annotations.SerializedName

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.work.ExistingWorkPolicy
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.fantasy.sg11.R
import com.google.gson.Gson
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.main.SplashAct
import app.util.toTimeInMillis
import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import app.util.FormatUtils

/**
 * WorkManager calls doWork on a background thread; appContext supplies the preferences, the string
 * resources and the notification service.
 */
class MatchNotificationWorker(val appContext: Context, workerParams: WorkerParameters): Worker(appContext, workerParams) {

    /**
     * Always returns success, even when the entry is missing or cannot be parsed, so a failed
     * reminder is dropped rather than retried.
     */
    override fun doWork(): Result {
        // Picks out the key that schedule added as a tag and ignores any other tags on the
        // request.
        val tag = tags.find { it.startsWith("Reminder") }
        FormatUtils.log("doWork, reminderID= $tag")

        val preferences = appContext.getSharedPreferences("MatchNotification", Context.MODE_PRIVATE)
        val editor = preferences.edit()
        val prefsString = preferences.getString(tag, null)
        prefsString?.let {
           runCatching {
               val matchNotification = Gson().fromJson(it, MatchNotification::class.java)
               // Whole minutes left, truncated: a start 14 min 50 s away gives 14, and anything
               // under one minute gives 0, which skips the notification.
               val timeRemaining = (matchNotification.matchTimeInMillis - System.currentTimeMillis()) / 1000 / 60

               if (timeRemaining > 0)
                   showNotification(matchNotification, timeRemaining.toInt())
           }.onFailure {
               it.printStackTrace()
           }
        }
        // Clears the entry whether or not a notification was shown, so each stored entry is used
        // at most once.
        editor.remove(tag)
        editor.apply()
        return Result.success()
    }

    /**
     * Posts with the fixed id 987, so a newer reminder replaces one that is still shown; tapping
     * it opens SplashAct.
     */
    fun showNotification(matchNotification: MatchNotification, minutes: Int) {
        val intent = Intent(appContext, SplashAct::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)

        // pending intent to be opened on notification click
        val pendingIntent = PendingIntent.getActivity(
          /* context = */ appContext,
          /* requestCode = */ 987,
          /* intent = */ intent,
          /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // title, text, auto-cancel, small icon, click intent and channel
        val notificationBuilder = NotificationCompat.Builder(appContext, "March Reminders")
        notificationBuilder.setContentTitle(appContext.getString(R.string.match_notification_title))
        // Fills the body format with the stored match title and the minutes left.
        notificationBuilder.setContentText(appContext.getString(R.string.match_notification_body, matchNotification.shortName, minutes))
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSmallIcon(R.drawable.ic_notification_icon_sg11)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setChannelId("March Reminders")

        val notification = notificationBuilder.build()
        // Adds the default sound on top of whatever defaults the builder set.
        notification.defaults = notification.defaults or Notification.DEFAULT_SOUND
        val notificationManager =
            appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // From Android O a notification only appears if its channel exists, so the channel is
        // created with high importance before notify.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelName = "March Reminders"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val notificationChannel =
                NotificationChannel("March Reminders", channelName ,importance)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        notificationManager.notify(987, notification)
    }

    @Keep
    data class MatchNotification(

        @SerializedName("close_datetime")
        var matchTimeInMillis: Long,

        @SerializedName("short_name")
        var shortName: String
    )

    /**
     * Offset before match start at which the reminder fires: 900,000 ms or 1,800,000 ms.
     */
    @Keep
    enum class MatchNotificationType(val millis: Long) {
        @SerializedName("BEFORE_15_MINUTES")
        BEFORE_15_MINUTES(TimeUnit.MILLISECONDS.convert(15, TimeUnit.MINUTES)),

        @SerializedName("BEFORE_30_MINUTES")
        BEFORE_30_MINUTES(TimeUnit.MILLISECONDS.convert(30, TimeUnit.MINUTES))
    }

    object MatchNotificationScheduler {

        fun schedule(context: Context, matchModel: MatchModel, type: MatchNotificationType) {
            val preferences = context.getSharedPreferences("MatchNotification", Context.MODE_PRIVATE)
            val editor = preferences.edit()

            // Stores the start time and the title built from both team short names, which the
            // worker reads back by key.
            val matchNotification = MatchNotification(matchModel.matchStartTime.orEmpty().toTimeInMillis(), context.getString(R.string.match_title, matchModel.teamA?.teamShortName, matchModel.teamB?.teamShortName))
            // One string serves as preferences key, work tag and unique work name, linking the
            // stored data to its work request.
            val reminderTag = "Reminder_".plus(matchModel.matchId)

            editor.putString(reminderTag, Gson().toJson(matchNotification))
            editor.apply()

            val workerBuilder = OneTimeWorkRequest.Builder(MatchNotificationWorker::class.java)

            // Delay in whole minutes until the offset before start: for a start 60 minutes away
            // with BEFORE_15_MINUTES, (3,600,000 − 900,000) / 60,000 = 45; matchStartTime must be
            // non-null or !! throws.
            val timeRemaining = (matchModel.matchStartTime!!.toTimeInMillis() - System.currentTimeMillis() - type.millis) / 1000 / 60

            // initial delay of the work spec, rejected if it would overflow
            workerBuilder.setInitialDelay(timeRemaining, TimeUnit.MINUTES)
            require(Long.MAX_VALUE - System.currentTimeMillis() > TimeUnit.MINUTES.toMillis(timeRemaining)) {
                "The given initial delay is too large and will cause an overflow!"
            }
            workerBuilder.addTag(reminderTag)
            val workRequest = workerBuilder.build()

            // REPLACE cancels any pending reminder for the same match, so rescheduling keeps only
            // the latest request.
            WorkManager.getInstance(context).enqueueUniqueWork(
                reminderTag,
                ExistingWorkPolicy.REPLACE,
                listOf(workRequest))


        }
    }
}
