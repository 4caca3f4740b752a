/*
 * Opens the leaderboard from the profile tab and switches between its tabs, reading the one
 * RecyclerView after each switch. The series ranking loads asynchronously and is awaited. The
 * last-month and all-time rankings are asserted right after their clicks, so the test relies on
 * them being ready once the click returns.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;
import static support.AppLogin.click;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.tornera.fantasy.main.dashboard.profile.activity.LeaderBoardShipAct;
import stub.backend.FakeBackend;
import support.AppLogin;

/** The leadership board from the profile tab: series-wise, last month and all time. */
@RunWith(RobolectricTestRunner.class)
public class LeaderboardJobTest {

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
    public void eachTabListsItsRanking() {
        Activity home = ProfileScreens.profileTab(backend);
        Activity board = openOption(home, R.string.profile_option_leaderboard);
        assertTrue(board instanceof LeaderBoardShipAct);

        // The series ranking is led by ravi11; firstUser returns null while the list has no rows,
        // which keeps the wait polling.
        await("the series ranking", () -> "ravi11".equals(firstUser(board)));
        click(board, R.id.tv_last_month);
        assertEquals("cricketking", firstUser(board));
        // rows counts the adapter's items rather than laid-out rows, so the count does not depend
        // on the size used in firstUser.
        assertEquals(3, rows(board));
        click(board, R.id.tv_all_time);
        assertEquals("sixer7", firstUser(board));
        assertEquals(2, rows(board));
    }

    private static int rows(Activity board) {
        return ((RecyclerView) AppLogin.view(board, R.id.rv_leadership_board)).getAdapter().getItemCount();
    }

    private static String firstUser(Activity board) {
        RecyclerView list = AppLogin.view(board, R.id.rv_leadership_board);
        // The list is measured and laid out at 1080 by 2000 so that it binds its rows and
        // getChildAt(0) is the top entry.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        if (list.getChildCount() == 0) {
            return null;
        }
        View row = list.getChildAt(0);
        return ((TextView) row.findViewById(R.id.tv_team_name)).getText().toString();
    }
}
