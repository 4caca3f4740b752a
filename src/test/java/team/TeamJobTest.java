package team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static team.TeamScreens.tapPlayer;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;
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
 * J12 from the start: the registered user logs in, opens the LIO vs TIG match, starts a team from a
 * contest, picks eleven players, chooses captain and vice-captain, saves; the team is in My Teams.
 * Then the team is edited from My Teams and keeps its id.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamJobTest {

    private static final int WK = 0, BATS = 1, ALLR = 2, BWL = 3;
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        org.koin.core.context.DefaultContextExtKt.stopKoin();
    }

    @Test
    public void createATeamOfElevenThenEditIt() {
        Activity match = TeamScreens.openMatch(backend);
        CreateTeamsAct create = TeamScreens.createTeamFromContest(match);

        // 99.5 of the 100 credits, 5 Lions and 6 Tigers
        tapPlayer(create, WK, "A Mehta");
        tapPlayer(create, BATS, "C Rao");
        tapPlayer(create, BATS, "E Gill");
        tapPlayer(create, BATS, "N Sen");
        tapPlayer(create, BATS, "O Joshi");
        tapPlayer(create, ALLR, "G Nair");
        tapPlayer(create, ALLR, "S Kapoor");
        tapPlayer(create, BWL, "K Das");
        tapPlayer(create, BWL, "Y Thakur");
        tapPlayer(create, BWL, "U Kumar");
        tapPlayer(create, BWL, "V Patil");
        assertEquals("11/11", AppLogin.text(create, R.id.tv_player_ratio));

        CreateTeamAct2 captains = TeamScreens.next(create);
        TeamScreens.chooseCaptains(captains, "C Rao", "U Kumar");
        TeamScreens.save(captains);

        JsonArray saved = TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID);
        assertEquals(1, saved.size());
        JsonObject team = saved.get(0).getAsJsonObject();
        assertEquals("home-3", team.get("iCaptainId").getAsString());
        assertEquals("away-9", team.get("iViceCaptainId").getAsString());
        assertEquals(11, team.getAsJsonArray("aPlayers").size());

        // The saved team is listed in My Teams with its captain and vice-captain.
        Activity again = TeamScreens.reopenMatch();
        TeamScreens.openMyTeams(again);
        assertTrue(TeamScreens.screenTexts(again).contains(team.get("sName").getAsString()));

        // Edit: swap a bowler, save; the team keeps its id.
        CreateTeamsAct edit = TeamScreens.editFirstTeam(again);
        tapPlayer(edit, BWL, "V Patil");
        tapPlayer(edit, BWL, "J Bose");
        CreateTeamAct2 editCaptains = TeamScreens.next(edit);
        TeamScreens.save(editCaptains);
        saved = TeamRoutes.teamsOf(backend.state, TeamScreens.MATCH_ID);
        assertEquals(1, saved.size());
        assertEquals(team.get("_id"), saved.get(0).getAsJsonObject().get("_id"));
        assertTrue(saved.get(0).getAsJsonObject().getAsJsonArray("aPlayers").toString().contains("home-10"));
    }
}
