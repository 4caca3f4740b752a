/*
 * Drives the live-streams flow against a fake backend. A login through the app reaches the home
 * screen, and the watch-live button leads to a streams list. The tap on that list's one row is
 * checked through the intent it records. That intent is then launched by hand, because Robolectric
 * records started activities rather than running them. JUnit runs the setup and teardown around
 * each test, so each test gets a fresh backend and Koin container.
 */
package mymatches;

import static mymatches.MyMatchesScreens.follow;
import static mymatches.MyMatchesScreens.rows;
import static mymatches.MyMatchesScreens.shows;
import static mymatches.MyMatchesScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.tornera.fantasy.main.dashboard.matchdetails.activity.LiveMatchAct;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * The home screen's watch-live button opens the live streams; the live match opens the player
 * screen with its video id and title. The screen shows the title and then stops where the code
 * decrypts the player's developer key, whose bytes are not in the tree.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamsJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin is stopped after the backend so the next test's login can start the container anew.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void liveStreamOpensThePlayerScreenWithItsVideo() {
        Activity home = AppLogin.logInFromStart(backend);
        await("the watch-live button", () -> AppLogin.shown(home, R.id.fab_watch_live_match));
        tap(home.findViewById(R.id.fab_watch_live_match));
        Activity streams = follow(home);
        assertEquals("Live Matches", AppLogin.text(streams, R.id.txt_title));

        // The list must hold exactly one row, the backend's one live match, before the row is
        // read.
        await("the live stream", () -> rows(streams.findViewById(R.id.rv_match_list)).size() == 1);
        RecyclerView live = streams.findViewById(R.id.rv_match_list);
        assertTrue(shows(live.getChildAt(0), "LIO"));
        tap(live.getChildAt(0).findViewById(R.id.root));

        // The started intent is checked for its target class, the stream id under "61" and the
        // title under "27".
        Intent player = shadowOf(streams).getNextStartedActivity();
        assertEquals(LiveMatchAct.class.getName(), player.getComponent().getClassName());
        assertEquals("lioTigLive02", player.getStringExtra("61"));
        assertEquals("LIO vs TIG", player.getStringExtra("27"));

        // Building the screen from that same intent runs its lifecycle through setup, which throws
        // once the stream id sets up the player.
        ActivityController<LiveMatchAct> screen = Robolectric.buildActivity(LiveMatchAct.class, player);
        RuntimeException stopped = assertThrows(RuntimeException.class, screen::setup);
        assertNotNull(stopped);
        // The controller still returns the half-started activity, so the title set before the
        // failure can be read.
        assertEquals("LIO vs TIG", ((TextView) screen.get().findViewById(R.id.txt_title)).getText().toString());
    }
}
