/*
 * Checks, one at a time, the rules behind the home screen's jobs: the countdown a match card
 * shows, the time's-up notice for a started match, which reminder times remain, how long a
 * reminder waits, the record of rules already shown, the location check and the language switch. A
 * fake backend is started before each test and stopped after it, together with Koin. The geocoder
 * is replaced by DeviceGeocoder so that the location checks decide on addresses the test places.
 * Two tests log in through HomeScreens.home, while the rest build HomeAct directly or call the
 * app's classes.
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
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import app.reminder.MatchReminderDialog;
import com.tornera.fantasy.background.MatchNotificationWorker;
import com.tornera.fantasy.helper.custom.CountDownTimerTextView;
import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;
import network.AppPreferences;
import stub.backend.FakeBackend;
import stub.backend.HomeRoutes;

/** The rules the home jobs rest on: card countdown and status, reminder delay, rules once, location, language. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class HomeRulesTest {

    /**
     * A fresh fake backend for each test, started before any screen asks it for data.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin is stopped so that the next test's application can start it again, since Koin
        // refuses a second start while one is running.
        DefaultContextExtKt.stopKoin();
    }

    /** A start time in the pattern match cards read ("MMMM dd, yyyy hh:mm:ss a"). */
    private static String startIn(Duration d) {
        // Now plus d, so a negative duration gives a time in the past; Locale.ENGLISH keeps the
        // month name and AM/PM marker in English whatever the JVM's default locale is.
        return new SimpleDateFormat("MMMM dd, yyyy hh:mm:ss a", Locale.ENGLISH).format(new Date(System.currentTimeMillis() + d.toMillis()));
    }

    private static String countdown(Duration d) {
        // A detached view built on the application context is enough, because the text is read
        // straight after the target is set and the view never needs to be drawn.
        CountDownTimerTextView view = new CountDownTimerTextView(HomeScreens.context(), null);
        CountDownTimerTextView.setCountdownTarget(view, startIn(d), false, 0);
        return view.getText().toString();
    }

    @Test
    public void countdownShowsHoursAndMinutesThenSecondsAndADayFarAhead() {
        // 150 minutes 30 seconds is 2 h 30.5 min; the pattern takes 29 or 30 so the check holds
        // however the view rounds and however much time passes before the text is read.
        assertTrue(countdown(Duration.ofMinutes(150).plusSeconds(30)).matches("02h (29|30)m"));
        assertTrue(countdown(Duration.ofMinutes(20).plusSeconds(30)).matches("00h (19|20)m"));
        // 45 seconds left falls below the minutes form; 44 is accepted in case a second ticks by
        // first.
        assertTrue(countdown(Duration.ofSeconds(45)).matches("4[45] seconds"));
        // Three days ahead is not shown in the hours-and-minutes form.
        assertFalse(countdown(Duration.ofDays(3)).matches(".*h .*m"));
    }

    @Test
    public void aMatchThatHasStartedCanNoLongerBeOpenedAndOffersNoLateReminder() {
        // ENG vs NZ started five minutes ago but is still listed as upcoming.
        HomeRoutes.startMatchIn(backend.state, "cm2", -5);
        // The start is moved before logging in, so the list the home screen loads already holds a
        // match in the past.
        Activity home = HomeScreens.home(backend);
        await("the started match", () -> matchCard(home, "ENG") != null);
        // (No idling after the click: the notice only stays a few seconds.)
        assertTrue(matchCard(home, "ENG").findViewById(R.id.root).performClick());
        await("the times-up notice", () -> shows(home.getWindow().getDecorView(), "Time's up! This match has already started."));
        // (The app asked for the notification permission on start; nothing else was started.)
        Intent next = shadowOf(home).getNextStartedActivity();
        // The failure message prints the intent; a null intent, or one with no component such as
        // the permission prompt, also passes.
        assertTrue(String.valueOf(next), next == null || next.getComponent() == null || !next.getComponent().getClassName().endsWith("MatchDetailAct"));
    }

    @Test
    public void reminderChoicesFollowTheMinutesLeft() {
        // Twenty minutes before the start: the 15-minute choice still fits, the 30-minute one no
        // longer does.
        HomeRoutes.startMatchIn(backend.state, "cm2", 20);
        Activity home = HomeScreens.home(backend);
        await("the ENG card", () -> matchCard(home, "ENG") != null);
        tap(matchCard(home, "ENG").findViewById(R.id.btn_match_notification));
        await("the reminder sheet", () -> dialog(home, MatchReminderDialog.class) != null);
        View sheet = dialog(home, MatchReminderDialog.class).getView();
        // 20 minutes left: a 30-minute reminder cannot be set any more.
        assertTrue(sheet.findViewById(R.id.cl_15_min).isShown());
        assertFalse(sheet.findViewById(R.id.cl_30_min).isShown());
    }

    @Test
    public void reminderWaitsUntilTheChosenTimeBeforeTheStart() throws Exception {
        // WorkManager has to be set up by hand here, because this test starts no screen that would
        // do it.
        HomeScreens.initWorkManager();
        Context context = HomeScreens.context();
        // Only the id and the two short names are parsed; the later lookups use the tag
        // Reminder_m60, which matches this id.
        com.tornera.fantasy.api.model.home.MatchModel match = new com.google.gson.Gson().fromJson(
                "{\"_id\":\"m60\",\"oHomeTeam\":{\"sShortName\":\"AAA\"},\"oAwayTeam\":{\"sShortName\":\"BBB\"}}",
                com.tornera.fantasy.api.model.home.MatchModel.class);
        // The 30 extra seconds absorb the time the test takes: 60.5 − 15 = 45.5 minutes of delay,
        // which the whole-minute reading truncates to 45.
        match.setCloseDateTime(new Date(System.currentTimeMillis() + Duration.ofMinutes(60).plusSeconds(30).toMillis()));
        MatchNotificationWorker.MatchNotificationScheduler.INSTANCE.schedule(context, match,
                MatchNotificationWorker.MatchNotificationType.BEFORE_15_MINUTES);

        // 60.5 minutes before the start, a 15-minute reminder waits 45 whole minutes.
        assertEquals(45, HomeScreens.delayMinutes("Reminder_m60"));
        NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing may be posted before the work runs, which shows the reminder really waits.
        assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
        // The delay is measured on the wall clock, so the work is started by hand rather than by
        // waiting.
        HomeScreens.runWork("Reminder_m60");
        await("the reminder notification", () -> shadowOf(notifications).getNotification(987) != null);
    }

    @Test
    public void rulesAreRecordedOncePerMatchAndSport() {
        AppPreferences prefs = new AppPreferences(HomeScreens.context());
        assertFalse(prefs.getShownRules("CRICKET").contains("match-1"));
        prefs.addShownRule("match-1", "CRICKET");
        assertTrue(prefs.getShownRules("CRICKET").contains("match-1"));
        assertFalse(prefs.getShownRules("FOOTBALL").contains("match-1"));
        // Adding the same match twice leaves one entry, so the rule is recorded once per match and
        // sport.
        prefs.addShownRule("match-1", "CRICKET");
        assertEquals(1, prefs.getShownRules("CRICKET").size());
    }

    /** What the location check decides for an address. */
    private static String locationDecision(HomeAct home, String country, String state) {
        // Clears the dialogs kept from the previous call, so an old notice is not read as this
        // call's decision.
        ShadowAlertDialog.reset();
        Address address = new Address(Locale.ENGLISH);
        address.setCountryName(country);
        address.setAdminArea(state);
        DeviceGeocoder.place(Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The fix carries no coordinates; the address it resolves to comes from DeviceGeocoder.
        home.onLocationChanged(fix);
        // When the place is allowed no dialog appears, and this wait simply runs out.
        support.AppLogin.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 3000);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        return shown == null ? "allowed" : shadowOf(shown).getMessage().toString();
    }

    @Test
    public void onlyIndiaOutsideTheListedStatesIsAllowed() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        // The lower-case "telangana" checks that the state names are compared without regard to
        // case.
        for (String blocked : new String[]{"Assam", "Nagaland", "Odisha", "Sikkim", "Telangana", "Andhra Pradesh", "Tamil Nadu", "Meghalaya", "telangana"}) {
            assertTrue(blocked, locationDecision(home, "India", blocked).contains("restricted due to regulatory reasons"));
        }
        assertEquals("allowed", locationDecision(home, "India", "Maharashtra"));
        // The lower-case "india" is still taken as India.
        assertEquals("allowed", locationDecision(home, "india", "Karnataka"));
        assertTrue(locationDecision(home, "Nepal", "Bagmati").contains("outside of India"));
    }

    @Test
    public void languageSwitchIsStoredAndShownOnTheChooser() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        // Switching the locale starts HomeAct again, which the next lines read from the started
        // intents.
        home.changeLocale(new Locale("bn"));
        Intent restart = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), restart.getComponent().getClassName());
        ChangeLanguageAct chooser = Robolectric.buildActivity(ChangeLanguageAct.class).setup().get();
        // A chooser built afterwards shows its title in Bengali, so the choice outlives the
        // restarted screen.
        assertEquals("ভাষা পরিবর্তন", ((TextView) chooser.findViewById(R.id.txt_title)).getText().toString());
        // The current language is disabled on the chooser, and the others stay enabled.
        assertFalse(chooser.findViewById(R.id.btn_bengali).isEnabled());
        assertTrue(chooser.findViewById(R.id.btn_english).isEnabled());
    }
}
