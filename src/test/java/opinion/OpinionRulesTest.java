/*
 * Robolectric tests drive the opinion-trading screens against a FakeBackend that is started before
 * each test and stopped after it. Tests that need different data edit the backend's seed before
 * opening any screen, so the first load already sees the change. Each test reaches its screen,
 * waits with await until the expected view or text appears, and then checks the shown texts or
 * visibilities. The bid dialog is driven directly: the seek bar's listener is called by hand and
 * text is set in the quantity field, with idle after each step so the dialog's reaction finishes
 * before anything is read.
 */
package opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.idle;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fantasy.sg11.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.fantasy.fragments.CompletedPredictionsFragment;
import app.fantasy.fragments.OngoingPredictionsFragment;
import app.fantasy.fragments.OrderBookFragment;
import app.opinion.bid.PredictionConfirmDialog;
import stub.backend.FakeBackend;

/**
 * The rules the trading jobs rest on, on the app's own screens: the price (1 to 9) and quantity
 * (1 to the question's maximum) bounds of the bid dialog, the cost it compares with the balance
 * and shows, the order book grouped by price, and a settled question moving from Ongoing to
 * Completed.
 */
@RunWith(RobolectricTestRunner.class)
public class OpinionRulesTest {

    /**
     * A new backend per test, so seed edits made in one test do not leak into the next.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin keeps its context across tests in the same process, so stopping it here lets the
        // next test's app start register its modules again.
        DefaultContextExtKt.stopKoin();
    }

    /** From the question list, the row's Yes or No button: the bid dialog once its book arrived. */
    private PredictionConfirmDialog openBid(Activity opinion, int side, String bookPrice) {
        // The row is found by its question text; side is the id of that row's Yes or No button.
        View row = OpinionScreens.rowWithText(opinion, R.id.rv_predictions_list, OpinionScreens.LIONS_180);
        row.findViewById(side).performClick();
        // Matching the expected starting price, and not only the dialog's presence, keeps the test
        // from reading the dialog before its price has been filled in.
        await("the bid dialog", () -> {
            PredictionConfirmDialog d = OpinionScreens.find(opinion, PredictionConfirmDialog.class);
            return d != null && d.getView() != null && bookPrice.equals(OpinionScreens.text(d, R.id.tv_amount));
        });
        // A fresh lookup, because the dialog found inside the lambda cannot be returned from it.
        return OpinionScreens.find(opinion, PredictionConfirmDialog.class);
    }

    private static void slidePrice(PredictionConfirmDialog dialog, int progress) {
        SeekBar price = OpinionScreens.view(dialog, R.id.seekBar_price);
        // Calls the registered listener with fromUser true, as a drag would, so the dialog's own
        // handling runs; idle then drains any work it posted.
        shadowOf(price).getOnSeekBarChangeListener().onProgressChanged(price, progress, true);
        idle();
    }

    private static void typeQuantity(PredictionConfirmDialog dialog, String quantity) {
        EditText field = OpinionScreens.view(dialog, R.id.et_quantity);
        // setText fires the field's text watchers, so any clamping runs and rewrites the field
        // before the test reads it back.
        field.setText(quantity);
        idle();
    }

    @Test
    public void priceAndQuantityStayWithinTheirBounds() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        PredictionConfirmDialog dialog = openBid(opinion, R.id.btn_yes, "6.5");

        // Progress 0 and 10 are the slider's ends; the shown price stays within 1 to 9 at both.
        slidePrice(dialog, 0);
        assertEquals("1", OpinionScreens.text(dialog, R.id.tv_amount));
        slidePrice(dialog, 10);
        assertEquals("9", OpinionScreens.text(dialog, R.id.tv_amount));

