/*
 * Turns Firebase Cloud Messaging pushes into system notifications. onMessageReceived copies the
 * data payload into a Bundle and routes on sPushType. "sticky" pushes go to
 * showStickyNotification, which parses oMatchData through parseMatchData and fills a collapsed and
 * an expanded RemoteViews layout according to match status. It then loads team and player images
 * through Glide into CircleBitmapTarget and posts or re-posts under the payload's id as images
 * arrive. Upcoming sticky matches are also saved to the "timer_data" preferences, and an alarm is
 * set for BootSafeReceiver. Every other push becomes a plain notification that opens SplashAct
 * with the payload as extras, and the "dismissed_ids" set in "notification_prefs" suppresses
 * matches the user has dismissed.
 */
package com.tornera.fantasy.background.services

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.fantasy.sg11.R
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.ResNotificationCount
import com.tornera.fantasy.api.model.home.response.ResNotificationList
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.background.receivers.NotificationActionReceiver
import com.tornera.fantasy.main.SplashAct
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import network.AppPreferences
import app.notify.PlayerListUpdater
import app.notify.TaskCompleteHandler
import org.greenrobot.eventbus.EventBus
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.home.HomePresenter
import app.ui.form.NavigationState
import app.util.FormatUtils
import app.home2.HomeView

/**
 * lazyHelper builds a HomePresenter with this service as its view only on first access to its
 * value.
 */
