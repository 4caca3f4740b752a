/*
 * Starts the fake backend, logs in and opens the seeded match through MatchScreens.openMatch, then
 * taps the category tab whose custom title reads "Fantasy Tips" and checks that a screen-analytics
 * line for the tips page was logged. The only thing asserted is Robolectric's log buffer under the
 * ScreenAnalytics tag. Each test gets a fresh backend, and Koin is stopped after it so no app
 * state carries into the next test.
 */
package match;

import static match.MatchScreens.openMatch;
import static match.MatchScreens.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stub.backend.FakeBackend;

/** The match screen's category tabs: choosing one tracks its page. */
@Config(qualifiers = "w360dp-h1600dp")
@RunWith(RobolectricTestRunner.class)
public class MatchTabsRulesTest {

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
    public void choosingACategoryTabTracksItsPage() {
        Activity match = openMatch(backend);
        TabLayout tabs = match.findViewById(R.id.tab_match_category);
        // Tabs are found by the text of their custom view's tab_title, not by index, so the test
        // doesn't depend on tab order; a tab without a custom view would throw here.
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView title = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_title);
            if (title.getText().toString().equals("Fantasy Tips")) tap(tabs.getTabAt(i).view);
        }
        List<String> screens = new ArrayList<>();
        // ShadowLog holds the lines logged during the test, so the messages are collected to be
        // printed as the assertion's message if it fails.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ScreenAnalytics")) {
            screens.add(item.msg);
        }
        assertTrue(screens.toString(), screens.stream().anyMatch(s -> s.equals("Event = MatchTips --- Class Name = WebViewFragment")));
    }
}
