/*
 * Runs a foreground service that keeps a match countdown notification updated once a second.
 * onStartCommand loads the match texts for the given notification id from "timer_data"
 * preferences, builds the collapsed and expanded RemoteViews, calls startForeground, and parses a
 * UTC start time into startTimeMillis. It then starts a dedicated HandlerThread whose tickRunnable
 * redraws minutes and seconds and reposts the notification through buildNotification. The tick
 * stops the service once the id appears in "dismissed_ids" or the remaining time is spent. Both
 * RemoteViews are shared state that each tick mutates and reuses, so they must exist before the
 * first tick is posted.
 */
package com.tornera.fantasy.background.services

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.fantasy.sg11.R
import com.tornera.fantasy.background.receivers.NotificationActionReceiver
import com.tornera.fantasy.main.SplashAct
import app.notify.TeamAFlagSetter
import app.notify.TeamBFlagSetter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.max

class NotificationTimerService : Service() {

    /**
     * Bound to timerThread's looper, so tickRunnable runs off the main thread; both are replaced
     * on each start command and torn down in onDestroy.
     */
    private var timerHandler: Handler? = null
    private var timerThread: HandlerThread? = null
    /**
     * Epoch milliseconds of the match start; stays at its previous value (initially 0) when no
     * start time is saved or it fails to parse, which makes every tick show 00:00.
     */
    private var startTimeMillis: Long = 0

    private var matchTitle = ""
    private var matchDescription = ""
    private var scoreA = ""
    private var scoreB = ""
    private var teamAName = ""
    private var teamBName = ""
    private var teamAImageUrl: String? = null
    private var teamBImageUrl: String? = null
    private var matchId = ""

    /**
     * Acts as the stop signal for tickRunnable; if no start time is parsed it keeps its previous
     * value, and at its initial 0 the first tick stops the service.
     */
    private var remainingMillis: Long = 0
    private var notificationId: Int = DEFAULT_FLAG_ZERO

    /**
     * Assigned in onStartCommand before buildNotification and before the handler posts
     * tickRunnable; reading either earlier throws UninitializedPropertyAccessException.
     */
    lateinit var expandedView: RemoteViews
    lateinit var collapsedView: RemoteViews
    private var formattedTime: String = ""

    companion object {
        private const val DEFAULT_FLAG_ZERO = 0;
    }

    private val tickRunnable = object : Runnable {
        override fun run() {
            val sharedPref = getSharedPreferences("notification_prefs", MODE_PRIVATE)
            val dismissedIds = sharedPref.getStringSet("dismissed_ids", emptySet()) ?: emptySet()

            // Dismissed ids are stored as strings, so the Int id is converted before the lookup;
            // this check runs before any redraw so a dismissed notification is not reposted.
            if (dismissedIds.contains(notificationId.toString()) || remainingMillis <= 0) {
                Log.d("TimerService", "Timer finished or dismissed. Stopping service.")
                collapsedView.setViewVisibility(
                    R.id.ll_timer,
                    View.GONE
                ) // Hide timer when finished
                expandedView.setViewVisibility(R.id.ll_timer, View.GONE)
                stopSelf()
                return
            }

            // The max clamps a passed start to zero; example: 90,500 ms left gives minutes 1 and
            // seconds 90 % 60 = 30, shown as "01" and "30". Minutes are not wrapped, so two hours
            // shows "120".
            val millisUntilFinished = max(startTimeMillis - System.currentTimeMillis(), 0L)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
            val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

            collapsedView.setTextViewText(R.id.tv_timer_minutes, String.format("%02d", minutes))
            collapsedView.setTextViewText(R.id.tv_timer_seconds, String.format("%02d", seconds))
            expandedView.setTextViewText(R.id.tv_timer_minutes, String.format("%02d", minutes))
            expandedView.setTextViewText(R.id.tv_timer_seconds, String.format("%02d", seconds))

            // Update the Notification
            val updatedNotification = buildNotification()
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // Posting under the same id replaces the foreground notification in place, and
            // setOnlyAlertOnce keeps these updates silent.
            notificationManager.notify(notificationId, updatedNotification)

            // Recompute remaining time from the wall clock
            remainingMillis = startTimeMillis - System.currentTimeMillis()

            // Schedule the next update
            timerHandler?.postDelayed(this, 1000)
        }
    }

