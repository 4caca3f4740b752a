package match;

import static java.util.Arrays.asList;
import static match.MatchScreens.column;
import static match.MatchScreens.openMatch;
import static match.MatchScreens.rowCount;
import static match.MatchScreens.shows;
import static match.MatchScreens.tap;
import static match.MatchScreens.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.text;
import static support.AppLogin.type;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.FakeBackend;

/**
 * The private contest form and the join-by-code field: what is refused before anything is
 * created, the fee for a size and a prize pool, the winners' breakup of the pool, and which codes
 * are refused.
 */
/** A tall screen, so every row of the contest list is laid out. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class PrivateContestRulesTest {

    private FakeBackend backend;
    private Activity screen;

    @Before
    public void openPrivateContests() {
        backend = FakeBackend.start();
        Activity match = openMatch(backend);
        tap(match.findViewById(R.id.tv_contest_create_contest));
        screen = MatchScreens.follow(match);
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    private View root() {
        return screen.getWindow().getDecorView();
    }

    /** Fills the form without letting time pass, so the debounced check runs in the wait after. */
    private void fill(String name, String size, String prize) {
        ((EditText) screen.findViewById(R.id.edt_contest_name)).setText(name);
        ((EditText) screen.findViewById(R.id.edt_contest_size)).setText(size);
        ((EditText) screen.findViewById(R.id.edt_contest_prize)).setText(prize);
    }

    @Test
    public void theFormRefusesShortNamesAndSizesOrPoolsOutOfRange() {
        fill("Fr", "4", "100");
        tap(screen.findViewById(R.id.btn_create_contest));
        // Waited for like the refusals below: a snackbar already up would hold it back.
        await("the name refused", () -> shows(root(), "Contest name must have at least 4 characters"));

        fill("Friends", "1", "100");
        await("the size refused", () -> shows(root(), "A contest needs at least 2 spots"));
        assertEquals(" - ", text(screen, R.id.tv_entry_fee));

        fill("Friends", "101", "100");
        await("the size refused", () -> shows(root(), "A contest can have at most 100 spots"));

        fill("Friends", "10", "20000");
        await("the pool refused", () -> shows(root(), "Prize pool can be at most ₹10,000"));
        assertEquals(0, rowCount(screen, R.id.rv_winning_price_breakup));
    }
    @Test
    public void theFeeSharesThePoolAndCommissionAndTheBreakupSplitsThePool() {
        // (1000 + 15%) / 10 spots = 115 each.
        fill("Friends", "10", "1000");
        await("the entry fee", () -> "₹115".equals(text(screen, R.id.tv_entry_fee)));
        tap(screen.findViewById(R.id.btn_create_contest));
        // The options for ten spots: 1, 2, 3 or 5 winners.
        await("the breakups", () -> rowCount(screen, R.id.rv_title_list) == 4);
        assertEquals(asList("1", "2", "3", "5"), column(screen, R.id.rv_title_list, R.id.price_winning_breakup_root));
        tapText(root(), "3");
        await("three ranks", () -> rowCount(screen, R.id.rv_winning_price_breakup) == 3);
        assertEquals(asList("₹500.00", "₹300.00", "₹200.00"), column(screen, R.id.rv_winning_price_breakup, R.id.tv_prize));
    }

    @Test
    public void codesAreCheckedForPresenceFormAndExistence() {
        MatchScreens.tapTab(screen, R.id.tab_private_contest, 1);
        tap(screen.findViewById(R.id.btn_join_private_league));
        assertTrue(shows(root(), "Please enter a valid contest code"));

        type(screen, R.id.edt_enter_contest_code, "PC-10");
        tap(screen.findViewById(R.id.btn_join_private_league));
        assertTrue(shows(root(), "Invalid invite code"));

        type(screen, R.id.edt_enter_contest_code, "PC9999");
        tap(screen.findViewById(R.id.btn_join_private_league));
        await("the refusal", () -> shows(root(), "Invalid contest code"));
        assertFalse(screen.isFinishing());
    }
}