class FcmService : FirebaseMessagingService(), HomeView {
    /**
     * Koin resolves the AppPreferences instance only when the value of this Lazy is first read.
     */
    @JvmField val lazyService: Lazy<AppPreferences> = inject()
    @JvmField val lazyHelper = lazy { HomePresenter(this) }
    /**
     * Runs when Firebase issues a new registration token, but reads the current token through
     * getToken rather than the p0 parameter. A failed fetch is only logged, and each topic
     * subscription logs whether it succeeded. The last call hands the completed token task to a
     * TaskCompleteHandler built with this service and 0.
     */
    override fun onNewToken(p0: String) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.w("FCMService", "Fetching FCM token failed", task.exception)
            }
        }
        FirebaseMessaging.getInstance().subscribeToTopic("All").addOnCompleteListener { task ->
            Log.d("FCMService", "Topic All subscribed: ${task.isSuccessful}")
        }
        FirebaseMessaging.getInstance().subscribeToTopic("Android").addOnCompleteListener { task ->
            Log.d("FCMService", "Topic Android subscribed: ${task.isSuccessful}")
        }
        FirebaseMessaging.getInstance().subscribeToTopic("Sticky").addOnCompleteListener { task ->
            Log.d("FCMService", "Topic Sticky subscribed: ${task.isSuccessful}")
        }
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(TaskCompleteHandler(this, 0))
    }

    /**
     * Flat form of one match built by parseMatchData, holding both teams in the teamA* and teamB*
     * fields. Team, toss and batting ids stay strings and are compared as strings to pick the
     * batting side and the toss icons.
     */
    data class MatchModelSticky(
        val title: String,
        val disc: String,
        val teamAShort: String,
        val teamAImage: String,
        val teamAScore: String,
        val teamBShort: String,
        val teamBImage: String,
        val teamBScore: String,
        val teamAid: String,
        val teamBid: String,
        val winnerTossId: String,
        val eTossWinnerAction: String,
        val currentBattingTeamId: String
    )

    /**
     * One entry of the aScorePoints array; showStickyNotification passes at most the first five on
     * for display.
     */
    data class PlayerModelSticky(@JvmField val name: String, val imageUrl: String, @JvmField val points: Int)

    /**
     * The whole body runs inside a try, so any exception, such as a malformed date or a JSON
     * element that is not an object, only prints a stack trace and that push shows nothing
     * further.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        FormatUtils.logDebug("Token: onMessageReceived")


        try {
            // Posted before any parsing, so subscribers hear of every push, including pushes that
            // later fail.
            EventBus.getDefault().post(NavigationState.RefreshingState.INSTANCE)
            // Every data entry becomes a string extra; only the plain-notification path uses this
            // Bundle, as the extras of its SplashAct intent.
            val bundle = Bundle().apply {
                for (entry in remoteMessage.data.entries) {
                    putString(entry.key, entry.value)
                }
            }
            // Lowercasing makes "Sticky" and "STICKY" both take the sticky path. A missing
            // sPushType gives null and falls to the plain notification.
            val pushType = remoteMessage.data["sPushType"]?.lowercase()
            Log.e("remoteMessage----->", remoteMessage.data.toString())
            if (pushType == "sticky") {
                showStickyNotification(remoteMessage.data)

                val status = remoteMessage.data["eStatus"]?.uppercase()
                val startDate = remoteMessage.data["dStartDate"]
                // A missing or non-numeric id falls back to 1, the same default
                // showStickyNotification uses for its notification id, so the timer data and the
                // notification share a key.
                val matchId =
                    remoteMessage.data["id"]?.toIntOrNull() ?: 1
                // Only upcoming matches with a start date get the stored timer data and the alarm.
                // The image callbacks in showStickyNotification skip posting when the status is
                // UPCOMING, so for those matches this call leads to the alarm path.
                if (status == "UPCOMING" && startDate != null) {
                    startTimerServiceFromFcm(remoteMessage.data, matchId, startDate)
                }
            } else {
                FormatUtils.logMessage("Notification is handled by app")

                val title: String?
                val body: String?
                val notification = remoteMessage.notification
                // takeIf turns empty strings into null so they count as absent.
                val fromNotification = notification?.title?.takeIf { it.isNotEmpty() }
                val bodyFromNotification = notification?.body?.takeIf { it.isNotEmpty() }
                // Data payload values win over the notification payload when both are present
                if (fromNotification != null && bodyFromNotification != null && remoteMessage.data.isEmpty()) {
                    title = fromNotification
                    body = bodyFromNotification
                } else {
                    title = remoteMessage.data["title"]
                    body = remoteMessage.data["body"]
                }
                showNotification(title, body, bundle)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }



    }

    /**
     * The callback gets the circle-cropped bitmap when Glide has it, or null if the load is later
     * cleared.
     */
    fun loadCircularBitmap(
        context: Context,
        imageUrl: String,
        onLoaded: (Bitmap?) -> Unit
    ) {
        Glide.with(context)
            .asBitmap()
            .load(imageUrl)
            .into(CircleBitmapTarget(onLoaded))
    }

    /**
     * Shows a plain notification that reopens SplashAct with the push's extras. Its id is taken
     * from the clock so that successive pushes normally stack instead of replacing each other.
     */
    private fun showNotification(
        okTitle: String?,
        okBody: String?,
        bundle: Bundle,
    ) {
        val intentOne = Intent(this, SplashAct::class.java)
        intentOne.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intentOne.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intentOne.addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        intentOne.putExtras(bundle)
        // The app name is used as both the channel id and the channel name.
        val channelId = getString(R.string.app_name)
        val timeContent = Date().time.toString()
        // If the millisecond time ends in 12345, number is 12345. Ids therefore lie in 0..99999
        // and repeat every 100,000 ms. A repeat replaces the earlier notification, and
        // FLAG_UPDATE_CURRENT replaces the extras of the PendingIntent with the same request code.
        val number =
            timeContent.substring(timeContent.length - 5).toInt()  // Extracts last 5 digits
        val pendingIntentOne = PendingIntent.getActivity(
            this, number, intentOne,
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        val notificationCompatOne: Notification = NotificationCompat.Builder(this, channelId)
            .setContentTitle(okTitle)
            .setContentText(okBody)
            .setAutoCancel(true)
            .setSmallIcon(R.drawable.ic_notification_icon_sg11)
            .setContentIntent(pendingIntentOne)
            .setChannelId(channelId)
            .build()
        // DEFAULT_SOUND is set on the built Notification, which only matters before Android O;
        // from O onward the channel's importance governs sound.
        notificationCompatOne.defaults = notificationCompatOne.defaults or Notification.DEFAULT_SOUND
        val notificationManagerOne =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel is created on every call. Creating one that already exists does not change
        // its importance, so a user's later change to the channel settings is kept.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManagerOne.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        notificationManagerOne.notify(number, notificationCompatOne)
    }


    /**
     * Builds the match notification from two custom layouts, and fresh RemoteViews objects are
     * made on every call, so views this method does not touch keep their layout defaults. Nothing
     * is posted synchronously. Each image callback calls notify with the same id, so the
     * notification is refreshed as each bitmap arrives. Posting is skipped when the id is in the
     * dismissed set or the status is UPCOMING.
     */
    private fun showStickyNotification(data: Map<String, String>) {
        // Despite the names, teamA is the MatchModelSticky and teamB is the list of players.
        val (teamA, teamB) = parseMatchData(data)

        val notificationId = data["id"]?.toIntOrNull() ?: 1
        val startDate = data["dStartDate"]
        val status = data["eStatus"]?.uppercase()
        // Stays null when there is no start date, because the safe call skips formatTime.
        val formattedTime = startDate?.formatTime()

        // With no dStartDate the kickoff is 0, which the clamp below turns into a zero countdown.
        // A string that does not match the pattern throws ParseException, which ends up in the
        // catch of onMessageReceived.
        val kickoffTime = startDate?.let {
            val format =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")
                }
            format.parse(it)?.time
        } ?: 0L

        val currentTime = System.currentTimeMillis()
        // Clamped at zero, so a past kickoff shows 00:00. For example, 125,000 ms to kickoff gives
        // minutes 2 and seconds 5, displayed as "02" and "05". Minutes are not wrapped at 60, so
        // three hours ahead shows "180".
        val timeDiff = (kickoffTime - currentTime).coerceAtLeast(0L)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(timeDiff)
        val seconds = TimeUnit.MILLISECONDS.toSeconds(timeDiff) % 60

        val collapsedView =
            RemoteViews(packageName, R.layout.collaps_notification_live_match)

        val expandedView =
            RemoteViews(packageName, R.layout.expanded_notification)

        val prefs = getSharedPreferences("notification_prefs", MODE_PRIVATE)
        // The set is read once here, and isDismissed gates every notify call below.
        val dismissedSet = prefs.getStringSet("dismissed_ids", setOf()) ?: setOf()

        val isDismissed = dismissedSet.contains(notificationId.toString())

        // The team counts as batting when currentBattingTeamId equals team B's id, and team A in
        // every other case. If both ids are missing, both are "" and therefore equal, so team B is
        // treated as batting. battingImage holds that team's score text, and battingImageSet holds
        // its image URL.
        val batting =
            if (teamA.currentBattingTeamId == teamA.teamBid) teamA.teamBShort else teamA.teamAShort
        val battingImage =
            if (teamA.currentBattingTeamId == teamA.teamBid) teamA.teamBScore else teamA.teamAScore
        val battingImageSet =
            if (teamA.currentBattingTeamId == teamA.teamBid) teamA.teamBImage else teamA.teamAImage

        collapsedView.setTextViewText(R.id.tv_title_live, teamA.title)
        collapsedView.setTextViewText(R.id.tv_disc_live, teamA.disc)
        collapsedView.setTextViewText(R.id.tv_score, battingImage)
        collapsedView.setTextViewText(R.id.tv_team_name, batting)
        collapsedView.setTextViewText(
            R.id.tv_timer_minutes,
            String.format("%02d", minutes)
        )
        collapsedView.setTextViewText(
            R.id.tv_timer_seconds,
            String.format("%02d", seconds)
        )

        expandedView.setTextViewText(
            R.id.tv_timer_minutes,
            String.format("%02d", minutes)
        )
        expandedView.setTextViewText(
            R.id.tv_timer_seconds,
            String.format("%02d", seconds)
        )
        expandedView.setTextViewText(R.id.tv_upcoming, formattedTime)
        expandedView.setTextViewText(R.id.tv_title_live, teamA.title)
        expandedView.setTextViewText(R.id.tv_disc_live, teamA.disc)
        // parseMatchData already turns a missing sScore into "Yet to bat", so these branches
        // handle an sScore that is present but empty.
        if (teamA.teamAScore == "") {
            expandedView.setTextViewText(R.id.tv_a_score, "Yet to bat")
        } else {
            expandedView.setTextViewText(R.id.tv_a_score, teamA.teamAScore)
        }

        if (teamA.teamBScore == "") {
            expandedView.setTextViewText(R.id.tv_b_score, "Yet to bat")
        } else {
            expandedView.setTextViewText(R.id.tv_b_score, teamA.teamBScore)
        }

        expandedView.setTextViewText(R.id.tv_team_a_name, teamA.teamAShort)
        expandedView.setTextViewText(R.id.team_a_name, teamA.teamAShort)
        expandedView.setTextViewText(R.id.tv_team_b_name, teamA.teamBShort)
        expandedView.setTextViewText(R.id.team_b_name, teamA.teamBShort)
        // Empties the top-players container so the rows start from nothing on each call.
        expandedView.removeAllViews(R.id.ll_top_players_info)


        // The upcoming and live views are switched as two groups in the status branches below.
        val upcomingViews = listOf(
            R.id.team_a_name,
            R.id.team_b_name,
            R.id.tv_upcoming,
            R.id.btn_dismiss,
            R.id.btn_create_team_notification,
            R.id.ll_dismiss_Create
        )

        val liveViews = listOf(
            R.id.tv_team_a_name,
            R.id.tv_team_b_name,
            R.id.img_bat_left_notification,
            R.id.img_bat_right_notification,
            R.id.img_toss_left_notification,
            R.id.img_toss_right_notification,
            R.id.img_ball_left_notification,
            R.id.img_ball_right_notification,
            R.id.tv_a_score,
            R.id.tv_b_score,
            R.id.tv_live_notification,
            R.id.divider,
            R.id.tv_top_fantasy_players

        )
        // The result feeds setOngoing, not auto-cancel. UPCOMING gives true, which makes the
        // notification non-swipeable, and every other status gives false. Status was uppercased,
        // so "live" matches LIVE. A missing or unknown status changes no visibility and leaves the
        // layout defaults.
        val shouldAutoCancel: Boolean = when (status) {
            "UPCOMING" -> {
                collapsedView.setViewVisibility(R.id.ll_timer, View.GONE)
                expandedView.setViewVisibility(R.id.ll_timer, View.GONE)
                liveViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.GONE)
                }
                upcomingViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.VISIBLE)
                }
                true
            }

            "LIVE" -> {
                collapsedView.setViewVisibility(R.id.ll_live, View.VISIBLE)
                collapsedView.setViewVisibility(R.id.ll_timer, View.GONE)
                expandedView.setViewVisibility(R.id.ll_timer, View.GONE)
                expandedView.setViewVisibility(R.id.ll_top_players_info, View.VISIBLE)
                liveViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.VISIBLE)
                }
                upcomingViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.GONE)
                }

                val teamAId = teamA.teamAid
                val teamBId = teamA.teamBid
                val winnerTossId = teamA.winnerTossId
                val tossAction = teamA.eTossWinnerAction

                expandedView.setViewVisibility(R.id.img_bat_left_notification, View.GONE)
                expandedView.setViewVisibility(R.id.img_bat_right_notification, View.GONE)
                expandedView.setViewVisibility(R.id.img_toss_left_notification, View.GONE)
                expandedView.setViewVisibility(R.id.img_toss_right_notification, View.GONE)
                expandedView.setViewVisibility(R.id.img_ball_left_notification, View.GONE)
                expandedView.setViewVisibility(R.id.img_ball_right_notification, View.GONE)

                if (winnerTossId == teamAId) {
                    expandedView.setViewVisibility(R.id.img_toss_left_notification, View.VISIBLE)
                    expandedView.setViewVisibility(
                        if (tossAction.uppercase() == "BAT") R.id.img_bat_left_notification
                        else R.id.img_ball_left_notification,
                        View.VISIBLE
                    )
                } else if (winnerTossId == teamBId) {
                    expandedView.setViewVisibility(R.id.img_toss_right_notification, View.VISIBLE)
                    expandedView.setViewVisibility(
                        if (tossAction.uppercase() == "BAT") R.id.img_bat_right_notification
                        else R.id.img_ball_right_notification,
                        View.VISIBLE
                    )
                }
                false
            }

            "COMPLETED" -> {
                // Reuses the tv_upcoming text as a status label; the timer and team views keep
                // their layout defaults.
                expandedView.setViewVisibility(R.id.ll_live, View.GONE)
                expandedView.setViewVisibility(R.id.tv_upcoming, View.VISIBLE)
                expandedView.setTextViewText(R.id.tv_upcoming, "Completed")
                false
            }

            "DELAYED" -> {
                // Shows the upcoming group so the dismiss and create-team buttons are available,
                // with the label replaced by "Match Delayed".
                collapsedView.setViewVisibility(R.id.iv_match_delayed, View.VISIBLE)
                upcomingViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.VISIBLE)
                }
                liveViews.forEach { viewId ->
                    expandedView.setViewVisibility(viewId, View.GONE)
                }
                expandedView.setTextViewText(R.id.tv_upcoming, "Match Delayed")
                expandedView.setViewVisibility(R.id.ll_top_players_info, View.GONE)
                false
            }

            "CANCELLED" -> {
                expandedView.setViewVisibility(R.id.ll_live, View.GONE)
                expandedView.setViewVisibility(R.id.tv_upcoming, View.VISIBLE)
                expandedView.setTextViewText(R.id.tv_upcoming, "Cancelled")
                false
            }

            else -> {
                false
            }


        }

        // One broadcast serves both the dismiss button and the swipe-away delete intent. The
        // request code is the notification id, so each match gets its own PendingIntent, and a
        // later push for the same id updates its extras.
        val dismissIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            action = "ACTION_DISMISS_NOTIFICATION"
            putExtra("notification_id", notificationId)
        }

        val deletePendingIntent: PendingIntent? = PendingIntent.getBroadcast(
            this,
            notificationId,
            dismissIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        expandedView.setOnClickPendingIntent(R.id.btn_dismiss, deletePendingIntent)
        // CLEAR_TASK starts SplashAct in a fresh task. A missing iMatchId is passed as the text
        // "null", because toString is called on the null value.
        val createTeamIntent = Intent(this, SplashAct::class.java).apply {
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("open_fragment", data["iMatchId"].toString())
        }
        // The request code is the hash of iMatchId, or 1 when it is missing, so matches with
        // different ids keep separate create-team intents.
        val pendingCreateTeamIntent = PendingIntent.getActivity(
            this,
            data["iMatchId"]?.hashCode() ?: 1,
            createTeamIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        expandedView.setOnClickPendingIntent(
            R.id.btn_create_team_notification,
            pendingCreateTeamIntent
        )
        val channelId = "STICKY_NOTIFICATION"


        // The builder is kept unbuilt and shared by every callback below. Each callback calls
        // build() after adding its bitmap to the shared RemoteViews, so every post carries all
        // images loaded so far. setOnlyAlertOnce lets only the first post under this id alert.
        val notification: NotificationCompat.Builder =
            NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.ic_notification_icon_sg11)
                .setCustomContentView(collapsedView)
                .setCustomBigContentView(expandedView)
                .setStyle(NotificationCompat.DecoratedCustomViewStyle())
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(shouldAutoCancel)
                .setOnlyAlertOnce(true)
                .setAutoCancel(false)
                .setContentIntent(pendingCreateTeamIntent)
                .setDeleteIntent(deletePendingIntent)
                .setChannelId(channelId)

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_HIGH)
            )
        }
        // The three loads finish in any order, and each one re-posts the notification. The third
        // load puts the batting team's image into the collapsed view's team_a_flag slot.
        loadCircularBitmap(this, teamA.teamAImage) { bitmap ->
            bitmap?.let {
                expandedView.setImageViewBitmap(R.id.team_a_flag, it)
            }
            if (!isDismissed && status != "UPCOMING") notificationManager.notify(
                notificationId, notification.build()
            )
        }
        loadCircularBitmap(this, teamA.teamBImage) { bitmap ->
            bitmap?.let {
                expandedView.setImageViewBitmap(R.id.team_b_flag, it)
            }
            if (!isDismissed && status != "UPCOMING") notificationManager.notify(
                notificationId, notification.build()
            )
        }

        loadCircularBitmap(this, battingImageSet) { bitmap ->
            bitmap?.let {
                collapsedView.setImageViewBitmap(R.id.team_a_flag, it)
            }
            if (!isDismissed && status != "UPCOMING") notificationManager.notify(
                notificationId, notification.build()
            )
        }

        // At most five players are used. Each bitmap is written to the slot matching its player's
        // index, so results arriving out of order keep the player order. The latch counts one per
        // player and starts at zero when the list is empty.
        val topPlayers = teamB.take(5)

        val bitmaps = MutableList<Bitmap?>(topPlayers.size) { null }
        val latch = CountDownLatch(topPlayers.size)

        topPlayers.forEachIndexed { index, player ->
            loadCircularBitmap(this, player.imageUrl) { bitmap ->
                bitmaps[index] = bitmap
                latch.countDown()
            }
        }

        // The latch, the bitmap slots, the shared views and builder, and the gating values are all
        // handed to PlayerListUpdater on a new thread.
        Thread(
            PlayerListUpdater(
                latch,
                topPlayers,
                bitmaps,
                this,
                expandedView,
                isDismissed,
                status,
                notificationManager,
                notificationId,
                notification
            )
        ).start()
    }


    companion object {
        const val DEFAULT_FLAG = 0
        /**
         * Parses an ISO-8601 UTC timestamp with milliseconds and a literal Z, then prints it as
         * 12-hour time in Asia/Kolkata, which is UTC+5:30. A time part of 10:30:00.000Z gives
         * "04:00 PM". A null receiver is parsed as "", which throws, so null and every unparseable
         * string give "N/A".
         */
        fun String?.formatTime(): String {
            return try {
                val sdfInput = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("UTC")  // Input is in UTC
                }
                val date = sdfInput.parse(this ?: "")

                val sdfOutput = SimpleDateFormat("hh:mm a", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone("Asia/Kolkata")
                }
                sdfOutput.format(date ?: Date())  // Example Output: 04:00 PM
            } catch (e: Exception) {
                e.printStackTrace()
                "N/A"
            }
        }

        /**
         * A missing or invalid oMatchData becomes an empty object, so every field falls back to
         * its default, and title and body default to "Match Center". Only the player array can
         * make parsing fail: a non-object element in aScorePoints throws JSONException to the
         * caller.
         */
        fun parseMatchData(data: Map<String, String>): Pair<MatchModelSticky, List<PlayerModelSticky>> {
            val json = try {
                JSONObject(data["oMatchData"] ?: "{}")
            } catch (e: Exception) {
                JSONObject()
            }

            val teamA = json.optJSONObject("teamA") ?: JSONObject()
            val teamB = json.optJSONObject("teamB") ?: JSONObject()

            val match = MatchModelSticky(
                title = data["title"] ?: "Match Center",
                disc = data["body"] ?: "Match Center",
                teamAShort = teamA.optString("sShortName", ""),
                teamAImage = teamA.optString("sImage", "")
                    .takeIf { !it.isNullOrEmpty() } ?: teamA.optString("sLogo", ""),
                teamAScore = teamA.optString("sScore", "Yet to bat"),
                teamBShort = teamB.optString("sShortName", ""),
                teamBImage = teamB.optString("sImage").takeIf { !it.isNullOrEmpty() }
                    ?: teamB.optString("sLogo", ""),
                teamBScore = teamB.optString("sScore", "Yet to bat"),
                teamAid = teamA.optString("iTeamId", ""),
                teamBid = teamB.optString("iTeamId", ""),
                winnerTossId = json.optString("iTossWinnerId", ""),
                eTossWinnerAction = json.optString("eTossWinnerAction", "")
                    .let {
                        if (it == "BAT") "BAT" else "BOWLING"
                    },
                currentBattingTeamId = json.optString("currentBattingTeamId", "")
            )

            val points = mutableListOf<PlayerModelSticky>()
            // A missing or non-array aScorePoints yields an empty player list.
            val pointsArray = try {
                json.getJSONArray("aScorePoints")
            } catch (e: Exception) {
                JSONArray()
            }
            for (i in 0 until pointsArray.length()) {
                pointsArray.getJSONObject(i)?.let { jsonObject ->
                    points.add(
                        PlayerModelSticky(
                            name = jsonObject.optString("sName", ""),
                            imageUrl = jsonObject.optString("sImage", ""),
                            points = jsonObject.optInt("nPoints", 0)
                        )
                    )
                }
            }

            return match to points
        }

        /**
         * Schedules an exact, Doze-exempt alarm for the current time, so BootSafeReceiver receives
         * START_TIMER right away. Using the notification id as request code makes a repeat for the
         * same id replace the pending alarm. Any exception from the alarm call, such as one raised
         * by exact-alarm restrictions, reaches the catch in startTimerServiceFromFcm.
         */
        private fun scheduleTimerAlarm(context: Context, notificationId: Int) {
            val intent = Intent(context, BootSafeReceiver::class.java).apply {
                action = "com.tornera.START_TIMER"
                putExtra("notification_id", notificationId)
            }

            val pendingIntent = PendingIntent.getBroadcast(
                context,
                notificationId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            alarmManager.setExactAndAllowWhileIdle(
                AlarmManager.RTC_WAKEUP,
                System.currentTimeMillis(),
                pendingIntent
            )
        }

    }

    /**
     * Stores the match data for an upcoming match and schedules the timer alarm.
     */
    private fun startTimerServiceFromFcm(
        data: Map<String, String>,
        notificationId: Int,
        startDate: String
    ) {
        try {
            Log.d("FCMService", "Starting timer service from FCM for notification ID: $notificationId")

            val prefs = getSharedPreferences("notification_prefs", MODE_PRIVATE)
            // Repeats the dismissed check so a dismissed match neither stores timer data nor
            // schedules an alarm.
            val dismissedSet = prefs.getStringSet("dismissed_ids", setOf()) ?: setOf()

            // Don't start service if notification is already dismissed
            if (dismissedSet.contains(notificationId.toString())) {
                Log.d("FCMService", "Notification already dismissed, skipping timer service")
                return
            }

            // Parse match data
            val (teamAData, _) = parseMatchData(data)

            // Format the start time for display
            val formattedTime = startDate.formatTime()

            // Store the match data for the timer
            val sharedPreferences = getSharedPreferences("timer_data", MODE_PRIVATE).edit()
            // Every key except iMatchId carries the notification id as a suffix, so several
            // matches can be stored side by side.
            sharedPreferences.putString("start_time_$notificationId", startDate)
            sharedPreferences.putString("match_title_$notificationId", teamAData.title)
            sharedPreferences.putString("match_disc_$notificationId", teamAData.disc)
            sharedPreferences.putString("team_a_$notificationId", teamAData.teamAShort)
            sharedPreferences.putString("team_b_$notificationId", teamAData.teamBShort)
            sharedPreferences.putString("scoreA_$notificationId", teamAData.teamAScore)
            // Only team B's score gets this fallback; an empty team A score is stored as "".
            sharedPreferences.putString("scoreB_$notificationId", teamAData.teamBScore.ifEmpty { "Yet to bat" })
            sharedPreferences.putString("teamA_image_$notificationId", teamAData.teamAImage)
            sharedPreferences.putString("teamB_image_$notificationId", teamAData.teamBImage)
            // iMatchId is one shared key, so the most recent call wins. A push without iMatchId
            // passes null, which removes the key.
            sharedPreferences.putString("iMatchId", data["iMatchId"])
            sharedPreferences.putString("formatted_time_$notificationId", formattedTime)

            // apply commits to disk in the background but updates the in-memory values at once, so
            // readers in this process see them when the alarm fires.
            sharedPreferences.apply()

            // Schedule the timer alarm
            scheduleTimerAlarm(applicationContext, notificationId)

            Log.d("FCMService", "Timer WorkManager enqueued for ID: $notificationId")
        } catch (e: Exception) {
            Log.e("FCMService", "Error in startTimerServiceFromFCM: ${e.message}", e)
        }
    }
    /**
     * This and every HomeView callback below it does nothing, so any result delivered to this
     * service as a view is dropped.
     */
    override fun showPromo(resInAppPromo: PromoData) {
    }

    override fun showNotifications(response: ResNotificationList) {
    }

    override fun showResult(response: BaseResponse) {
    }

    override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) {
    }

    override fun onStatus(value: Int, api: Int, msg: String?) {
    }

    override fun showStreamButton(response: ResStreamButtonVisibility) {
    }

    override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) {
    }

    override fun showBanners(resBannerList: ResBannerList) {
    }

    override fun showBannerEvent(bannerEventRes: BannerEventRes) {
    }

    override fun showLiveMatches(resMatchList: ResMatchList) {
    }

    override fun showNotificationCount(response: ResNotificationCount) {

    }

    override fun showMatchList(resOpinionMatchList: ResMatchList) {

    }

    override fun hideProgress() {

    }

    override fun onComplete() {

    }
}
