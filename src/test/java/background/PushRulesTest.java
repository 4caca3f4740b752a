/*
 * Checks the rules behind sticky cards piece by piece. The companion's parseMatchData and
 * formatTime are called directly; live and completed pushes go to fresh FcmService instances and
 * their RemoteViews are inflated and read; a dismiss broadcast is shown to silence later pushes
 * for the same id; NotificationTimerService is started over timer data written into its
 * preferences beforehand.
 */
package background;

import static background.BackgroundScreens.alarmManager;
import static background.BackgroundScreens.app;
import static background.BackgroundScreens.inflate;
import static background.BackgroundScreens.posted;
import static background.BackgroundScreens.push;
import static background.BackgroundScreens.startIn;
import static background.BackgroundScreens.text;
import static background.BackgroundScreens.visible;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.fantasy.sg11.R;
import com.tornera.fantasy.background.receivers.NotificationActionReceiver;
import com.tornera.fantasy.background.services.FcmService;
import com.tornera.fantasy.background.services.NotificationTimerService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import kotlin.Pair;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackgroundRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/** The push rules: which payload makes which card, what the live card shows, the countdown text. */
@RunWith(RobolectricTestRunner.class)
public class PushRulesTest {

    /**
     * Started and stopped around each test; it serves the logos and player images the cards load.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
        // The pushes go through FcmService, so Firebase is initialised first.
        AppLogin.initFirebase();
    }

    @After
    public void stop() {
        backend.stop();
        // Frees Koin's global context so the next test's app can start it again.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Logo URLs on the fake backend, so the cards' image loads stay local.
     */
    private String logo(String name) {
        return backend.url(BackgroundRoutes.LOGOS + name);
    }

    /**
     * Live-match JSON: team B is batting and won the toss choosing BAT; team B's logo is under
     * sLogo rather than sImage; six players score 88 down to 83 while the card shows five; the
     * first name has three words to exercise shortening.
     */
    private String liveMatch() {
        StringBuilder players = new StringBuilder();
        String[] names = {"Ravi Kumar Sharma", "Dev", "Arjun Rao", "Kiran Das", "Sam Paul", "Sixth Man"};
        for (int i = 0; i < names.length; i++) {
            // A comma goes before each player except the first, giving a valid JSON array.
            players.append(i == 0 ? "" : ",").append("{\"sName\":\"").append(names[i]).append("\",\"sImage\":\"")
                    .append(logo("p" + i + ".png")).append("\",\"nPoints\":").append(88 - i).append("}");
        }
        return "{\"teamA\":{\"sShortName\":\"LIO\",\"sImage\":\"" + logo("lio.png") + "\",\"iTeamId\":\"t1\",\"sScore\":\"142/3 (16.2)\"},"
                + "\"teamB\":{\"sShortName\":\"TIG\",\"sLogo\":\"" + logo("tig.png") + "\",\"iTeamId\":\"t2\",\"sScore\":\"98/2 (11.0)\"},"
                + "\"iTossWinnerId\":\"t2\",\"eTossWinnerAction\":\"BAT\",\"currentBattingTeamId\":\"t2\",\"aScorePoints\":[" + players + "]}";
    }

    /**
     * A new service per delivery, so no state carries over inside FcmService between pushes.
     */
    private void deliver(String... data) {
        Robolectric.setupService(FcmService.class).onMessageReceived(push(data));
    }

    private static View rows(View expanded) {
        return expanded.findViewById(R.id.ll_top_players_info);
    }

    @Test
    public void matchDataDefaultsAndTossAction() {
        // With no data at all the parser falls back to fixed defaults and an empty player list.
        Pair<FcmService.MatchModelSticky, List<FcmService.PlayerModelSticky>> empty = FcmService.Companion.parseMatchData(Collections.emptyMap());
        assertEquals("Match Center", empty.getFirst().getTitle());
        assertEquals("Yet to bat", empty.getFirst().getTeamAScore());
        assertEquals("", empty.getFirst().getTeamAShort());
        assertEquals("BOWLING", empty.getFirst().getETossWinnerAction());
        assertTrue(empty.getSecond().isEmpty());

        // An empty sImage falls back to sLogo, a lowercase "bat" still comes out as BOWLING, and
        // non-numeric points become 0.
        Map<String, String> data = Map.of("title", "LIO vs TIG", "oMatchData",
                "{\"teamA\":{\"sImage\":\"\",\"sLogo\":\"a.png\"},\"eTossWinnerAction\":\"bat\",\"aScorePoints\":[{\"sName\":\"X\",\"nPoints\":\"many\"}]}");
        Pair<FcmService.MatchModelSticky, List<FcmService.PlayerModelSticky>> parsed = FcmService.Companion.parseMatchData(data);
        assertEquals("LIO vs TIG", parsed.getFirst().getTitle());
        assertEquals("a.png", parsed.getFirst().getTeamAImage());
        assertEquals("BOWLING", parsed.getFirst().getETossWinnerAction());
        assertEquals(0, parsed.getSecond().get(0).points);

        // 10:30 UTC reads as 04:00 PM, five and a half hours ahead; a string that is not a full
        // timestamp gives "N/A".
        assertEquals("04:00 PM", FcmService.Companion.formatTime("2025-01-01T10:30:00.000Z"));
        assertEquals("N/A", FcmService.Companion.formatTime("10:30"));
    }

