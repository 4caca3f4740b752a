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
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.matchdetails.MyContestsFragment;
import app.matchdetails.MyTeamsFragment;
import app.matchdetails.PlayerStatsFragment;
import stub.backend.FakeBackend;

/**
 * J15: the registered user's live match in My Matches, its contests, its teams (shared as text) and
 * the players' live points, highest first.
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

    @Test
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
}
