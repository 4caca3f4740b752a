package mymatches;

import static mymatches.MyMatchesScreens.detailTab;
import static mymatches.MyMatchesScreens.follow;
import static mymatches.MyMatchesScreens.fragment;
import static mymatches.MyMatchesScreens.fragments;
import static mymatches.MyMatchesScreens.page;
import static mymatches.MyMatchesScreens.rows;
import static mymatches.MyMatchesScreens.shows;
import static mymatches.MyMatchesScreens.showsNone;
import static mymatches.MyMatchesScreens.statusTab;
import static mymatches.MyMatchesScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.text;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.matchdetails.MyContestsFragment;
import app.matchdetails.MyTeamsFragment;
import app.matchdetails.PlayerInfoFragment;
import app.matchdetails.PlayerInfoFragment2;
import app.matchdetails.PlayerStatsFragment;
import app.leaderboard.ContestDetailFragment;
import app.leaderboard.LeaderboardFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import stub.backend.TeamRoutes;
import stub.backend.FakeBackend;
import java.util.Arrays;
import java.util.List;

/**
 * The registered user's live match in My Matches, its contests, its teams (shared as text) and
 * the players' live points, highest first; each match's own scorecard; two teams of the live contest's leaderboard compared.
 */
@RunWith(RobolectricTestRunner.class)
public class MyMatchesJobTest {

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

    /** The live and the completed match each open their own scorecard from their score header. */
    @Test
    public void eachMatchOpensItsOwnScorecard() {
        Activity home = MyMatchesScreens.myMatches(backend);
        assertTrue(scorecard(home, 1, "Live").contains("Lions 164/6 (18.2)"));
        assertTrue(scorecard(home, 2, "Completed").contains("Tigers won by 32 runs"));
    }

    /** Opens the one match of the status page and its scorecard; returns the scorecard's HTML. */
    private static String scorecard(Activity home, int status, String statusName) {
        Activity detail = MyMatchesScreens.firstMatch(home, status, statusName);
        await("the score header", () -> detail.findViewById(R.id.ll_scorecard).isShown());
        tap(detail.findViewById(R.id.ll_scorecard));
        Activity scorecard = follow(detail);
        WebView web = scorecard.findViewById(R.id.webview);
        await("the scorecard", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    @Config(qualifiers = "w412dp-h915dp") // a tall phone: below the live score header the player list shows three rows
    public void liveMatchShowsMyContestsMyTeamsAndLivePoints() {
        Activity home = MyMatchesScreens.myMatches(backend);
        statusTab(home, 1);
        await("the live match", () -> page(home, "Live") != null
                && rows(page(home, "Live").getView().findViewById(R.id.rv_match_list)).size() == 1);
        RecyclerView live = page(home, "Live").getView().findViewById(R.id.rv_match_list);
        assertTrue(shows(live.getChildAt(0), "LIO"));
        assertTrue(shows(live.getChildAt(0), "TIG"));

        tap(live.getChildAt(0));
        Activity detail = follow(home);
        assertEquals("com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct", detail.getClass().getName());

        detailTab(detail, "My Contests");
        await("my contests", () -> fragment(detail, MyContestsFragment.class).getView() != null
                && shows(fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests), "\u20b990"));
        // (The card of a public contest shows its prizes, not its name: the live contest's pool.)
        showsNone(fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests), "Contest joined team count");

        detailTab(detail, "My Teams");
        await("my teams", () -> fragment(detail, MyTeamsFragment.class).getView() != null
                && ((RecyclerView) fragment(detail, MyTeamsFragment.class).getView().findViewById(R.id.rv_my_teams)).isShown()
                && ((RecyclerView) fragment(detail, MyTeamsFragment.class).getView().findViewById(R.id.rv_my_teams)).getAdapter().getItemCount() == 2);
        RecyclerView teams = fragment(detail, MyTeamsFragment.class).getView().findViewById(R.id.rv_my_teams);
        // One team card fills the page: the second is reached by scrolling.
        teams.scrollToPosition(1);
        await("the second team", () -> teams.isShown() && shows(teams, "T2"));
        teams.scrollToPosition(0);
        await("the first team", () -> teams.isShown() && teams.findViewHolderForAdapterPosition(0) != null);
        tap(teams.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_my_team_share));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("My team for LIO vs TIG in CRICKET: https://app.example/download", share.getStringExtra(Intent.EXTRA_TEXT));