    @Test
    public void liveCardShowsTheBattingSideTheTossAndFiveTopPlayers() {
        // Status is given as "LIVE" here and "live" later; both reach the live path.
        deliver("sPushType", "sticky", "eStatus", "LIVE", "id", "8", "iMatchId", "m-8", "title", "LIO vs TIG", "body", "Live now",
                "oMatchData", liveMatch());
        // Waits for the five player rows, since images and rows may land after the first post.
        await("the live card with its players", () -> posted(8) != null
                && ((ViewGroup) rows(inflate(posted(8).bigContentView))).getChildCount() == 5);

        Notification card = posted(8);
        // Unlike the upcoming countdown card, the live card is not ongoing.
        assertFalse("a live card can be swiped away", (card.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        View collapsed = inflate(card.contentView);
        // The collapsed card shows the batting side: t2 is team B, TIG, with its score.
        assertEquals("TIG", text(collapsed, R.id.tv_team_name));
        assertEquals("98/2 (11.0)", text(collapsed, R.id.tv_score));
        assertTrue(visible(collapsed, R.id.ll_live));
        assertFalse(visible(collapsed, R.id.ll_timer));

        View expanded = inflate(card.bigContentView);
        assertEquals("142/3 (16.2)", text(expanded, R.id.tv_a_score));
        assertEquals("98/2 (11.0)", text(expanded, R.id.tv_b_score));
        // Team B won the toss and bats, so the right-hand toss and bat icons show and the ball
        // icon stays hidden.
        assertTrue(visible(expanded, R.id.img_toss_right_notification));
        assertTrue(visible(expanded, R.id.img_bat_right_notification));
        assertFalse(visible(expanded, R.id.img_ball_right_notification));
        assertFalse(visible(expanded, R.id.img_toss_left_notification));
        assertFalse(visible(expanded, R.id.btn_dismiss));
        ViewGroup players = (ViewGroup) rows(expanded);
        // "Ravi Kumar Sharma" is shortened to initial plus last word; a one-word name like "Dev"
        // stays as is.
        assertEquals("R Sharma", text(players.getChildAt(0), R.id.player_name));
        assertEquals("88 Pts", text(players.getChildAt(0), R.id.player_points));
        assertEquals("Dev", text(players.getChildAt(1), R.id.player_name));
    }

    @Test
    public void finishedMatchesShowTheirStateAndDismissedIdsStayQuiet() {
        deliver("sPushType", "sticky", "eStatus", "completed", "id", "10", "title", "LIO vs TIG", "oMatchData", liveMatch());
        await("the completed card", () -> posted(10) != null);
        View completed = inflate(posted(10).bigContentView);
        // A completed match shows its state in the start-time field and no live marker.
        assertEquals("Completed", text(completed, R.id.tv_upcoming));
        assertFalse(visible(completed, R.id.ll_live));

        // The dismiss comes before any push for id 9; the later live and upcoming pushes for 9
        // must post nothing and set no alarm.
        Intent dismiss = new Intent(app(), NotificationActionReceiver.class).setAction("ACTION_DISMISS_NOTIFICATION").putExtra("notification_id", 9);
        app().sendBroadcast(dismiss);
        shadowOf(Looper.getMainLooper()).idle();
        deliver("sPushType", "sticky", "eStatus", "live", "id", "9", "title", "LIO vs TIG", "oMatchData", liveMatch());
        deliver("sPushType", "sticky", "eStatus", "upcoming", "id", "9", "dStartDate", startIn(60_000), "title", "LIO vs TIG", "oMatchData", liveMatch());
        // An absence cannot be awaited, so the looper runs for 3 s to give any pending work its
        // chance first.
        AppLogin.idleUntil(() -> false, 3_000);
        assertNull(posted(9));
        assertNull("no countdown for a dismissed match", shadowOf(alarmManager()).getNextScheduledAlarm());
    }

    /**
     * Writes the start time and title the service reads from timer_data under keys ending in the
     * id, then runs onCreate and onStartCommand by hand; no match data is stored.
     */
    private NotificationTimerService timerFor(int id, String start) {
        app().getSharedPreferences("timer_data", 0).edit().putString("start_time_" + id, start)
                .putString("match_title_" + id, "LIO vs TIG").commit();
        Intent intent = new Intent(app(), NotificationTimerService.class).putExtra("notification_id", id);
        return Robolectric.buildService(NotificationTimerService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void countdownShowsMinutesAndSecondsLeftAndStopsAtTheStart() {
        // 125,000 ms is 2 min 5 s ahead, so minutes read 02 and seconds 05 down to 00 as test time
        // passes.
        timerFor(11, startIn(125_000));
        await("the countdown", () -> posted(11) != null && "LIO vs TIG".equals(text(inflate(posted(11).contentView), R.id.tv_title_live)));
        View collapsed = inflate(posted(11).contentView);
        assertEquals("02", text(collapsed, R.id.tv_timer_minutes));
        assertTrue(text(collapsed, R.id.tv_timer_seconds).matches("0[0-5]"));
        // With no stored match data the expanded card falls back to "Team A".
        assertEquals("Team A", text(inflate(posted(11).bigContentView), R.id.team_a_name));

        // A start a minute in the past means nothing is left to count, so the service must stop
        // itself.
        NotificationTimerService started = timerFor(12, startIn(-60_000));
        await("a started match to end its countdown", () -> shadowOf(started).isStoppedBySelf());
    }
}
