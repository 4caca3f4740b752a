package mymatches;

import static mymatches.MyMatchesScreens.detailTab;
import static mymatches.MyMatchesScreens.follow;
import static mymatches.MyMatchesScreens.fragment;
import static mymatches.MyMatchesScreens.fragments;
import static mymatches.MyMatchesScreens.rows;
import static mymatches.MyMatchesScreens.shows;
import static mymatches.MyMatchesScreens.tap;
import static org.junit.Assert.assertEquals;
import static support.AppLogin.await;

import android.app.Activity;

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

import app.matchdetails.PlayerInfoFragment;
import app.matchdetails.PlayerStatsFragment;
import stub.backend.FakeBackend;

/** J17: in the live match's player stats, a tap on a player opens his points breakdown: its events, then the total. */
@RunWith(RobolectricTestRunner.class)
public class PlayerPointsJobTest {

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
    @Config(qualifiers = "w412dp-h915dp") // a tall phone: below the live score header the player list shows three rows
    public void aPlayersPointsBreakdownListsItsEvents() {
        Activity detail = MyMatchesScreens.firstMatch(MyMatchesScreens.myMatches(backend), 1, "Live");
        detailTab(detail, "Player Stats");
        await("the players", () -> fragment(detail, PlayerStatsFragment.class).getView() != null
                && rows(fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats)).size() > 2);
        RecyclerView players = fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats);
        tap(players.getChildAt(0).findViewById(R.id.ll_main));

        Activity info = follow(detail);
        await("Chetan Rao's breakdown", () -> rows(breakdown(info, "Chetan Rao")).size() > 1);
        // His events: 37 runs at 1 point, 3 catches at 8; the total closes the list.
        assertEquals(java.util.Arrays.asList(
                java.util.Arrays.asList("Run", "37.00", "37"),
                java.util.Arrays.asList("Catch", "3.00", "24"),
                java.util.Arrays.asList(info.getString(R.string.total), "0", "61")), rows(breakdown(info, "Chetan Rao")));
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