    /**
     * A null intent logs, stops the service and returns START_NOT_STICKY, without calling startForeground.
     */
    @SuppressLint("RemoteViewLayout", "DiscouragedApi")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // A null intent (for example after a sticky restart) falls through to the run branch
        // below.
        intent?.let {
            // Falls back to id 1 when the extra is missing.
            notificationId = it.getIntExtra("notification_id", 1)

            val sharedPreferences = getSharedPreferences("timer_data", MODE_PRIVATE)
            // The try is an expression that yields true only if every read succeeds; a read that
            // throws (such as a key stored with a non-string type) ends the start with
            // START_NOT_STICKY.
            val success = try {
                matchTitle = sharedPreferences.getString("match_title_$notificationId", "Match") ?: "Match"
                matchDescription = sharedPreferences.getString("match_disc_$notificationId", "") ?: ""
                teamAName = sharedPreferences.getString("team_a_$notificationId", "Team A") ?: "Team A"
                teamBName = sharedPreferences.getString("team_b_$notificationId", "Team B") ?: "Team B"
                scoreA = sharedPreferences.getString("scoreA_$notificationId", "0/0") ?: "0/0" // Team A Score
                scoreB = sharedPreferences.getString("scoreB_$notificationId", "Yet to bat") ?: "Yet to bat" // Team B Score/Status
                // This key has no id suffix, so every notification shares the last stored match
                // id.
                matchId = sharedPreferences.getString("iMatchId", "") ?: ""

                teamAImageUrl = sharedPreferences.getString("teamA_image_$notificationId", null)
                teamBImageUrl = sharedPreferences.getString("teamB_image_$notificationId", null)
                formattedTime = sharedPreferences.getString("formatted_time_$notificationId", "") ?: ""
                true
            } catch (e: Exception) {
                Log.e("TimerService", "Error loading timer data: ${e.message}")
                false
            }

            if (!success) {
                Log.e("TimerService", "Failed to load timer data")
                stopSelf()
                return START_NOT_STICKY
            }

            // Initialize RemoteViews
            collapsedView = RemoteViews(packageName, R.layout.collaps_notification_live_match)
            expandedView = RemoteViews(packageName, R.layout.expanded_notification)

            val notification = buildNotification()
            // The first foreground post happens before the texts below are applied; they reach the
            // shade on the first tick's notify.
            startForeground(notificationId, notification)

            collapsedView.setViewVisibility(R.id.ll_timer, View.VISIBLE)
            expandedView.setViewVisibility(R.id.ll_timer, View.VISIBLE)

            val savedTime = sharedPreferences.getString("start_time_$notificationId", null)

            savedTime?.let { utcTime ->
                try {
                    // The 'Z' is matched literally, so the UTC zone must be set explicitly;
                    // example: a string 90 seconds ahead of now gives remainingMillis of about
                    // 90,000, and any past time clamps to 0.
                    val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                    inputFormat.timeZone = TimeZone.getTimeZone("UTC")
                    val date = inputFormat.parse(utcTime)
                    date?.let {
                        startTimeMillis = it.time
                        remainingMillis = startTimeMillis - System.currentTimeMillis()
                        if (remainingMillis <= 0) {
                            remainingMillis = 0
                        }
                    }
                } catch (e: Exception) {
                    Log.e("TimerService", "Error parsing start time: ${e.message}")
                }
            }

            collapsedView.setTextViewText(R.id.tv_title_live, matchTitle)
            collapsedView.setTextViewText(R.id.tv_disc_live, matchDescription)
            collapsedView.setTextViewText(R.id.tv_score, scoreA)
            collapsedView.setTextViewText(R.id.tv_team_name, teamAName)

            expandedView.setTextViewText(R.id.tv_title_live, matchTitle)
            expandedView.setTextViewText(R.id.tv_disc_live, matchDescription)

            // Update scores
            expandedView.setTextViewText(R.id.tv_a_score, scoreA)
            expandedView.setTextViewText(R.id.tv_b_score, scoreB)

            // Update team names
            expandedView.setTextViewText(R.id.tv_team_a_name, teamAName)
            expandedView.setTextViewText(R.id.tv_team_b_name, teamBName)

            // Upcoming match views
            expandedView.setTextViewText(R.id.team_a_name, teamAName)
            expandedView.setTextViewText(R.id.team_b_name, teamBName)
            expandedView.setTextViewText(R.id.tv_upcoming, formattedTime)

            // Together with the hidden list, this switches the expanded layout into upcoming-match
            // mode, showing names, time and buttons while hiding live-score widgets.
            val commonViewsVisible = listOf(
                R.id.team_a_name,
                R.id.team_b_name,
                R.id.tv_upcoming,
                R.id.ll_timer,
                R.id.btn_dismiss,
                R.id.btn_create_team_notification,
                R.id.ll_dismiss_Create
            )

            val commonViewsHidden = listOf(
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

            collapsedView.setViewVisibility(R.id.ll_timer, View.VISIBLE)
            expandedView.setViewVisibility(R.id.ll_timer, View.VISIBLE)
            expandedView.setViewVisibility(R.id.tv_upcoming, View.VISIBLE)

            // Show relevant views
            commonViewsVisible.forEach { expandedView.setViewVisibility(it, View.VISIBLE) }
            commonViewsHidden.forEach { expandedView.setViewVisibility(it, View.GONE) }

            // Load team images
            teamAImageUrl?.let { Thread(TeamAFlagSetter(this@NotificationTimerService).prepareLiveViews(it)).start() }
            teamBImageUrl?.let { Thread(TeamBFlagSetter(this@NotificationTimerService).prepareLiveViewsTeam(it)).start() }

            // Clearing the old handler and quitting its thread before creating a new one keeps a
            // repeated start command from running two tickers against the same views.
            timerHandler?.removeCallbacksAndMessages(null)
            timerThread?.quitSafely()
            timerThread = HandlerThread("NotificationTimerThread-$notificationId").apply {
                start()
            }
            // The looper is available only after start(), which the apply block above has already
            // called.
            timerHandler = Handler(timerThread!!.looper)
            timerHandler?.post(tickRunnable)

            // START_STICKY lets the system recreate the service, but such a restart delivers a
            // null intent, which the run branch stops.
            return START_STICKY
        } ?: run {
            Log.e("TimerService", "No notification ID provided")
            stopSelf()
        }

        // Reached only from the null-intent branch, since the let branch returns earlier.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        Log.d("TimerService", "Service destroyed")
        // Removing pending ticks first keeps a queued tickRunnable from reposting the notification
        // after the service is gone.
        timerHandler?.removeCallbacksAndMessages(null)
        timerThread?.quitSafely()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()

        // Channels exist only from Android O; recreating an existing channel id updates it without
        // duplicating it, so calling this on every create is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW governs sound on O and later, while the builder's PRIORITY_HIGH only
            // affects older versions.
            val channel = NotificationChannel(
                "STICKY_NOTIFICATION",
                "Match Timer Notifications",
                NotificationManager.IMPORTANCE_LOW // Low importance for ongoing notifications
            ).apply {
                description = "Notifications for match countdown timers"
                setShowBadge(false)
            }

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }

