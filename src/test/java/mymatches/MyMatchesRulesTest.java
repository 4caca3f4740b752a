package mymatches;

import static mymatches.MyMatchesScreens.detailTab;
import static mymatches.MyMatchesScreens.follow;
import static mymatches.MyMatchesScreens.fragment;
import static mymatches.MyMatchesScreens.page;
import static mymatches.MyMatchesScreens.rows;
import static mymatches.MyMatchesScreens.shows;
import static mymatches.MyMatchesScreens.statusTab;
import static mymatches.MyMatchesScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.match.MatchListFragment;
import app.matchdetails.PlayerStatsFragment;
import stub.backend.FakeBackend;
import stub.backend.MyMatchesRoutes;
import stub.backend.TeamRoutes;
import support.AppLogin;

/** My Matches' rules: which tab a match is listed under, the player-stats sort orders, paging of the live streams. */
@RunWith(RobolectricTestRunner.class)
public class MyMatchesRulesTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    private static List<String> cardTexts(MatchListFragment page) {
        List<String> out = new ArrayList<>();
        RecyclerView list = page.getView().findViewById(R.id.rv_match_list);
        for (List<String> row : rows(list)) {
            out.add(String.join(" ", row));
        }
        return out;
    }

    /**
     * A match is listed by its status: upcoming, live, completed. A team made for the upcoming match
     * brings it to Upcoming; once it starts it moves to Live, newest first.
     */
    @Test
    public void matchesAreSplitByStatus() {
        // The user's seeded trades on match-1 would list it already: this user has none.
        backend.state.seed("opinion").getAsJsonArray("orders").asList()
                .removeIf(o -> AppLogin.REGISTERED_MOBILE.equals(o.getAsJsonObject().get("user").getAsString()));
        Activity home = MyMatchesScreens.myMatches(backend);
        await("the empty upcoming page", () -> page(home, "Upcoming") != null
                && page(home, "Upcoming").getView().findViewById(R.id.layout_no_data).isShown());
        statusTab(home, 2);
        await("the completed match", () -> page(home, "Completed") != null && cardTexts(page(home, "Completed")).size() == 1);
        assertTrue(cardTexts(page(home, "Completed")).get(0).contains("LIO"));

        JsonArray teams = TeamRoutes.teamsOf(backend.state, "match-1");
        teams.add(JsonParser.parseString("{\"_id\":\"match-1-ravi-t1\",\"iMatchId\":\"match-1\",\"iUserId\":\"u1001\",\"sName\":\"T1\","
                + "\"sTeamName\":\"T1\",\"iCaptainId\":\"home-3\",\"iViceCaptainId\":\"away-7\",\"aPlayers\":[],\"aBackupPlayers\":[]}"));
        statusTab(home, 0);
        page(home, "Upcoming").onRefresh();
        await("the upcoming match with my team", () -> cardTexts(page(home, "Upcoming")).size() == 1);

        MyMatchesRoutes.setStatus(backend.state, "match-1", "L");
        statusTab(home, 1);
        page(home, "Live").onRefresh();
        await("both live matches", () -> cardTexts(page(home, "Live")).size() == 2);
        // Live matches come newest first: match-1 starts in 2030, match-2 started in 2024.
        RecyclerView live = page(home, "Live").getView().findViewById(R.id.rv_match_list);
        assertTrue(shows(live.getChildAt(0), "1st T20") || !shows(live.getChildAt(0), "2nd T20"));
        page(home, "Upcoming").onRefresh();
        await("no upcoming match", () -> page(home, "Upcoming").getView().findViewById(R.id.layout_no_data).isShown());
    }

    private static String firstPlayer(Activity detail) {
        RecyclerView players = fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats);
        AppLogin.idle();
        return String.join(" ", MyMatchesScreens.texts(players.getChildAt(0)));
    }

    private static void sortBy(Activity detail, int header) {
        tap(fragment(detail, PlayerStatsFragment.class).getView().findViewById(header));
    }

    /**
     * Points arrive high to low; each column head sorts by its column, a second tap reverses it; ties
     * keep the server's order.
     */
    @Test
    @Config(qualifiers = "w412dp-h915dp") // a tall phone: below the live score header the player list shows three rows
    public void playerStatsSortByEachColumnBothWays() {
        Activity detail = MyMatchesScreens.livePlayerStats(backend);

        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("C Rao"));      // 61 points
        sortBy(detail, R.id.btn_point_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("F Ali"));      // 0 points
        // Every column sorts low to high on its first tap (the fragment's ascending comparators),
        // high to low on the next.
        sortBy(detail, R.id.btn_sel_by_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("A Mehta"));    // picked by 10%, before L Jain
        sortBy(detail, R.id.btn_sel_by_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("K Das"));      // picked by 40%, before Y Thakur
        sortBy(detail, R.id.btn_sel_by_c_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("A Mehta"));    // captain 5%
        sortBy(detail, R.id.btn_sel_by_vc_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("A Mehta"));    // vice-captain 4%
        sortBy(detail, R.id.btn_sel_by_vc_sorting);
        assertTrue(firstPlayer(detail), firstPlayer(detail).startsWith("K Das"));      // vice-captain 14%
    }

    /**
     * The completed streams come 20 at a time: reaching the end of the list asks for the next page
     * from the count held, adds it, and an empty page ends the asking.
     */
    @Test
    public void streamListPagesOnScrolling() {
        Activity home = AppLogin.logInFromStart(backend);
        await("the watch-live button", () -> AppLogin.shown(home, R.id.fab_watch_live_match));
        tap(home.findViewById(R.id.fab_watch_live_match));
        Activity streams = follow(home);
        ((TabLayout) streams.findViewById(R.id.tab_layout_home)).getTabAt(1).select();
        AppLogin.idle();
        RecyclerView completed = completedList(streams);
        await("the first page", () -> completed.getAdapter() != null && completed.getAdapter().getItemCount() == 20);

        completed.scrollToPosition(19);
        await("the second page", () -> completed.getAdapter().getItemCount() == 23);
        completed.scrollToPosition(22);
        await("the empty page", () -> MyMatchesRoutes.streamRequests(backend.state).toString().contains("CMP:23"));
        completed.scrollToPosition(0);
        completed.scrollToPosition(22);
        AppLogin.idle();
        assertEquals("[\"CMP:0\",\"CMP:20\",\"CMP:23\"]", completedRequests());
        assertEquals(23, completed.getAdapter().getItemCount());
    }

    private String completedRequests() {
        JsonArray out = new JsonArray();
        for (int i = 0; i < MyMatchesRoutes.streamRequests(backend.state).size(); i++) {
            if (MyMatchesRoutes.streamRequests(backend.state).get(i).getAsString().startsWith("CMP")) {
                out.add(MyMatchesRoutes.streamRequests(backend.state).get(i));
            }
        }
        return out.toString();
    }

    /** The list of the completed page (the second page of the streams pager). */
    private static RecyclerView completedList(Activity streams) {
        androidx.viewpager.widget.ViewPager pager = streams.findViewById(R.id.vp_main);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (child.getLeft() >= pager.getWidth() || i == 1) {
                return child.findViewById(R.id.rv_match_list);
            }
        }
        return pager.getChildAt(pager.getChildCount() - 1).findViewById(R.id.rv_match_list);
    }
}
