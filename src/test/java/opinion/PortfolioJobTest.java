/*
 * Robolectric tests of the My Trades part of a match screen, reached from My Matches rather than
 * from the opinion-trading screen. The first test goes from the Ongoing list to the Completed
 * list, then to the settled question's own screen and to one of its orders. The second test checks
 * that an untraded match has no My Trades tab. Each test gets a fresh backend in start() and tears
 * it and the Koin context down in stop(). The static helpers openMyTrades and tabIndex can be used
 * by other tests in the package.
 */
package opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.fantasy.fragments.CompletedPredictionsFragment;
import app.fantasy.fragments.OngoingPredictionsFragment;
import app.listeners.BidOrderDetailsDialog;
import mymatches.MyMatchesScreens;
import support.AppLogin;
import stub.backend.FakeBackend;

/**
 * Logged in, the user opens a match they traded on from My Matches, on its "My Trades" tab, sees the open question traded in Ongoing and the settled one in Completed
 * with its profit, opens the completed one and one of its orders.
 */
@RunWith(RobolectricTestRunner.class)
public class PortfolioJobTest {

    /**
     * A new instance is made for every test, so seed changes and placed orders never leak from one
     * test into the next.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        // The backend is stopped first, then the global Koin context, so the next test's
        // application start can start Koin again without finding it already running.
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Logs in and opens My Matches' upcoming match-1, on which the user traded two questions, from its
     * row; returns the match screen once it shows "My Trades" with that count.
     */
    static Activity openMyTrades(FakeBackend backend) {
        // Row 0 of the Upcoming list, which the test data makes match-1.
        Activity detail = MyMatchesScreens.firstMatch(MyMatchesScreens.myMatches(backend), 0, "Upcoming");
        // The tabs come after the match data loads, and tabIndex answers -1 until then.
        await("the My Trades tab", () -> tabIndex(detail, "My Trades") >= 0);
        TabLayout tabs = detail.findViewById(R.id.tab_match_category);
        // The index is looked up again rather than fixed, because which tabs the screen adds and
        // their order depend on the match.
        TabLayout.Tab trades = tabs.getTabAt(tabIndex(detail, "My Trades"));
        // The badge must read 2, one for each question the user traded on this match.
        assertEquals("2", ((TextView) trades.getCustomView().findViewById(R.id.tab_count)).getText().toString());
        trades.select();
        // The idle lets the tab selection run its fragment transaction before the caller searches
        // for the predictions fragments.
        idle();
        return detail;
    }

    static int tabIndex(Activity activity, String title) {
        TabLayout tabs = activity.findViewById(R.id.tab_match_category);
        // A missing TabLayout ends the loop at once, so the method returns -1 rather than throwing
        // while the screen is still being built.
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            TabLayout.Tab tab = tabs.getTabAt(i);
            View custom = tab.getCustomView();
            // Tabs with a custom view keep their title in its tab_title view; plain tabs fall back
            // to the tab's own text.
            CharSequence text = custom != null ? ((TextView) custom.findViewById(R.id.tab_title)).getText() : tab.getText();
            if (text != null && text.toString().equals(title)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void showsOngoingAndCompletedPredictionsAndAnOrder() {
        Activity detail = openMyTrades(backend);

        // The fragment, its view and a laid-out row are all needed, because the list fills only
        // after the predictions response arrives.
        await("the ongoing predictions", () -> {
            OngoingPredictionsFragment f = OpinionScreens.find(detail, OngoingPredictionsFragment.class);
            return f != null && f.getView() != null && OpinionScreens.rowWithText(
                    (RecyclerView) f.requireView().findViewById(R.id.rv_ongoing_prediction), OpinionScreens.SUPER_OVER) != null;
        });
        OngoingPredictionsFragment ongoing = OpinionScreens.find(detail, OngoingPredictionsFragment.class);
        RecyclerView ongoingList = OpinionScreens.view(ongoing, R.id.rv_ongoing_prediction);
        // The settled toss question must not appear among the open ones.
        assertNull(OpinionScreens.rowWithText(ongoingList, OpinionScreens.TOSS));
        assertNotNull(OpinionScreens.rowWithText(ongoingList, "₹6.0"));

        // This is a second TabLayout inside My Trades, separate from the match's category tabs;
        // position 1 is Completed.
        TabLayout tabs = detail.findViewById(R.id.tab_my_predictions);
        tabs.getTabAt(1).select();
        await("the completed predictions", () -> {
            CompletedPredictionsFragment f = OpinionScreens.find(detail, CompletedPredictionsFragment.class);
            return f != null && f.getView() != null && OpinionScreens.rowWithText(
                    (RecyclerView) f.requireView().findViewById(R.id.rv_completed_prediction), OpinionScreens.TOSS) != null;
        });
        CompletedPredictionsFragment completed = OpinionScreens.find(detail, CompletedPredictionsFragment.class);
        View row = OpinionScreens.rowWithText((RecyclerView) OpinionScreens.view(completed, R.id.rv_completed_prediction), OpinionScreens.TOSS);
        // Settled Yes: 6 matched units pay 10 each, the 4 unmatched come back at 5, less the 50 paid.
        assertEquals("30.0", ((TextView) row.findViewById(R.id.tv_profit_value)).getText().toString());
        // Both the value and its visibility are checked, because the view could hold the text
        // while hidden.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_profit_value).getVisibility());

        // Robolectric only records the started Intent; the test launches the question screen
        // itself from the Intent's class name.
        row.findViewById(R.id.cl_main).performClick();
        idle();
        Intent next = shadowOf(detail).getNextStartedActivity();
        Activity question = AppLogin.launch(next, next.getComponent().getClassName());
        // The Yes row is the user's settled order and appears once the question's orders load.
        await("the completed question", () -> OpinionScreens.rowWithText(question, R.id.rv_bid_listing, "Yes") != null);
        assertEquals(OpinionScreens.TOSS, AppLogin.text(question, R.id.tv_prediction_question));
        // The question screen's return must agree with the profit shown on the Completed row.
        assertEquals("30.0", AppLogin.text(question, R.id.tv_return));

        OpinionScreens.rowWithText(question, R.id.rv_bid_listing, "Yes").performClick();
        await("the order details", () -> OpinionScreens.find(question, BidOrderDetailsDialog.class) != null);
        BidOrderDetailsDialog order = OpinionScreens.find(question, BidOrderDetailsDialog.class);
        // 10 units at 5.0 make the 50 paid that the profit comment above subtracts.
        assertEquals("10", OpinionScreens.text(order, R.id.tv_bid_order_quantity));
        assertEquals("5.0", OpinionScreens.text(order, R.id.tv_bid_order_buy_price));
        assertEquals("Yes", OpinionScreens.text(order, R.id.tv_prediction_outcome));
    }

    /** A match of My Matches that the user has not traded on opens without a "My Trades" tab. */
    @Test
    public void aMatchWithoutTradesHasNoMyTradesTab() {
        // Row 1 of the Live list is a match with no trades by the user.
        Activity detail = MyMatchesScreens.firstMatch(MyMatchesScreens.myMatches(backend), 1, "Live");
        // My Contests appearing shows that the tabs are built, so the missing My Trades tab is a
        // real absence and not a screen still loading.
        await("the match's tabs", () -> tabIndex(detail, "My Contests") >= 0);
        assertEquals(-1, tabIndex(detail, "My Trades"));
    }
}