        // A typed 0 is raised to 1, and a typed 500 is cut to 100.
        typeQuantity(dialog, "0");
        assertEquals("1", OpinionScreens.text(dialog, R.id.et_quantity));
        // Question 101 allows 100 units.
        typeQuantity(dialog, "500");
        assertEquals("100", OpinionScreens.text(dialog, R.id.et_quantity));
    }

    @Test
    public void aCostAboveTheBalanceCannotBePlaced() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        PredictionConfirmDialog dialog = openBid(opinion, R.id.btn_yes, "6.5");
        // The costs below treat progress 9 as a price of 9.
        slidePrice(dialog, 9);

        // 9 x 100 = 900 against the balance of 776.
        typeQuantity(dialog, "100");
        // Over the balance, the insufficient-balance notice shows and the slide-to-invest control
        // is hidden; at 450 both flip back.
        assertEquals(View.VISIBLE, OpinionScreens.view(dialog, R.id.mb_insufficient_balance).getVisibility());
        assertEquals(View.GONE, OpinionScreens.view(dialog, R.id.slideToInvest).getVisibility());

        // 9 x 50 = 450 is within it.
        typeQuantity(dialog, "50");
        assertEquals(View.GONE, OpinionScreens.view(dialog, R.id.mb_insufficient_balance).getVisibility());
        assertEquals(View.VISIBLE, OpinionScreens.view(dialog, R.id.slideToInvest).getVisibility());
    }

    @Test
    public void theNoSideShowsPriceTimesQuantity() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        // No starts at the book's best No price (4, the resting Yes at 6) and 10 units.
        PredictionConfirmDialog dialog = openBid(opinion, R.id.btn_no, "4");
        // 4 x 10 = 40 at first; after typing 3 it is 4 x 3 = 12; after progress 5 it is 5 x 3 =
        // 15, so the quantity is kept when the price moves.
        assertEquals("40", OpinionScreens.text(dialog, R.id.tv_no_amount));
        typeQuantity(dialog, "3");
        assertEquals("12", OpinionScreens.text(dialog, R.id.tv_no_amount));
        slidePrice(dialog, 5);
        assertEquals("15", OpinionScreens.text(dialog, R.id.tv_no_amount));
    }

    @Test
    public void theOrderBookGroupsOrdersByPrice() {
        // A second resting No at 3.5 joins Asha's 20 on the Yes side's 6.5 level.
        backend.state.seed("opinion").getAsJsonArray("orders").add(JsonParser.parseString(
                "{\"id\": 9100, \"question_id\": 101, \"user\": \"other-ravi\", \"name\": \"Kiran\", \"option\": \"No\","
                        + " \"answer_id\": 1012, \"price\": 3.5, \"quantity\": 5, \"matched\": 0, \"investment\": 17.5,"
                        + " \"created\": \"2024-01-10T12:00:00.000Z\"}"));
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        EventDetailsFragment details = OpinionScreens.openQuestion(opinion, OpinionScreens.LIONS_180);
        ((ViewPager2) OpinionScreens.view(details, R.id.view_pager)).setCurrentItem(1, false);
        // Waiting for "25" ensures the added 5 has been folded into the 6.5 level (20 + 5), not
        // merely that the book has appeared.
        await("the order book", () -> {
            OrderBookFragment f = OpinionScreens.find(opinion, OrderBookFragment.class);
            return f != null && f.getView() != null
                    && OpinionScreens.rowWithText((RecyclerView) f.requireView().findViewById(R.id.recycler_view), "25") != null;
        });
        RecyclerView book = OpinionScreens.find(opinion, OrderBookFragment.class).requireView().findViewById(R.id.recycler_view);
        View first = book.getChildAt(0);
        // First row: Yes 6.5 with 25 units and No 4.0 with 10. The second row has Yes 7.0 with 15
        // and a No quantity of 0.
        assertEquals("6.5", ((TextView) first.findViewById(R.id.tv_yes_price)).getText().toString());
        assertEquals("25", ((TextView) first.findViewById(R.id.tv_yes_quantity)).getText().toString());
        assertEquals("4.0", ((TextView) first.findViewById(R.id.tv_no_price)).getText().toString());
        assertEquals("10", ((TextView) first.findViewById(R.id.tv_no_quantity)).getText().toString());
        View second = book.getChildAt(1);
        assertEquals("7.0", ((TextView) second.findViewById(R.id.tv_yes_price)).getText().toString());
        assertEquals("15", ((TextView) second.findViewById(R.id.tv_yes_quantity)).getText().toString());
        // Always five rows; missing levels are zero.
        assertEquals(5, book.getAdapter().getItemCount());
        assertEquals("0", ((TextView) second.findViewById(R.id.tv_no_quantity)).getText().toString());
    }

    @Test
    public void aSettledQuestionMovesFromOngoingToCompleted() {
        // Question 102 is marked settled on No before the trades screen loads its list.
        for (JsonElement q : backend.state.seed("opinion").getAsJsonArray("questions")) {
            JsonObject question = q.getAsJsonObject();
            if (question.get("id").getAsInt() == 102) {
                question.addProperty("is_settled", 1);
                question.addProperty("settled_option", "No");
            }
        }
        Activity detail = PortfolioJobTest.openMyTrades(backend);
        await("the ongoing list", () -> {
            OngoingPredictionsFragment f = OpinionScreens.find(detail, OngoingPredictionsFragment.class);
            return f != null && f.getView() != null
                    && ((RecyclerView) f.requireView().findViewById(R.id.rv_ongoing_prediction)).getAdapter() != null;
        });
        // Lets the adapter bind its rows; without it the null check below could pass only because
        // the list had not been filled yet.
        idle();
        RecyclerView ongoing = OpinionScreens.view(OpinionScreens.find(detail, OngoingPredictionsFragment.class), R.id.rv_ongoing_prediction);
        assertNull(OpinionScreens.rowWithText(ongoing, OpinionScreens.SUPER_OVER));

        ((com.google.android.material.tabs.TabLayout) detail.findViewById(R.id.tab_my_predictions)).getTabAt(1).select();
        await("the completed list", () -> {
            CompletedPredictionsFragment f = OpinionScreens.find(detail, CompletedPredictionsFragment.class);
            return f != null && f.getView() != null && OpinionScreens.rowWithText(
                    (RecyclerView) f.requireView().findViewById(R.id.rv_completed_prediction), OpinionScreens.SUPER_OVER) != null;
        });
        RecyclerView done = OpinionScreens.view(OpinionScreens.find(detail, CompletedPredictionsFragment.class), R.id.rv_completed_prediction);
        View row = OpinionScreens.rowWithText(done, OpinionScreens.SUPER_OVER);
        // Yes lost: the 4 matched units pay nothing, so the 6 paid is the loss.
        assertEquals("-6.0", ((TextView) row.findViewById(R.id.tv_profit_value)).getText().toString());
    }
}
