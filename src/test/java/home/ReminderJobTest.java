/*
 * Drives the home screen under Robolectric against a fake backend to check match reminders from
 * start to finish. Tapping a card's bell opens a sheet of lead times, and picking one stores the
 * match in shared preferences and enqueues WorkManager work under a matching tag. Running that
 * work posts a notification and clears the stored entry. A second tap on a marked bell opens a
 * removal sheet that deletes the entry and cancels the work.
 */
package home;

import static home.HomeScreens.dialog;
import static home.HomeScreens.matchCard;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.time.Duration;
import java.util.List;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.reminder.MatchReminderDialog;
import app.reminder.MatchReminderRemoveDialog;
import stub.backend.FakeBackend;

/** A reminder 15 or 30 minutes before a match, from the bell on its card, and its notification. */
@RunWith(RobolectricTestRunner.class)
public class ReminderJobTest {

    /**
     * Started fresh before each test and stopped after it, so state seeded or changed by one test
     * does not reach the next.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin refuses a second start while a context is running, so it is stopped here for the
        // next test's app.
        DefaultContextExtKt.stopKoin();
    }

    private static SharedPreferences reminders() {
        // Same preferences file the reminder code writes to; each reminder is a key of the form
        // Reminder_<match id>.
        return HomeScreens.context().getSharedPreferences("MatchNotification", Context.MODE_PRIVATE);
    }

    private static List<WorkInfo> work(String tag) throws Exception {
        // get() blocks on the future of the matching work infos; the tag equals the preferences
        // key, so one string links the stored match to its work.
        return WorkManager.getInstance(HomeScreens.context()).getWorkInfosByTag(tag).get();
    }

    @Test
    public void bellSetsAReminderThatNotifiesBeforeTheStartAndCanBeRemoved() throws Exception {
        Activity home = HomeScreens.home(backend);

        // LIO vs TIG starts in 150 minutes: both choices are offered.
        tap(matchCard(home, "LIO").findViewById(R.id.btn_match_notification));
        // The sheet opens asynchronously, so the test waits for it rather than asserting straight
        // after the tap.
        await("the reminder sheet", () -> dialog(home, MatchReminderDialog.class) != null);
        View sheet = dialog(home, MatchReminderDialog.class).getView();
        // With 150 minutes to go both lead times fit, so the 30-minute option must be visible even
        // though 15 is chosen.
        assertTrue(sheet.findViewById(R.id.cl_30_min).isShown());
        tap(sheet.findViewById(R.id.cl_15_min));
        await("the sheet closed", () -> dialog(home, MatchReminderDialog.class) == null);

        // The match is stored under Reminder_<id> and one piece of work waits under that tag.
        String stored = reminders().getString("Reminder_match-1", null);
        assertNotNull(stored);
        assertTrue(stored, stored.contains("LIO vs TIG"));
        assertEquals(1, work("Reminder_match-1").size());
        assertEquals(WorkInfo.State.ENQUEUED, work("Reminder_match-1").get(0).getState());
        await("the bell marked", () -> matchCard(home, "LIO").findViewById(R.id.btn_match_notification).isSelected());

        // The work waits until 15 minutes before the start (150 minutes away, in whole minutes),
        // then shows the reminder.
        long delay = HomeScreens.delayMinutes("Reminder_match-1");
        // 150 minus 15 gives 135; seconds that pass before the delay is computed can truncate it
        // to 134 whole minutes.
        assertTrue(String.valueOf(delay), delay == 134 || delay == 135);
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing may be posted before the work runs, so the notification checked below can only
        // come from it.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        HomeScreens.runWork("Reminder_match-1");
        // The reminder is looked up under id 987.
        await("the reminder notification", () -> shadowOf(notifications).getNotification(987) != null);
        Notification shown = shadowOf(notifications).getNotification(987);
        assertNotNull("the reminder notification", shown);
        assertEquals("Match Reminder", shadowOf(shown).getContentTitle().toString());
        assertTrue(shadowOf(shown).getContentText().toString().startsWith("LIO vs TIG starts in"));
        // Showing the reminder also removes the stored match, so no stale entry is left behind.
        await("the stored match cleared once shown", () -> !reminders().contains("Reminder_match-1"));
    }

    @Test
    public void aSelectedBellOffersRemovalAndCancelsTheWork() throws Exception {
        Activity home = HomeScreens.home(backend);
        tap(matchCard(home, "LIO").findViewById(R.id.btn_match_notification));
        await("the reminder sheet", () -> dialog(home, MatchReminderDialog.class) != null);
        // Any lead time marks the bell; 30 minutes is used here.
        tap(dialog(home, MatchReminderDialog.class).getView().findViewById(R.id.cl_30_min));
        await("the bell marked", () -> matchCard(home, "LIO").findViewById(R.id.btn_match_notification).isSelected());

        // A second tap on a selected bell opens the removal sheet instead of the lead-time sheet.
        tap(matchCard(home, "LIO").findViewById(R.id.btn_match_notification));
        await("the removal sheet", () -> dialog(home, MatchReminderRemoveDialog.class) != null);
        View sheet = dialog(home, MatchReminderRemoveDialog.class).getView();
        assertTrue(shows(sheet, "Remove the reminder for LIO vs TIG?"));
        tap(sheet.findViewById(R.id.btn_remove));

        // These two are checked straight after the tap, while only the bell's redraw is awaited.
        assertFalse(reminders().contains("Reminder_match-1"));
        // Cancelled work keeps its WorkInfo under the tag, so the list still has one entry, now in
        // the CANCELLED state.
        assertEquals(WorkInfo.State.CANCELLED, work("Reminder_match-1").get(0).getState());
        await("the bell cleared", () -> !matchCard(home, "LIO").findViewById(R.id.btn_match_notification).isSelected());
    }
}
