package match;

import static java.util.Arrays.asList;
import static match.MatchScreens.column;
import static match.MatchScreens.dialog;
import static match.MatchScreens.dialogView;
import static match.MatchScreens.fragment;
import static match.MatchScreens.giveTeam;
import static match.MatchScreens.openMatch;
import static match.MatchScreens.rowCount;
import static match.MatchScreens.shows;
import static match.MatchScreens.started;
import static match.MatchScreens.tap;
import static match.MatchScreens.tapInRow;
import static match.MatchScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.type;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.util.Collections;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import app.leaderboard.ContestDetailFragment;
import app.leaderboard.ContestFilterSheet;
import app.leaderboard.JoinPaymentSheet;
import app.leaderboard.LeaderboardFragment;
import app.leaderboard.PrizeBreakupFragment;
import app.leaderboard.TeamPickerDialogFragment;
import app.leaderboard.TeamPickerFragment;
import app.matchdetails.InviteFriendsDialogFragment;
import app.matchdetails.MatchStatsFragment;
import app.matchdetails.WinningBreakupFragment;
import app.ui.rules.RulesPopupDialog;
import stub.backend.FakeBackend;
import stub.backend.MatchRoutes;
import support.AppLogin;

/** A match's contests, joining them, private contests, stats, player info. */
/** A tall screen, so every row of the contest list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class MatchJobTest {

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

    private JsonObject user() {
        return backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
    }

    /** The match screen's tabs, its contests grouped by category, then sorted and filtered. */
    @Test
    public void browseTheContestsSortAndFilter() {
        Activity match = openMatch(backend);
        View screen = match.getWindow().getDecorView();
        assertTrue("tabs built from the counts: " + MatchScreens.texts(screen), shows(screen, "Contests") && shows(screen, "Match Stats")
                && shows(screen, "Fantasy Tips"));
        assertTrue(shows(screen, "LIO vs TIG"));

        // Grouped by category (Mega, Head To Head, Winner Takes All, Practice), cheapest first in one.
        assertEquals(asList("Mega Contest", "", "Head To Head", "Winner Takes All", "Practice"),
                column(match, R.id.rv_contests, R.id.tv_header_title));
        assertEquals(asList("130 spots left", "750 spots left", "1 spots left", "7 spots left", "990 spots left"),
                column(match, R.id.rv_contests, R.id.tv_remaining_team_count));

        // Sort by entry fee: highest first, a second tap turns it round.
        tapText(screen, "Entry Fee");
        assertEquals(asList("750 spots left", "7 spots left", "130 spots left", "1 spots left", "990 spots left"),
                column(match, R.id.rv_contests, R.id.tv_remaining_team_count));
        tapText(screen, "Entry Fee");
        assertEquals(asList("990 spots left", "1 spots left", "130 spots left", "7 spots left", "750 spots left"),
                column(match, R.id.rv_contests, R.id.tv_remaining_team_count));

        // Filter: entry fee ₹1 - ₹50 keeps the ₹25 and ₹49 contests.
        tap(match.findViewById(R.id.btn_filter));
        await("the filter sheet", () -> dialog(match, ContestFilterSheet.class) != null);
        View sheet = dialogView(dialog(match, ContestFilterSheet.class));
        tap(sheet.findViewById(R.id.chip_1_50));
        tap(sheet.findViewById(R.id.btn_apply));
        await("the filtered list", () -> rowCount(match, R.id.rv_contests) == 2);
        assertEquals(asList("1 spots left", "130 spots left"), column(match, R.id.rv_contests, R.id.tv_remaining_team_count));
    }

    /** A contest sent without its prize list still gets its breakup page's title. */
    @Test
    public void aContestWithoutAPrizeListStillTitlesItsBreakup() {
        backend.state.seed("match").getAsJsonArray("leagues").get(1).getAsJsonObject().remove("aLeaguePrize");
        Activity match = openMatch(backend);

        tapInRow(match, R.id.rv_contests, 0, R.id.root);

        await("the breakup title", () -> fragment(match, PrizeBreakupFragment.class) != null
                && fragment(match, PrizeBreakupFragment.class).getView() != null
                && MatchScreens.texts(fragment(match, PrizeBreakupFragment.class).requireView()).contains("Winning prize"));
    }

    /** A contest's prize breakup, its leaderboard, and switching the team in the user's entry. */
    @Test
    public void contestDetailPrizeBreakupLeaderboardAndSwitch() {
        String t1 = giveTeam(backend, "T1");
        String t2 = giveTeam(backend, "T2");
        // The user is in the Mega contest with T1, as joining would leave it.
        JsonObject entry = new JsonObject();
        entry.addProperty("_id", "ul-mine");
        entry.addProperty("iMatchLeagueId", "league-mega");
        entry.addProperty("iMatchId", MatchScreens.MATCH_ID);
        entry.addProperty("iUserTeamId", t1);
        entry.addProperty("iUserId", user().get("_id").getAsString());
        entry.addProperty("sUserName", user().get("sUsername").getAsString());
        entry.addProperty("sTeamName", "T1");
        backend.state.seed("match").getAsJsonArray("userLeagues").add(entry);

        Activity match = openMatch(backend);
        tapInRow(match, R.id.rv_contests, 0, R.id.root);
        await("the prize breakup", () -> fragment(match, ContestDetailFragment.class) != null
                && rowCount(match, R.id.rv_prize_breakup) == 4);
        // Ranks 1, 2 and 3 on their own show medals instead of numbers.
        assertEquals(asList("", "", "#3 - 10", "#11 - 100"), column(match, R.id.rv_prize_breakup, R.id.tv_winner_ranks));
        assertEquals(asList("₹2000", "₹1000", "₹200", "₹60"), column(match, R.id.rv_prize_breakup, R.id.tv_winning_amount));

        tapText(match.getWindow().getDecorView(), "Leaderboard");
        await("the leaderboard", () -> fragment(match, LeaderboardFragment.class) != null
                && rowCount(match, R.id.rv_leaderboard) == 3);
        assertEquals(asList(user().get("sUsername").getAsString() + " (T1)", "rohit_k (T1)", "anita_s (T1)"),
                column(match, R.id.rv_leaderboard, R.id.tv_team_name));
        assertEquals(asList("Switch team", "", ""), column(match, R.id.rv_leaderboard, R.id.tv_switch_team));
        // The detail and its tabs show none of their layouts' id-words; "Switch team" is the entry's own.
        View detail = fragment(match, ContestDetailFragment.class).requireView();
        MatchScreens.showsNone(detail, "Label prize pool", "Gadget prize", "Private contest", "Curr fill",
                "Curr fill single", "Winner ranks", "Winning amount", "Wins", "No data message", "All team count",
                "All team count center", "Download player data", "Team rank", "Team points", "Winner");
        assertEquals(MatchScreens.texts(detail).toString(), 1,
                Collections.frequency(MatchScreens.texts(detail), "Switch team"));

        // Switch: the picker offers the user's teams; T2 goes into the entry.
        await("the entry's row", () -> MatchScreens.list(match, R.id.rv_leaderboard).findViewHolderForAdapterPosition(0) != null);
        tap(MatchScreens.list(match, R.id.rv_leaderboard).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_switch_team));
        await("the team picker", () -> dialog(match, TeamPickerDialogFragment.class) != null);
        View picker = dialogView(dialog(match, TeamPickerDialogFragment.class));
        androidx.recyclerview.widget.RecyclerView teams = picker.findViewById(R.id.item_list);
        for (int i = 0; i < teams.getAdapter().getItemCount(); i++) {
            teams.scrollToPosition(i);
            AppLogin.idle();
            View row = teams.findViewHolderForAdapterPosition(i).itemView;
            if (shows(row, "T2")) {
                tap(row.findViewById(R.id.ll_main));
            }
        }
        tap(picker.findViewById(R.id.btn_join));
        await("the switched entry", () -> t2.equals(entry.get("iUserTeamId").getAsString()));
    }

    /** Join with the wallet: rules first and team creation without a team; pick, pay, joined with one. */
    @Test
    public void joinAContestPayingFromTheWallet() {
        // A player with fewer than two cricket contests joined is shown the rules.
        JsonObject joinedCounts = new JsonObject();
        joinedCounts.addProperty("CRICKET", 0);
        user().add("oJoinLeagueCountDetail", joinedCounts);
        Activity match = openMatch(backend);

        // Without a team the rules pop-up comes first, then team creation.
        tapInRow(match, R.id.rv_contests, 0, R.id.btn_join_leagues);
        await("the rules pop-up", () -> dialog(match, RulesPopupDialog.class) != null);
        tap(dialogView(dialog(match, RulesPopupDialog.class)).findViewById(R.id.btn_continue));
        assertEquals("com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct", started(match));
        shadowOf(match).getNextStartedActivity();

        // With a team: pick it, see the fee and the usable bonus, pay.
        giveTeam(backend, "ravi11 (T1)");
        double before = MatchRoutes.num(user(), "nCurrentTotalBalance");
        tapInRow(match, R.id.rv_contests, 0, R.id.btn_join_leagues);
        await("the team picker", () -> fragment(match, TeamPickerFragment.class) != null);
        tapInRow(match, R.id.item_list, 0, R.id.ll_main);
        tap(match.findViewById(R.id.btn_join));
        await("the payment sheet", () -> dialog(match, JoinPaymentSheet.class) != null);
        View sheet = dialogView(dialog(match, JoinPaymentSheet.class));
        assertEquals("₹49", ((android.widget.TextView) sheet.findViewById(R.id.tv_total_entry)).getText().toString());
        tap(sheet.findViewById(R.id.ll_button_apply));

        await("the entry", () -> MatchRoutes.entries(backend.state, "league-mega", user()).size() == 1);
        assertEquals(121, MatchRoutes.league(backend.state, "league-mega").get("nJoined").getAsInt());
        assertEquals(before - 49, MatchRoutes.num(user(), "nCurrentTotalBalance"), 0.001);
        await("the joined count on the card", () -> column(match, R.id.rv_contests, R.id.tv_remaining_team_count)
                .contains("129 spots left"));
    }

    /** A fee above the balance sends the user to deposit the missing amount. */
    @Test
    public void aFeeAboveTheBalanceLeadsToDeposit() {
        Activity match = openMatch(backend);
        giveTeam(backend, "ravi11 (T1)");
        tapInRow(match, R.id.rv_contests, 1, R.id.btn_join_leagues);
        await("the team picker", () -> fragment(match, TeamPickerFragment.class) != null);
        tapInRow(match, R.id.item_list, 0, R.id.ll_main);
        tap(match.findViewById(R.id.btn_join));
        await("the payment sheet", () -> dialog(match, JoinPaymentSheet.class) != null);
        tap(dialogView(dialog(match, JoinPaymentSheet.class)).findViewById(R.id.ll_button_apply));
        await("the deposit screen", () -> "com.tornera.fantasy.main.dashboard.profile.activity.DepositAct".equals(started(match)));
        assertEquals(0, MatchRoutes.entries(backend.state, "league-big", user()).size());
    }


    /** Create a private contest (size, prize pool, fee, breakup), joined with the creator's team, its code offered to invite. */
    @Test
    public void createAPrivateContestAndJoinByCode() {
        Activity match = openMatch(backend);
        tap(match.findViewById(R.id.tv_contest_create_contest));
        Intent open = shadowOf(match).getNextStartedActivity();
        Activity privateLeague = AppLogin.launch(open, open.getComponent().getClassName());
        type(privateLeague, R.id.edt_contest_name, "Friends");
        type(privateLeague, R.id.edt_contest_size, "4");
        type(privateLeague, R.id.edt_contest_prize, "100");
        // The fee is the pool plus 15% shared by the spots, rounded up: 115 / 4 -> 29.
        await("the entry fee", () -> "₹29".equals(AppLogin.text(privateLeague, R.id.tv_entry_fee)));
        tap(privateLeague.findViewById(R.id.btn_create_contest));
        await("the winning breakup", () -> rowCount(privateLeague, R.id.rv_winning_price_breakup) == 1);
        MatchScreens.showsNone(privateLeague.getWindow().getDecorView(), "Price winning breakup root");

        // The creator's team comes back from team creation; the contest is created and joined.
        String team = giveTeam(backend, "ravi11 (T1)");
        tap(fragment(privateLeague, WinningBreakupFragment.class).requireView().findViewById(R.id.btn_create_contest));
        Intent createTeam = shadowOf(privateLeague).getNextStartedActivity();
        shadowOf(privateLeague).receiveResult(createTeam, Activity.RESULT_OK, new Intent().putExtra("26", team));
        await("the private contest", () -> MatchRoutes.league(backend.state, "private-1") != null
                && MatchRoutes.entries(backend.state, "private-1", user()).size() == 1);
        assertEquals("PC1001", MatchRoutes.league(backend.state, "private-1").get("sShareCode").getAsString());
        await("the screen closed with the code", () -> privateLeague.isFinishing());
        // Back on the contest list, the invite pop-up shows the new contest's code.
        shadowOf(match).receiveResult(open, Activity.RESULT_OK, shadowOf(privateLeague).getResultIntent());
        await("the invite pop-up", () -> dialog(match, InviteFriendsDialogFragment.class) != null);
        assertTrue(shows(dialogView(dialog(match, InviteFriendsDialogFragment.class)), "PC1001"));
    }

    /** A wrong code typed in is refused. */
    @Test
    public void joinAPrivateContestByCode() {
        Activity match = openMatch(backend);
        tap(match.findViewById(R.id.tv_contest_create_contest));
        Activity privateLeague = MatchScreens.follow(match);
        MatchScreens.tapTab(privateLeague, R.id.tab_private_contest, 1);
        type(privateLeague, R.id.edt_enter_contest_code, "NOPE99");
        tap(privateLeague.findViewById(R.id.btn_join_private_league));
        await("the refusal", () -> shows(privateLeague.getWindow().getDecorView(), "Invalid contest code"));
    }

    /** The invite link, opened while logged in, fills in its contest's code; joining it enters the user's team. */
    @Test
    public void theInviteLinkOpensItsContestToJoin() {
        JsonObject contest = MatchRoutes.league(backend.state, "league-mega").deepCopy();
        contest.addProperty("_id", "private-9");
        contest.addProperty("sShareCode", "PC2009");
        contest.addProperty("bPrivateLeague", true);
        backend.state.seed("match").getAsJsonArray("leagues").add(contest);
        giveTeam(backend, "ravi11 (T1)");
        // Notifications already allowed: the screens ask for nothing on start.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        AppLogin.logInFromStart(backend);
        Activity splash = AppLogin.launch(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://share.sample-app.example/contest?sportsType=CRICKET&matchId=match-1&code=PC2009")),
                "com.tornera.fantasy.main.SplashAct");
        await("home", () -> started(splash) != null);
        Activity home = MatchScreens.follow(splash);
        await("the join screen", () -> started(home) != null);
        Activity join = MatchScreens.follow(home);
        assertEquals("PC2009", AppLogin.text(join, R.id.edt_enter_contest_code));
        tap(join.findViewById(R.id.btn_join_private_league));
        await("the team picker", () -> fragment(join, TeamPickerFragment.class) != null);
        tapInRow(join, R.id.item_list, 0, R.id.ll_main);
        tap(join.findViewById(R.id.btn_join));
        await("the entry", () -> MatchRoutes.entries(backend.state, "private-9", user()).size() == 1);
    }

    /** The match stats tab (venue and its average score, head to head). */
    @Test
    public void matchStatsAndTips() {
        Activity match = openMatch(backend);
        tapText(match.getWindow().getDecorView(), "Match Stats");
        await("the venue stats", () -> fragment(match, MatchStatsFragment.class) != null
                && shows(fragment(match, MatchStatsFragment.class).requireView(), "165"));
        View stats = fragment(match, MatchStatsFragment.class).requireView();
        // Head to head: each side's wins over the seeded meetings.
        assertTrue(MatchScreens.texts(stats).toString(), shows(stats, "LIO won") && shows(stats, "TIG won"));
        assertTrue(shows(stats, "Riverside Ground"));
    }

    /** A match without venue, head-to-head or recent results shows only the empty state. */
    @Test
    public void matchStatsWithoutStatsShowOnlyTheEmptyState() {
        JsonObject seed = backend.state.seed("match");
        for (String section : new String[] {"venueStats", "headToHead", "recentResults"}) {
            seed.getAsJsonObject(section).remove(MatchScreens.MATCH_ID);
        }
        Activity match = openMatch(backend);
        tapText(match.getWindow().getDecorView(), "Match Stats");
        await("the empty state", () -> fragment(match, MatchStatsFragment.class) != null
                && fragment(match, MatchStatsFragment.class).requireView().findViewById(R.id.layout_no_data).isShown());
        View stats = fragment(match, MatchStatsFragment.class).requireView();
        assertEquals(asList("No stats for this match yet"), MatchScreens.texts(stats));
    }

    /** From team creation, each player's info: his own season's matches with the points he scored. */
    @Test
    public void playerInfoWithSeasonStats() {
        CreateTeamsAct createTeam = createTeam(openMatch(backend));
        Activity info = playerInfo(createTeam, 0);
        await("the season's matches", () -> rowCount(info, R.id.rv_player_stats) == 2);
        assertEquals(asList("62", "35"), column(info, R.id.rv_player_stats, R.id.tv_player_points));
        assertTrue(shows(info.getWindow().getDecorView(), "Player info"));

        Activity other = playerInfo(createTeam, 1);
        await("the other's season", () -> rowCount(other, R.id.rv_player_stats) == 1);
        assertEquals(asList("41"), column(other, R.id.rv_player_stats, R.id.tv_player_points));
    }

    /**
     * A match of two other teams (ENG vs NZ at Hill Oval) has its own stats and its
     * own players; the section it has no data for is hidden, and a player without a season shows none.
     */
    @Test
    public void anotherMatchHasItsOwnStatsAndPlayers() {
        MatchScreens.initWorkManager();
        Activity match = MatchScreens.openMatch(AppLogin.logInFromStart(backend), "ENG");
        await("its contest", () -> rowCount(match, R.id.rv_contests) == 1);
        tapText(match.getWindow().getDecorView(), "Match Stats");
        await("the venue stats", () -> fragment(match, MatchStatsFragment.class) != null
                && shows(fragment(match, MatchStatsFragment.class).requireView(), "268"));
        View stats = fragment(match, MatchStatsFragment.class).requireView();
        await("the head to head", () -> shows(stats, "ENG won") && shows(stats, "NZ won"));
        assertTrue(shows(stats, "Hill Oval"));
        await("no recent results", () -> stats.findViewById(R.id.cl_most_recent_match).getVisibility() == View.GONE);
        MatchScreens.showsNone(stats, "Home team name", "Away team name");

        CreateTeamsAct createTeam = createTeam(match);
        String keepers = MatchScreens.texts(keepers(createTeam)).toString();
        assertEquals(keepers, 2, keepers(createTeam).getAdapter().getItemCount());
        assertTrue(keepers, keepers.contains("Baker") && keepers.contains("Ronan"));
        Activity info = playerInfo(createTeam, 0);
        await("the player's info", () -> shows(info.getWindow().getDecorView(), "Player info"));
        AppLogin.idle();
        assertEquals(0, rowCount(info, R.id.rv_player_stats));
    }

    /** Taps Create Team on the match screen and waits for its keepers. */
    private static CreateTeamsAct createTeam(Activity match) {
        tap(match.findViewById(R.id.tv_create_team));
        CreateTeamsAct createTeam = (CreateTeamsAct) MatchScreens.follow(match);
        AppLogin.idleUntil(() -> createTeam.roleFragments.size() == 4 && keepers(createTeam) != null
                && keepers(createTeam).getAdapter() != null && keepers(createTeam).getAdapter().getItemCount() > 0, 20_000);
        assertTrue("the keepers: " + createTeam.roleFragments.size() + " " + MatchScreens.texts(createTeam.getWindow().getDecorView()),
                keepers(createTeam) != null && keepers(createTeam).getAdapter() != null && keepers(createTeam).getAdapter().getItemCount() > 0);
        return createTeam;
    }

    /** Taps the profile of the keeper at position; returns the player info screen it opens. */
    private static Activity playerInfo(CreateTeamsAct createTeam, int position) {
        keepers(createTeam).scrollToPosition(position);
        AppLogin.idle();
        tap(keepers(createTeam).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_player_profile));
        return MatchScreens.follow(createTeam);
    }

    private static androidx.recyclerview.widget.RecyclerView keepers(CreateTeamsAct act) {
        View page = ((androidx.fragment.app.Fragment) act.roleFragments.get(0)).getView();
        if (page == null) {
            return null;
        }
        // Before the lineups are out one list; after, the announced players.
        View list = page.findViewById(R.id.rv_team_player_list);
        return (androidx.recyclerview.widget.RecyclerView) (list != null ? list : page.findViewById(R.id.rv_announced));
    }
}
