/*
 * Checks the series leaderboard's list and detail screens under Robolectric. Each test starts a
 * fresh fake backend and, where it needs to, edits the seeded series data before the launcher
 * login, so the screens load the edited data. SeriesScreens helpers reach the leaderboard tab,
 * open a series row and return rank rows scrolled into view. The tests cover the two lists, an
 * emptied completed list, the no-ranks view, a series without the user's rank, the pinned row
 * while scrolling, and prize rows that reuse the views of medal rows.
 */
package series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static series.SeriesScreens.list;
import static series.SeriesScreens.openSeries;
import static series.SeriesScreens.rankRow;
import static series.SeriesScreens.ranks;
import static series.SeriesScreens.rows;
import static series.SeriesScreens.shows;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.leaderboard2.PrizeBreakupFragment;
import stub.backend.FakeBackend;
import stub.backend.SeriesLeaderboardRoutes;
import support.AppLogin;

/**
 * The rules the series leaderboard rests on: current and recently completed series in their own
 * lists (a list with nothing in it goes with its heading), a series without ranks shows the
 * no-ranks view, a series the user has no rank in marks no row and pins nothing, and the user's
 * rank is pinned while its row is scrolled out of the list; a prize row below the top three shows
 * no medal background.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesLeaderboardRulesTest {

    /**
     * Recreated for every test, so edits to its seeded state never leak between tests.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin's global context is stopped so the next test can start it again.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void currentAndCompletedSeriesAreListedApart() {
        Activity home = SeriesScreens.leaderboardTab(backend);
        View screen = list(home);
        // isShown is true only when the view and all its ancestors are visible, so this checks
        // that the heading really appears.
        assertTrue(screen.findViewById(R.id.tv_current_leaderboard).isShown());
        RecyclerView current = screen.findViewById(R.id.rv_current_leaderboard);
        // rows reads only laid-out children, so a count of 2 means two series rows are on screen.
        assertEquals(2, rows(current).size());
        assertTrue(shows(current.getChildAt(1), "Super League Football"));
        assertTrue(screen.findViewById(R.id.tv_recently_completed_leaderboard).isShown());
        RecyclerView completed = screen.findViewById(R.id.rv_recently_completed_leaderboard);
        assertEquals(1, rows(completed).size());
        assertTrue(shows(completed.getChildAt(0), "Winter Cup"));

        // A completed series opens on its own ranks.
        Activity detail = openSeries(home, R.id.rv_recently_completed_leaderboard, 0);
        // The title comes from the series that was tapped, so a wrong position would show another
        // name.
        assertEquals("Winter Cup", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());
        assertTrue(shows(rankRow(detail, 0), "spinwizard"));
    }

    @Test
    public void withNoCompletedSeriesTheirHeadingGoes() {
        // Empties the completed series before login, so the list reply already carries none.
        SeriesLeaderboardRoutes.setCompleted(backend.state, new JsonArray());
        Activity home = SeriesScreens.leaderboardTab(backend);
        View screen = list(home);
        assertEquals(2, rows((RecyclerView) screen.findViewById(R.id.rv_current_leaderboard)).size());
        // Both the heading and its list must hide; checking only one would miss a stray heading.
        assertFalse(screen.findViewById(R.id.tv_recently_completed_leaderboard).isShown());
        assertFalse(screen.findViewById(R.id.rv_recently_completed_leaderboard).isShown());
    }

    @Test
    public void seriesWithoutRanksShowsTheNoRanksView() {
        Activity home = SeriesScreens.leaderboardTab(backend);
        // Position 1 of the current list is the series whose seeded data has no ranks.
        Activity detail = openSeries(home, R.id.rv_current_leaderboard, 1);
        View screen = ranks(detail);
        assertTrue(screen.findViewById(R.id.layout_no_data).isShown());
        assertFalse(screen.findViewById(R.id.rv_leaderboard).isShown());
        assertFalse(screen.findViewById(R.id.cv_winner_section).isShown());
        // With no ranks there is no user rank, so neither pinned row shows.
        assertFalse(screen.findViewById(R.id.sticky_element_top).isShown());
        assertFalse(screen.findViewById(R.id.sticky_element_bottom).isShown());
    }

    @Test
    public void seriesWithoutMyRankMarksNoRowAndPinsNothing() {
        Activity home = SeriesScreens.leaderboardTab(backend);
        // The completed series is one the user has no rank in.
        Activity detail = openSeries(home, R.id.rv_recently_completed_leaderboard, 0);
        View row = rankRow(detail, 0);
        assertTrue(shows(row, "spinwizard"));
        // ll_main's selected state is what marks the user's own row.
        assertFalse(row.findViewById(R.id.ll_main).isSelected());
        assertFalse(ranks(detail).findViewById(R.id.layout_no_data).isShown());
        assertFalse(ranks(detail).findViewById(R.id.sticky_element_top).isShown());
        assertFalse(ranks(detail).findViewById(R.id.sticky_element_bottom).isShown());
    }

    @Test
    public void myRankIsPinnedWhileItsRowIsScrolledAway() {
        // Ranks 7 to 40 add 34 rows to the six seeded ones, which makes the 40 checked below.
        for (int rank = 7; rank <= 40; rank++) {
            // User ids run u-207 to u-240, and names run player7 to player40.
            SeriesLeaderboardRoutes.addRank(backend.state, "sl-1", rank("u-" + (200 + rank), "player" + rank, rank));
        }
        Activity home = SeriesScreens.leaderboardTab(backend);
        Activity detail = openSeries(home, R.id.rv_current_leaderboard, 0);
        RecyclerView list = ranks(detail).findViewById(R.id.rv_leaderboard);
        assertEquals(40, list.getAdapter().getItemCount());

        // Scrolling to the last row moves the user's row (index 4, rank 5) out of the list's view.
        rankRow(detail, 39);
        View pinned = ranks(detail).findViewById(R.id.sticky_element_top);
        assertTrue(pinned.isShown());
        assertTrue(shows(pinned, "ravi11"));
        assertTrue(shows(pinned, "# 5"));

        // Back at the top, row 5 is in view again, so the pin hides.
        rankRow(detail, 0);
        assertFalse(ranks(detail).findViewById(R.id.sticky_element_top).isShown());
    }

    @Test
    public void aPrizeRowBelowTheTopThreeLosesTheMedalOfTheRowItReuses() {
        // The first current series' prize breakup, edited in place in the seed before the screens
        // load it.
        JsonArray prizes = backend.state.seed("series_leaderboard").getAsJsonArray("current").get(0)
                .getAsJsonObject().getAsJsonArray("aPrizeBreakup");
        // The second entry is removed, and single-rank rows for ranks 2 to 40 are appended in its
        // place.
        prizes.remove(1);
        for (int rank = 2; rank <= 40; rank++) {
            JsonObject prize = new JsonObject();
            prize.addProperty("nRankFrom", rank);
            prize.addProperty("nRankTo", rank);
            prize.addProperty("eRankType", "R");
            // Winnings of 1000 minus the rank make each row identifiable; rank 40 gives 960.
            prize.addProperty("sWinningInfo", String.valueOf(1000 - rank));
            prizes.add(prize);
        }
        Activity detail = openSeries(SeriesScreens.leaderboardTab(backend), R.id.rv_current_leaderboard, 0);
        ((TabLayout) detail.findViewById(R.id.tab_leaderboard_detail)).getTabAt(1).select();
        AppLogin.idle();
        RecyclerView list = SeriesScreens.fragment(detail, PrizeBreakupFragment.class).getView().findViewById(R.id.rv_prize_breakup);
        // Scrolled a little at a time, rows 1-3 leave at the top and come back as lower ranks.
        do {
            // Small 30-pixel steps make rows leave at the top and get rebound one by one, which
            // exercises view reuse.
            list.scrollBy(0, 30);
            AppLogin.idle();
        } while (list.canScrollVertically(1));
        // 960 is rank 40's winnings, which proves the list reached its last row.
        assertTrue(shows(list.getChildAt(list.getChildCount() - 1), "960"));
        for (int i = 0; i < list.getChildCount(); i++) {
            // A null background on each visible row, ranks reused from medal rows included, means
            // no medal drawable is left.
            assertNull(list.getChildAt(i).findViewById(R.id.ll_container).getBackground());
        }
    }

    /**
     * Builds one rank entry with a nested user; the score is 400 minus the rank as a string, e.g.
     * rank 7 gives "393".
     */
    private static JsonObject rank(String userId, String username, int rank) {
        JsonObject user = new JsonObject();
        user.addProperty("iUserId", userId);
        user.addProperty("sUsername", username);
        user.addProperty("sProPic", "");
        JsonObject o = new JsonObject();
        o.addProperty("iUserId", userId);
        o.addProperty("nUserRank", rank);
        o.addProperty("nUserScore", String.valueOf(400 - rank));
        o.addProperty("sWinningInfo", "");
        o.addProperty("nPrize", "0");
        o.add("oUser", user);
        return o;
    }
}
