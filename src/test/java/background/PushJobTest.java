/*
 * Drives FcmService directly with messages built the way Firebase Messaging delivers them, then
 * follows what each one leaves behind through Robolectric shadows: posted notifications, started
 * activities, scheduled alarms and started services. Each test gets a fresh FakeBackend and
 * initialised Firebase, and both are torn down afterwards.
 */
package background;

import static background.BackgroundScreens.alarmManager;
import static background.BackgroundScreens.allPosted;
import static background.BackgroundScreens.app;
import static background.BackgroundScreens.inflate;
import static background.BackgroundScreens.posted;
import static background.BackgroundScreens.push;
import static background.BackgroundScreens.registerDevice;
import static background.BackgroundScreens.startIn;
import static background.BackgroundScreens.text;
import static background.BackgroundScreens.topicQueue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.AlarmManager;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fantasy.sg11.R;
import com.tornera.fantasy.background.services.BootSafeReceiver;
import com.tornera.fantasy.background.services.FcmService;
import com.tornera.fantasy.background.services.NotificationTimerService;
import com.tornera.fantasy.main.SplashAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

import stub.backend.BackgroundRoutes;
import stub.backend.FakeBackend;
import stub.backend.HomeRoutes;
import support.AppLogin;

/**
 * Pushes as Firebase Messaging delivers them to FcmService. A plain one is a notification that
 * opens the app with its payload; a sticky one for an upcoming match sets the exact alarm whose
 * receiver starts the foreground countdown on the custom match card, until the card is dismissed.
 * A refreshed token reaches the backend, with the three topics subscribed.
 */
@RunWith(RobolectricTestRunner.class)
public class PushJobTest {

    /**
     * Per-test fake server: it serves the team logos the match card loads and records the push
     * tokens the app sends.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
        // Each test builds FcmService or logs in, so Firebase is initialised before either.
        AppLogin.initFirebase();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin keeps one global context, so it is stopped after each test and the next app start
        // can start it again.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * The oMatchData JSON for a sticky push: two teams with short names, ids and logo URLs on the
     * fake backend, so the card's images load from the test server.
     */
    static String matchData(FakeBackend backend) {
        return "{\"teamA\":{\"sShortName\":\"LIO\",\"sImage\":\"" + backend.url(BackgroundRoutes.LOGOS + "lio.png") + "\",\"iTeamId\":\"t1\"},"
                + "\"teamB\":{\"sShortName\":\"TIG\",\"sImage\":\"" + backend.url(BackgroundRoutes.LOGOS + "tig.png") + "\",\"iTeamId\":\"t2\"}}";
    }

    @Test
    public void plainPushOpensTheAppAndStickyPushCountsDownUntilDismissed() throws Exception {
        // setupService runs onCreate, and messages are then handed straight to onMessageReceived
        // as FCM would hand them.
        FcmService service = Robolectric.setupService(FcmService.class);

        // No sPushType, so this takes the plain-notification path.
        service.onMessageReceived(push("title", "Deadline in 30 min", "body", "Create your team for LIO vs TIG", "iMatchId", "m-7"));
        await("the plain notification", () -> allPosted().size() == 1);
        Notification plain = allPosted().get(0);
        assertEquals("Deadline in 30 min", plain.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Create your team for LIO vs TIG", plain.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // Tapping the notification means sending its content intent; idling the main looper lets
        // the activity start be recorded.
        plain.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(SplashAct.class.getName(), opened.getComponent().getClassName());
        assertEquals("m-7", opened.getStringExtra("iMatchId"));

        // 10 min 30 s ahead (630,000 ms), so the countdown still reads 10 minutes unless over 30 s
        // pass before the card is read; the seconds are only checked to be two digits.
        String start = startIn(10 * 60_000 + 30_000);
        service.onMessageReceived(push("sPushType", "sticky", "eStatus", "upcoming", "id", "7", "dStartDate", start,
                "iMatchId", "m-7", "title", "LIO vs TIG", "body", "Starts soon", "oMatchData", matchData(backend)));
        AppLogin.idle();
        // An upcoming sticky push posts nothing at once; it schedules the timer alarm instead.
        assertNull("an upcoming match waits for its timer", posted(7));

        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager()).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals("com.tornera.START_TIMER", fired.getAction());
        assertEquals(BootSafeReceiver.class.getName(), fired.getComponent().getClassName());
        // Firing the alarm's PendingIntent stands in for the time passing; idling delivers it to
        // BootSafeReceiver, which starts the timer service.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        Intent started = shadowOf(app()).getNextStartedService();
        assertEquals(NotificationTimerService.class.getName(), started.getComponent().getClassName());
        // Robolectric only records started services, so the service is built from that intent and
        // taken through onCreate and onStartCommand by hand.
        NotificationTimerService timer = Robolectric.buildService(NotificationTimerService.class, started).create().startCommand(0, 1).get();
        // The foreground notification id is the push's "id" value.
        assertEquals(7, shadowOf(timer).getLastForegroundNotificationId());
        // Waits until the card carries the title, not just until it is posted.
        await("the countdown", () -> posted(7) != null && "LIO vs TIG".equals(text(inflate(posted(7).contentView), R.id.tv_title_live)));

        Notification card = posted(7);
        // The upcoming card is ongoing, so it cannot be swiped away while counting.
        assertTrue((card.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View collapsed = inflate(card.contentView);
        assertEquals("10", text(collapsed, R.id.tv_timer_minutes));
        assertTrue(text(collapsed, R.id.tv_timer_seconds).matches("[0-5][0-9]"));
        View expanded = inflate(card.bigContentView);
        assertEquals("LIO", text(expanded, R.id.team_a_name));
        assertEquals("TIG", text(expanded, R.id.team_b_name));
        assertEquals(FcmService.Companion.formatTime(start), text(expanded, R.id.tv_upcoming));
        assertTrue(BackgroundScreens.visible(expanded, R.id.btn_create_team_notification));

        // The delete intent is what a swipe sends; it must add the id to dismissed_ids and make
        // the timer stop itself.
        card.deleteIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app().getSharedPreferences("notification_prefs", 0).getStringSet("dismissed_ids", null).contains("7"));
        await("the countdown to stop", () -> shadowOf(timer).isStoppedBySelf());
    }

    @Test
    public void refreshedTokenReachesTheBackendWithTheTopics() {
        // HomeAct sends the token it finds after login; the backend keeps it per mobile number.
        registerDevice("fcm-token-1");
        AppLogin.logInFromStart(backend);
        await("the token HomeAct sends", () -> "fcm-token-1".equals(HomeRoutes.pushToken(backend.state, AppLogin.REGISTERED_MOBILE)));

        // The store is refreshed first so the app's token lookup answers the new token when
        // onNewToken runs.
        registerDevice("fcm-token-2");
        Robolectric.setupService(FcmService.class).onNewToken("fcm-token-2");

        await("the refreshed token", () -> "fcm-token-2".equals(HomeRoutes.pushToken(backend.state, AppLogin.REGISTERED_MOBILE)));
        // Waits for S!Sticky in the queue, then expects S!All and S!Android to be there as well.
        await("the topics", () -> topicQueue().contains("S!Sticky"));
        assertTrue(topicQueue().contains("S!All"));
        assertTrue(topicQueue().contains("S!Android"));
    }
}