        detailTab(detail, "Player Stats");
        await("the players' live points", () -> fragment(detail, PlayerStatsFragment.class).getView() != null
                && rows(fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats)).size() > 2);
        RecyclerView players = fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats);
        // Points are sorted high to low on arrival: Chetan Rao (61) leads, Sameer Kapoor (52) follows.
        assertTrue(shows(players.getChildAt(0), "C Rao"));
        assertTrue(shows(players.getChildAt(0), "61"));
        assertTrue(shows(players.getChildAt(1), "S Kapoor"));
    }

    /** Comparing two teams: in the live contest's leaderboard a long press picks the user's team, a tap on a rival's compares the two. */
    @Test
    @Config(qualifiers = "w412dp-h915dp") // a tall phone: the live header and the contest's tabs leave the leaderboard room
    public void liveContestLeaderboardComparesTwoTeams() {
        // A rival in the live contest, whose team holds the players of the user's T2 (captain Pranav Roy).
        JsonObject team = TeamRoutes.find(backend.state, "match-2-ravi-t2").deepCopy();
        team.addProperty("_id", "match-2-rohit-t1");
        team.addProperty("iUserId", "seed-user-1");
        TeamRoutes.teamsOf(backend.state, "match-2").add(team);
        JsonObject rival = new JsonObject();
        rival.addProperty("_id", "ul-rohit-live-1");
        rival.addProperty("iMatchLeagueId", "league-live-mega");
        rival.addProperty("iMatchId", "match-2");
        rival.addProperty("iUserTeamId", "match-2-rohit-t1");
        rival.addProperty("iUserId", "seed-user-1");
        rival.addProperty("sUserName", "rohit_k");
        rival.addProperty("sTeamName", "T1");
        rival.addProperty("nTotalPoints", 253.5);
        backend.state.seed("match").getAsJsonArray("userLeagues").add(rival);

        Activity detail = MyMatchesScreens.firstMatch(MyMatchesScreens.myMatches(backend), 1, "Live");
        detailTab(detail, "My Contests");
        await("my contests", () -> fragment(detail, MyContestsFragment.class).getView() != null
                && rows(fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests)).size() == 1);
        tap(((RecyclerView) fragment(detail, MyContestsFragment.class).getView().findViewById(R.id.rv_my_contests))
                .getChildAt(0).findViewById(R.id.root));
        await("the contest's tabs", () -> fragment(detail, ContestDetailFragment.class) != null
                && detail.findViewById(R.id.tab_contest) != null
                && ((TabLayout) detail.findViewById(R.id.tab_contest)).getTabCount() == 3);
        TabLayout tabs = detail.findViewById(R.id.tab_contest);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            if ("Leaderboard".contentEquals(tabs.getTabAt(i).getText())) {
                tabs.getTabAt(i).select();
            }
        }
        await("the leaderboard", () -> fragment(detail, LeaderboardFragment.class) != null
                && fragment(detail, LeaderboardFragment.class).getView() != null
                && ((RecyclerView) fragment(detail, LeaderboardFragment.class).getView().findViewById(R.id.rv_leaderboard)).getAdapter().getItemCount() == 2
                && ((RecyclerView) fragment(detail, LeaderboardFragment.class).getView().findViewById(R.id.rv_leaderboard)).findViewHolderForAdapterPosition(0) != null);
        RecyclerView board = fragment(detail, LeaderboardFragment.class).getView().findViewById(R.id.rv_leaderboard);
        // The user's own entry first; a long press picks it, then the rival's row (scrolled to) is tapped.
        assertTrue(shows(board.findViewHolderForAdapterPosition(0).itemView, "ravi11 (T1)"));
        assertTrue(board.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_main).performLongClick());
        board.scrollToPosition(1);
        await("the rival's row", () -> board.findViewHolderForAdapterPosition(1) != null);
        assertTrue(shows(board.findViewHolderForAdapterPosition(1).itemView, "rohit_k (T1)"));
        tap(board.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_main));
        Activity compare = follow(detail);
        assertEquals("com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct", compare.getClass().getName());
        await("both teams' players", () -> compare.findViewById(R.id.cl_comparison_data).isShown());
        assertEquals("ravi11 (T1)", text(compare, R.id.tv_team_1_name));
        assertEquals("rohit_k (T1)", text(compare, R.id.tv_team_2_name));
        assertEquals("397.00", text(compare, R.id.tv_team_1_total_points));
        assertEquals("253.50", text(compare, R.id.tv_team_2_total_points));
        // The captains side by side: the user's Chetan Rao, the rival's Pranav Roy.
        assertTrue(shows(compare.findViewById(R.id.layout_caption), "C Rao"));
        assertTrue(shows(compare.findViewById(R.id.layout_caption), "P Roy"));
        // Nothing of the layout's own: no id in words on the comparison.
        showsNone(compare.getWindow().getDecorView(), "Player 1 initial", "Player 1 name", "Player 1 points", "Player 1 role",
                "Player 1 role name", "Player 1 team", "Player 2 data", "Player 2 initial", "Player 2 name", "Player 2 points",
                "Player 2 role", "Player 2 role name", "Player 2 team", "Player data", "C vc title", "Common players title",
                "Common points", "Lead players title", "Team 1 initial", "Team 1 name", "Team 1 rank", "Team 1 total points",
                "Team 2 initial", "Team 2 name", "Team 2 rank", "Team 2 total points", "Team name", "Team name 2", "Team won title");
    }

    /**
     * In the live match's player stats, a tap on a player opens his points breakdown: its events, then the total;
     * every player's breakdown totals the points the list shows for him.
     */
    @Test
    @Config(qualifiers = "w412dp-h915dp") // a tall phone: below the live score header the player list shows three rows
    public void aPlayersPointsBreakdownListsItsEvents() {
        Activity detail = MyMatchesScreens.livePlayerStats(backend);
        RecyclerView players = fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats);
        tap(players.getChildAt(0).findViewById(R.id.ll_main));

        Activity info = follow(detail);
        await("Chetan Rao's breakdown", () -> rows(breakdown(info, "Chetan Rao")).size() > 1);
        // His events: 37 runs at 1 point, 3 catches at 8; the total closes the list.
        assertEquals(Arrays.asList(
                Arrays.asList("Run", "37.00", "37"),
                Arrays.asList("Catch", "3.00", "24"),
                Arrays.asList(info.getString(R.string.total), "0", "61")), rows(breakdown(info, "Chetan Rao")));

        // Every player of the list in turn, paged with Next: his breakdown's total is his points.
        PlayerInfoFragment2 pager = fragment(info, PlayerInfoFragment2.class);
        for (int i = 0; i < players.getAdapter().getItemCount(); i++) {
            int row = i;
            players.scrollToPosition(row);
            await("row " + row, () -> players.findViewHolderForAdapterPosition(row) != null);
            View item = players.findViewHolderForAdapterPosition(row).itemView;
            String points = ((TextView) item.findViewById(R.id.tv_player_points)).getText().toString();
            String name = pager.playerList.get(row).getPlayerName();
            await(name + "'s total", () -> !rows(breakdown(info, name)).isEmpty()
                    && last(rows(breakdown(info, name))).contains(info.getString(R.string.total)));
            assertEquals(name, Double.parseDouble(points), Double.parseDouble(last(rows(breakdown(info, name))).get(2)), 0);
            if (row + 1 < players.getAdapter().getItemCount()) {
                tap(info.findViewById(R.id.btn_next));
            }
        }
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** The points list of the player's page. */
    private static RecyclerView breakdown(Activity info, String player) {
        for (Fragment f : fragments(info)) {
            if (f instanceof PlayerInfoFragment && f.getView() != null
                    && shows(f.getView().findViewById(R.id.tv_player_name_info), player)) {
                return f.getView().findViewById(R.id.rv_player_stats);
            }
        }
        return null;
    }
}
