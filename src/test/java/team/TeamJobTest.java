/*
 * Drives the registered user's team jobs end to end through the real screens, against a
 * FakeBackend started afresh for each test. Each test seeds or flags match data in backend.state
 * before the app opens, then acts only through the TeamScreens helpers. It checks the outcome by
 * reading back the teams the backend stored for the match, so a passing test means the save
 * actually reached the server routes and not just the UI.
 */
package team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static team.TeamScreens.tapBackup;
import static team.TeamScreens.tapPlayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;
import stub.backend.TeamRoutes;
import support.AppLogin;

/**
 * From the start: the registered user logs in, opens the LIO vs TIG match, starts a team from a
 * contest, picks eleven players, chooses captain and vice-captain, saves; the team is in My Teams.
 * Then the team is edited from My Teams and keeps its id. A saved team gets backup players and is
 * previewed by role from My Teams; an expert team, filtered by type, is picked and saved as the user's.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobTest {

    /**
     * Page indices of the role tabs, in the order TeamScreens.rows and tapPlayer count them (0
     * keeper to 3 bowler).
     */
    private static final int WK = 0, BATS = 1, ALLR = 2, BWL = 3;
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        // Stops the per-test backend before the next test starts a new one.
        backend.stop();
        // Clears Koin's global context so the next test's application does not find the previous
        // one's context still started.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void createATeamOfElevenThenEditIt() {
        Activity match = TeamScreens.openMatch(backend);
        CreateTeamsAct create = TeamScreens.createTeamFromContest(match);

        TeamScreens.pickEleven(create);
        // The ratio label reads selected over required, so all eleven taps were accepted.
        assertEquals("11/11", AppLogin.text(create, R.id.tv_player_ratio));

        CreateTeamAct2 captains = TeamScreens.next(create);
        TeamScreens.chooseCaptains(captains, "C Rao", "U Kumar");
        TeamScreens.save(captains);

        // Reads what the save stored in the backend state, not what the screen shows.
        JsonArray saved = TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID);
        assertEquals(1, saved.size());
        JsonObject team = saved.get(0).getAsJsonObject();
        // Ids of the chosen captain and vice-captain in the match's player data, one from each
        // side.
        assertEquals("home-3", team.get("iCaptainId").getAsString());
        assertEquals("away-9", team.get("iViceCaptainId").getAsString());
        assertEquals(11, team.getAsJsonArray("aPlayers").size());

        // The saved team is listed in My Teams with its captain and vice-captain.
        Activity again = TeamScreens.reopenMatch();
        // Waits until the My Teams list has at least one row before its texts are read.
        TeamScreens.openMyTeams(again);
        assertTrue(TeamScreens.screenTexts(again).contains(team.get("sName").getAsString()));

        // Edit: swap a bowler, save; the team keeps its id.
        CreateTeamsAct edit = TeamScreens.editFirstTeam(again);
        // Tapping a bowler who is already selected drops him, leaving ten, so the next tap may add
        // another bowler.
        tapPlayer(edit, BWL, "V Patil");
        // J Bose is stored as home-10, which is the id the final assertion looks for.
        tapPlayer(edit, BWL, "J Bose");
        CreateTeamAct2 editCaptains = TeamScreens.next(edit);
        // No captains are chosen again; the save still closes the screen, which it only does with
        // both set, so the edit carries them over.
        TeamScreens.save(editCaptains);
        saved = TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID);
        // Still one team: the edit replaced the stored team instead of adding a second.
        assertEquals(1, saved.size());
        assertEquals(team.get("_id"), saved.get(0).getAsJsonObject().get("_id"));
        assertTrue(saved.get(0).getAsJsonObject().getAsJsonArray("aPlayers").toString().contains("home-10"));
    }

    /** ENG vs NZ, a match of two other squads, gets a team of eleven: 94.5 credits, 6 of England and 5 of New Zealand. */
    @Test
    public void aTeamOfElevenIsSavedForEngVsNz() {
        // The "ENG" card is found by its home team's short name on the home list.
        CreateTeamsAct create = TeamScreens.createTeamFromContest(TeamScreens.openMatch(backend, "ENG"));
        // One keeper, four batsmen, two all-rounders and four bowlers, 1 + 4 + 2 + 4 = 11.
        TeamScreens.pick(create, new String[] {"T Baker"}, new String[] {"S Curtis", "H Cole", "K Porter", "F Allard"},
                new String[] {"B Foster", "D Mitchell"}, new String[] {"M Wood", "O Stone", "T Hadlee", "M Henley"});
        assertEquals("11/11", AppLogin.text(create, R.id.tv_player_ratio));

        CreateTeamAct2 captains = TeamScreens.next(create);
        TeamScreens.chooseCaptains(captains, "K Porter", "B Foster");
        TeamScreens.save(captains);

        // This match's id in the backend data.
        JsonArray saved = TeamRoutes.teamsOf(backend.state, "cm2");
        assertEquals(1, saved.size());
        assertEquals(11, saved.get(0).getAsJsonObject().getAsJsonArray("aPlayers").size());
        assertEquals("nz-2", saved.get(0).getAsJsonObject().get("iCaptainId").getAsString());
    }

    @Test
    public void backupPlayersAreSavedForATeam() {
        // Flags must be set before the app loads the match, since both the home list and the match
        // details read them from the seeds.
        TeamScreens.matchFlag(backend, "bBackupPlayer", true);
        TeamScreens.matchFlag(backend, "bLineupsOut", false);
        JsonObject team = TeamScreens.seedTeam(backend);
        Activity match = TeamScreens.openMatch(backend);
        TeamScreens.openMyTeams(match);

        TeamScreens.tapInRow(match, R.id.rv_my_teams, 0, R.id.cl_backup);
        BackupPlayerAct backups = TeamScreens.openBackups(match);
        // Backup priority follows tap order: this bowler (home-10) gets priority 1, the keeper
        // tapped next (home-2) priority 2.
        tapBackup(backups, BWL, "J Bose");
        tapBackup(backups, WK, "B Khan");
        // Moves to the last role page, taps Next and waits for the screen to finish.
        TeamScreens.saveBackups(backups);

        assertEquals("[{\"iMatchPlayerId\":\"home-10\",\"nPriority\":1},{\"iMatchPlayerId\":\"home-2\",\"nPriority\":2}]",
                team.get("aBackupPlayers").toString());
    }

    @Test
    public void thePreviewShowsASavedTeamByRole() {
        TeamScreens.seedTeam(backend);
        Activity match = TeamScreens.openMatch(backend);
        TeamScreens.openMyTeams(match);

        TeamScreens.tapInRow(match, R.id.rv_my_teams, 0, R.id.root_view_my_team);
        Activity preview = TeamScreens.follow(match);
        // Four rows means every role group has bound, one per role.
        AppLogin.await("the preview grid", () -> TeamScreens.rowCount(preview, R.id.rv_player_role_preview_list) == 4);
        // The groups hold 1, 4, 2 and 4 players, the seeded eleven.
        assertEquals("[Wicket-Keepers: A Mehta, Batsmen: C Rao E Gill N Sen O Joshi, All-Rounders: G Nair S Kapoor, "
                + "Bowlers: K Das U Kumar V Patil Y Thakur]", TeamScreens.previewByRole(preview).toString());
    }

    @Test
    public void anExpertTeamIsFilteredThenSavedAsTheUsersTeam() {
        // Expert teams are listed only once this match flag is set before the match opens.
        TeamScreens.matchFlag(backend, "bExpertsApproved", true);
        Activity match = TeamScreens.openMatch(backend);
        TeamScreens.openTab(match, "Expert Teams");
        // Both expert teams must be shown before filtering, or the later disappearance would prove
        // nothing.
        AppLogin.await("the expert teams", () -> TeamScreens.screenTexts(match).contains("RaviXI"));
        assertTrue(TeamScreens.screenTexts(match).contains("GrandXI"));

        // Team type: Small league keeps the expert's small-league team only.
        TeamScreens.tap(TeamScreens.withText(match.getWindow().getDecorView(), "Team type"));
        // The row is looked up in the most recent dialog, the open filter sheet.
        TeamScreens.tapSheetRow("Small league");
        // Waits until the large-league team is gone from the screen.
        AppLogin.await("the filtered teams", () -> !TeamScreens.screenTexts(match).contains("GrandXI"));
        assertTrue(TeamScreens.screenTexts(match).contains("RaviXI"));

        // Picks the first remaining expert card.
        TeamScreens.tapInRow(match, R.id.rv_expert_slider, 0, R.id.btn_pick_team);
        AppLogin.idleUntil(() -> shadowOf(match).peekNextStartedActivity() != null, 5_000);
        CreateTeamsAct create = (CreateTeamsAct) TeamScreens.follow(match);
        // The selection screen opens with the expert's eleven already selected.
        AppLogin.await("the expert's eleven", () -> create.selectedCount == 11);
        CreateTeamAct2 captains = TeamScreens.next(create);
        // Saved with no captain taps: the expert team supplies its captain, checked below.
        TeamScreens.save(captains);

        JsonObject saved = TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID).get(0).getAsJsonObject();
        assertEquals(11, saved.getAsJsonArray("aPlayers").size());
        assertEquals("home-3", saved.get("iCaptainId").getAsString());
        // A fresh app start confirms the saved team comes back from the backend.
        Activity again = TeamScreens.reopenMatch();
        TeamScreens.openMyTeams(again);
        assertTrue(TeamScreens.screenTexts(again).contains(saved.get("sName").getAsString()));
    }

    /** Vice-captain then captain on C Rao, then captain on U Kumar: no vice-captain is left, so Save stays off. */
    @Test
    public void aViceCaptainMadeCaptainLeavesNoViceCaptain() {
        CreateTeamsAct create = TeamScreens.createTeamFromContest(TeamScreens.openMatch(backend));
        TeamScreens.pickEleven(create);
        CreateTeamAct2 captains = TeamScreens.next(create);

        // C Rao is vice-captain first.
        TeamScreens.tapInRow(captains, R.id.rv_sticky_captain_v_captain, TeamScreens.rowOf(captains, "C Rao"), R.id.tv_select_v_captain);
        // Making the vice-captain captain moves him, emptying the vice-captain slot.
        TeamScreens.tapInRow(captains, R.id.rv_sticky_captain_v_captain, TeamScreens.rowOf(captains, "C Rao"), R.id.tv_select_captain);
        // Captaincy passes to U Kumar; C Rao loses it and does not fall back to vice-captain.
        TeamScreens.tapInRow(captains, R.id.rv_sticky_captain_v_captain, TeamScreens.rowOf(captains, "U Kumar"), R.id.tv_select_captain);

        // The label shows its placeholder, meaning no vice-captain is set.
        assertEquals("Vice Captain", AppLogin.text(captains, R.id.tv_vice_captain_text));
        assertFalse("Save team is on without a vice-captain", captains.findViewById(R.id.btn_next_c_vc).isEnabled());
    }
}
