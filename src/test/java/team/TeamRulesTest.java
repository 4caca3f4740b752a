/*
 * Checks the selection rules one at a time on the player-selection screen, opened directly with
 * the seeded match rather than through login. Each test taps players until the next tap should
 * break exactly one rule, then asserts that the count did not change and the matching message
 * appeared. The last test covers the captain screen: Save team refuses until there is a captain
 * and a different vice-captain, and no team reaches the backend.
 */
package team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static team.TeamScreens.tapPlayer;

import android.os.Looper;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;

import java.time.Duration;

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
 * The rules a team is built under, on the player-selection screen with the stand-in's cricket
 * match (roles WK 1-4, BATS 3-5, ALLR 1-3, BWL 3-5; 11 players, at most 7 from one side, 100
 * credits). Each broken rule refuses the tapped player and says why. On the captain screen a team
 * is saved only with a captain and a different vice-captain.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamRulesTest {

    /**
     * Role page indices, 0 keeper to 3 bowler, as TeamScreens counts them.
     */
    private static final int WK = 0, BATS = 1, ALLR = 2, BWL = 3;
    /**
     * A new backend for each test, so the captain test's empty team list is its own.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Clears Koin's global context so the next test's application does not find it still
        // started.
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void atMostSevenPlayersFromOneSide() {
        // Seven players from one side: two keepers, four batsmen and one all-rounder.
        CreateTeamsAct act = TeamScreens.openCreateTeam();
        tapPlayer(act, WK, "A Mehta");
        tapPlayer(act, WK, "B Khan");
        tapPlayer(act, BATS, "C Rao");
        tapPlayer(act, BATS, "D Sharma");
        tapPlayer(act, BATS, "E Gill");
        tapPlayer(act, BATS, "F Ali");
        tapPlayer(act, ALLR, "G Nair");
        assertEquals(7, act.selectedCount);

        // An eighth from the same side is refused and the count stays at 7.
        tapPlayer(act, ALLR, "H Iyer");
        assertEquals(7, act.selectedCount);
        assertTrue(TeamScreens.shows(act, "You can select at most 7 players from one team"));
    }

    @Test
    public void aRoleTakesNoMoreThanItsMaximum() {
        CreateTeamsAct act = TeamScreens.openCreateTeam();
        tapPlayer(act, BATS, "C Rao");
        tapPlayer(act, BATS, "D Sharma");
        tapPlayer(act, BATS, "E Gill");
        tapPlayer(act, BATS, "N Sen");
        tapPlayer(act, BATS, "O Joshi");

        // Batsmen are capped at 5, so the sixth is refused even though the team has room.
        tapPlayer(act, BATS, "P Roy");
        assertEquals(5, act.selectedCount);
        assertTrue(TeamScreens.shows(act, "You can select at most 5 Batsmen"));
    }

    @Test
    public void theLastSlotsAreKeptForRolesBelowTheirMinimum() {
        CreateTeamsAct act = TeamScreens.openCreateTeam();
        tapPlayer(act, WK, "A Mehta");
        tapPlayer(act, BATS, "C Rao");
        tapPlayer(act, BATS, "D Sharma");
        tapPlayer(act, BATS, "E Gill");
        tapPlayer(act, BATS, "N Sen");
        tapPlayer(act, BATS, "O Joshi");
        tapPlayer(act, ALLR, "G Nair");
        tapPlayer(act, ALLR, "S Kapoor");
        assertEquals(8, act.selectedCount);

        // three slots left and three bowlers still needed: another keeper is refused
        tapPlayer(act, WK, "L Jain");
        // With slots left equal to bowlers still needed, any non-bowler is refused.
        assertEquals(8, act.selectedCount);
        assertTrue(TeamScreens.shows(act, "Select at least 3 Bowlers"));

        // a short team cannot go on to the captain screen (once the first message has gone)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        // Eight of eleven picked, so Next asks for 11 - 8 = 3 more.
        TeamScreens.tapNext(act);
        assertTrue(TeamScreens.shows(act, "Select 3 more players to complete your team"));
    }

    @Test
    public void aPlayerCostingMoreThanTheCreditsLeftIsRefused() {
        CreateTeamsAct act = TeamScreens.openCreateTeam();
        tapPlayer(act, WK, "A Mehta");        // 9.0
        tapPlayer(act, BATS, "C Rao");        // 10.5
        tapPlayer(act, BATS, "D Sharma");     // 9.5
        tapPlayer(act, BATS, "E Gill");       // 8.5
        tapPlayer(act, BATS, "N Sen");        // 10.0
        tapPlayer(act, BATS, "O Joshi");      // 9.0
        tapPlayer(act, ALLR, "G Nair");       // 9.5
        tapPlayer(act, ALLR, "S Kapoor");     // 9.0
        tapPlayer(act, BWL, "U Kumar");       // 10.5
        tapPlayer(act, BWL, "I Shah");        // 9.0 -> 94.5 used, 5.5 left
        assertEquals(10, act.selectedCount);

        // The role rule passes, since bowlers are at 2 of 3 with one slot left; the refusal is
        // only because 8.5 exceeds the 5.5 credits left.
        tapPlayer(act, BWL, "J Bose");        // 8.5
        assertEquals(10, act.selectedCount);
        assertTrue(TeamScreens.shows(act, "Not enough credits left for this player"));
    }

    @Test
    public void aTeamIsSavedOnlyWithACaptainAndAnotherPlayerAsViceCaptain() {
        CreateTeamsAct act = TeamScreens.openCreateTeam();
        TeamScreens.pickEleven(act);
        CreateTeamAct2 captains = TeamScreens.next(act);
        // The suggested name appearing marks the captain screen as loaded before Save is tapped.
        AppLogin.await("the suggested name", () -> "T1".equals(EditTextLayout.textOf(captains.findViewById(R.id.edt_create_team_team_name))));

        // Save with neither chosen reports the missing captain first.
        TeamScreens.tapSave(captains);
        assertTrue(TeamScreens.shows(captains, "Please select a captain"));

        TeamScreens.tapInRow(captains, R.id.rv_sticky_captain_v_captain, TeamScreens.rowOf(captains, "C Rao"), R.id.tv_select_captain);
        TeamScreens.tapSave(captains);
        assertTrue(TeamScreens.shows(captains, "Please select a vice-captain"));

        // The captain chosen as vice-captain moves to vice-captain: the team has no captain again.
        TeamScreens.tapInRow(captains, R.id.rv_sticky_captain_v_captain, TeamScreens.rowOf(captains, "C Rao"), R.id.tv_select_v_captain);
        // The captain label is back at its placeholder.
        assertEquals("Captain", AppLogin.text(captains, R.id.tv_captain_text));
        assertEquals("C Rao", AppLogin.text(captains, R.id.tv_vice_captain_text));
        // Lets the earlier snackbars time out so the next message is not queued behind them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        TeamScreens.tapSave(captains);
        assertTrue(TeamScreens.shows(captains, "Please select a captain"));
        // A refused save keeps the screen open.
        assertFalse(captains.isFinishing());
        // Nothing was stored for the match.
        assertEquals(0, TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID).size());
    }
}
