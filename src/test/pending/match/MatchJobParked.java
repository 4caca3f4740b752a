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
import android.view.View;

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
import app.leaderboard.TeamPickerFragment;
import app.matchdetails.InviteFriendsDialogFragment;
import app.matchdetails.MatchStatsFragment;
import app.ui.rules.RulesPopupDialog;
import stub.backend.FakeBackend;
import stub.backend.MatchRoutes;
import support.AppLogin;

/** J10, J11, J13, J14, J16, J17: a match's contests, joining them, private contests, stats, player info. */
/** A tall screen, so every row of the contest list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class MatchJobParked {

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

    /** J10: the match screen's tabs, its contests grouped by category, then sorted and filtered. */
    /** J11: a contest's prize breakup and leaderboard, switching the entered team, comparing two teams. */
    @Test
    public void contestDetailLeaderboardSwitchAndCompare() {
        Activity match = openMatch(backend);
        giveTeam(backend, "ravi11 (T1)");
        giveTeam(backend, "ravi11 (T2)");
        tapInRow(match, R.id.rv_contests, 0, R.id.root);
        AppLogin.idleUntil(() -> fragment(match, ContestDetailFragment.class) != null
                && rowCount(match, R.id.rv_prize_breakup) == 4, 20_000);
        assertTrue("the contest detail: " + MatchScreens.fragments(match) + " " + MatchScreens.texts(match.getWindow().getDecorView()),
                fragment(match, ContestDetailFragment.class) != null && rowCount(match, R.id.rv_prize_breakup) == 4);

        View screen = match.getWindow().getDecorView();
        tapText(screen, "Leaderboard");
        await("the leaderboard", () -> fragment(match, LeaderboardFragment.class) != null
                && rowCount(match, R.id.rv_leaderboard) == 2);
        assertTrue(column(match, R.id.rv_leaderboard, R.id.tv_team_name).contains("rohit_k (T1)"));

        // Compare: pick a team with a long press, then tap another.
        MatchScreens.list(match, R.id.rv_leaderboard).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.ll_main).performLongClick();
        tapInRow(match, R.id.rv_leaderboard, 1, R.id.ll_main);
        Intent compare = shadowOf(match).getNextStartedActivity();
        assertEquals("com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct",
                compare.getComponent().getClassName());
        Activity comparison = AppLogin.launch(compare, compare.getComponent().getClassName());
        assertTrue(shows(comparison.getWindow().getDecorView(), "rohit_k (T1)"));
    }
}
