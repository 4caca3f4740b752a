package series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static series.SeriesScreens.list;
import static series.SeriesScreens.openSeries;
import static series.SeriesScreens.rankRow;
import static series.SeriesScreens.ranks;
import static series.SeriesScreens.rows;
import static series.SeriesScreens.shows;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;

/**
 * From the launcher, logged in, the leaderboard tab lists the series; a current series opens
 * on its ranks, the top three on the winner cards and the user's own rank marked in the list and
 * held in the pinned row.
 */
@RunWith(RobolectricTestRunner.class)
public class SeriesLeaderboardJobTest {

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
    public void seriesOpensOnItsRanksWithMyRank() {
        Activity home = SeriesScreens.leaderboardTab(backend);
        RecyclerView current = list(home).findViewById(R.id.rv_current_leaderboard);
        assertEquals(2, rows(current).size());
        assertTrue(shows(current.getChildAt(0), "Premier T20 Series"));
        assertTrue(shows(current.getChildAt(0), "10000"));

        Activity detail = openSeries(home, R.id.rv_current_leaderboard, 0);
        assertEquals("com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct", detail.getClass().getName());
        assertEquals("Premier T20 Series", ((TextView) detail.findViewById(R.id.txt_title)).getText().toString());

        assertEquals(6, ((RecyclerView) ranks(detail).findViewById(R.id.rv_leaderboard)).getAdapter().getItemCount());
        assertTrue(shows(ranks(detail).findViewById(R.id.winner_section_1), "boundaryking"));
        assertTrue(shows(ranks(detail).findViewById(R.id.winner_section_2), "spinwizard"));
        assertTrue(shows(ranks(detail).findViewById(R.id.winner_section_3), "yorkerqueen"));

        // The user's own row: the fifth, marked as selected with its rank and points.
        android.view.View mine = rankRow(detail, 4);
        assertTrue(shows(mine, "ravi11"));
        assertTrue(shows(mine, "# 5"));
        assertTrue(shows(mine, "431.5"));
        assertTrue(mine.findViewById(R.id.ll_main).isSelected());
        assertFalse(rankRow(detail, 3).findViewById(R.id.ll_main).isSelected());
        assertTrue(shows(rankRow(detail, 3), "fineleg"));

        // The pinned rows hold the user's rank whenever they show.
        TextView pinnedName = ranks(detail).findViewById(R.id.sticky_element_top).findViewById(R.id.tv_name);
        assertEquals("ravi11", pinnedName.getText().toString());
    }
}
