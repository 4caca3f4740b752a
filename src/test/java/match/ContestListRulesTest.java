package match;

import static java.util.Arrays.asList;
import static match.MatchScreens.column;
import static match.MatchScreens.dialog;
import static match.MatchScreens.dialogView;
import static match.MatchScreens.openMatch;
import static match.MatchScreens.rowCount;
import static match.MatchScreens.tap;
import static match.MatchScreens.tapText;
import static org.junit.Assert.assertEquals;
import static support.AppLogin.await;

import android.app.Activity;
import android.view.View;

import com.fantasy.sg11.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.leaderboard.ContestFilterSheet;
import stub.backend.FakeBackend;

/**
 * The contest list's order and filters. The seeded contests, by their spots left: Mega (₹49,
 * pool ₹10,000, 250 spots) 130, Big League (₹1,500, ₹10,00,000, 800) 750, Head to Head (₹25, ₹45,
 * 2) 1, Winner Takes All (₹100, ₹850, 10) 7, Practice (free, 1,000 spots) 990.
 */
/** A tall screen, so every row of the contest list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class ContestListRulesTest {

    private FakeBackend backend;
    private Activity match;

    @Before
    public void openContests() {
        backend = FakeBackend.start();
        match = openMatch(backend);
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    private List<String> spotsLeft() {
        return column(match, R.id.rv_contests, R.id.tv_remaining_team_count);
    }

    @Test
    public void eachSortGoesHighestFirstThenTurnsRound() {
        View screen = match.getWindow().getDecorView();
        tapText(screen, "Prize Pool");
        assertEquals(asList("750 spots left", "130 spots left", "7 spots left", "1 spots left", "990 spots left"), spotsLeft());
        tapText(screen, "Prize Pool");
        assertEquals(asList("990 spots left", "1 spots left", "7 spots left", "130 spots left", "750 spots left"), spotsLeft());

        // Another sort keeps the direction last chosen: fewest spots first.
        tapText(screen, "Spots");
        assertEquals(asList("1 spots left", "7 spots left", "130 spots left", "750 spots left", "990 spots left"), spotsLeft());

        // Back to the default: grouped by category.
        tapText(screen, "Popularity");
        assertEquals(asList("130 spots left", "750 spots left", "1 spots left", "7 spots left", "990 spots left"), spotsLeft());
    }


    @Test
    public void aSecondChipOfOneFilterReplacesTheFirstAndFiltersNarrowEachOther() {
        // The entry fee takes one range: ₹51-₹100 replaces ₹1-₹50.
        View sheet = openFilters();
        tap(sheet.findViewById(R.id.chip_1_50));
        tap(sheet.findViewById(R.id.chip_51_100));
        tap(sheet.findViewById(R.id.btn_apply));
        await("the ₹100 contest", () -> rowCount(match, R.id.rv_contests) == 1);
        assertEquals(asList("7 spots left"), spotsLeft());

        // ₹1-₹50 with a pool up to ₹1,000 leaves Head to Head (₹25, pool ₹45), not Mega.
        sheet = openFilters();
        tap(sheet.findViewById(R.id.chip_1_50));
        tap(sheet.findViewById(R.id.chip_pp_1));
        tap(sheet.findViewById(R.id.btn_apply));
        await("the cheap small-pool contest", () -> rowCount(match, R.id.rv_contests) == 1);
        assertEquals(asList("1 spots left"), spotsLeft());

        sheet = openFilters();
        tapText(sheet, "Clear all");
        tap(sheet.findViewById(R.id.btn_apply));
        await("every contest", () -> rowCount(match, R.id.rv_contests) == 5);
    }

    private View openFilters() {
        tap(match.findViewById(R.id.btn_filter));
        await("the filter sheet", () -> dialog(match, ContestFilterSheet.class) != null);
        return dialogView(dialog(match, ContestFilterSheet.class));
    }
}
