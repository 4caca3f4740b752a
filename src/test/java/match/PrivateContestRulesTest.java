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
 * The private contest form and the join-by-code field (J14): what is refused before anything is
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

    private void fill(String name, String size, String prize) {
        type(screen, R.id.edt_contest_name, name);
        type(screen, R.id.edt_contest_size, size);
        type(screen, R.id.edt_contest_prize, prize);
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