        Log.d("TimerService", "Service created")
    }

    private fun buildNotification(): Notification {
        val dismissIntent = Intent(this, NotificationActionReceiver::class.java).apply {
            action = "ACTION_DISMISS_NOTIFICATION"
            putExtra("notification_id", notificationId)
        }
        // Using notificationId as the request code keeps each notification's PendingIntent
        // separate, and FLAG_UPDATE_CURRENT refreshes the extra; FLAG_IMMUTABLE is required from
        // Android S.
        val dismissPending = PendingIntent.getBroadcast(
            this,
            notificationId,
            dismissIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Create Team Intent
        val createTeamIntent = Intent(this, SplashAct::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra("open_fragment", matchId ?: "")
        }
        val createTeamPending = PendingIntent.getActivity(
            this,
            notificationId + 1000, // unique RequestCode
            createTeamIntent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            else
                PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Bind to RemoteViews
        expandedView.setOnClickPendingIntent(R.id.btn_dismiss, dismissPending)
        expandedView.setOnClickPendingIntent(R.id.btn_create_team_notification, createTeamPending)
        return NotificationCompat.Builder(this, "STICKY_NOTIFICATION").apply {
            setSmallIcon(R.drawable.ic_notification_icon_sg11)
            setCustomContentView(collapsedView)
            setCustomBigContentView(expandedView)


            setStyle(NotificationCompat.DecoratedCustomViewStyle())
            setPriority(NotificationCompat.PRIORITY_HIGH)

            setOngoing(true)
            setOnlyAlertOnce(true)
            setContentIntent(createTeamPending)
            // The same dismiss broadcast fires when the notification is removed, as well as from
            // the dismiss button.
            setDeleteIntent(dismissPending)
            setAutoCancel(false)
            setChannelId("STICKY_NOTIFICATION") // Use the no-sound channel
        }.build()
    }

}
