/*
 * Logs in, taps the lineups-out chip on the LIO card and checks the announced-lineups sheet. The
 * sheet names both teams and lists players in a recycler that only binds the rows it lays out. The
 * test scrolls until a known player appears, then closes the sheet with its done button.
 */
package home;

import static home.HomeScreens.dialog;
import static home.HomeScreens.matchCard;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;

import android.app.Activity;
import android.view.View;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.leaderboard.LineupAnnouncementDialog;
import stub.backend.FakeBackend;

/** The lineups-out chip of a match card opens the announced lineups of both teams. */
@RunWith(RobolectricTestRunner.class)
public class LineupsJobTest {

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
    public void lineupsChipShowsTheAnnouncedPlayersOfBothTeams() {
        Activity home = HomeScreens.home(backend);
        // The LIO card is the one HomeScreens.home waits for, so it is present here.
        View chip = matchCard(home, "LIO").findViewById(R.id.ll_lineups_out);
        assertTrue("the lineups-out chip", chip.isShown());
        tap(chip);
        await("the lineups sheet", () -> dialog(home, LineupAnnouncementDialog.class) != null);
        View sheet = dialog(home, LineupAnnouncementDialog.class).getView();
        assertTrue(shows(sheet, "LIO") && shows(sheet, "TIG"));
        androidx.recyclerview.widget.RecyclerView players = sheet.findViewById(R.id.rv_players);
        // The sheet loads its players after it opens, so the test waits for rows before searching
        // them.
        await("the announced players", () -> players.isShown() && players.getAdapter().getItemCount() > 0);
        // The players are listed by short name; the list is scrolled to find one.
        for (int i = 0; i < players.getAdapter().getItemCount() && !shows(sheet, "A Mehta"); i++) {
            // Each step scrolls one row further and idles, so the newly laid-out rows are bound
            // before the name is looked for again.
            players.scrollToPosition(i);
            support.AppLogin.idle();
        }
        assertTrue(shows(sheet, "A Mehta"));
        // The done button dismisses the sheet, which the next wait checks.
        tap(sheet.findViewById(R.id.iv_done));
        await("the sheet closed", () -> dialog(home, LineupAnnouncementDialog.class) == null);
    }
}
