/*
 * Robolectric tests of trading on one match's opinion questions, each starting with
 * OpinionScreens.openOpinionTrading on a fresh backend. The first test cuts a description with See
 * More. The second shows the Yes and No prices and the order book, places a bid of 4 units and
 * checks the stored order, the balance and the Activity page. The last two check that the bid
 * dialog, and a question's pages with their book, survive the activity being re-created. Seed
 * changes must be made before openOpinionTrading, which is when the app first loads the data.
 */
package opinion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.idle;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.ncorti.slidetoact.SlideToActView;
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.fantasy.fragments.ActivityBookFragment;
import app.fantasy.fragments.OrderBookFragment;
import app.listeners.PredictionOrderPlacedDialog;
import app.opinion.bid.PredictionConfirmDialog;
import support.AppLogin;
import stub.backend.FakeBackend;
import stub.backend.OpinionRoutes;

/**
 * Logged in, the user opens a match's opinion trading from the home screen's live-opinion
 * strip, opens a question, reads its order book, taps Yes, sets the quantity and slides to place
 * the bid; the order-placed sheet shows, the stand-in keeps the order (matched against the resting
 * No orders at 6.5), the cost leaves the balance and the trade shows on the question's Activity
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class TradeJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        // Each test starts its own backend, so the balance and order list it checks begin from the
        // seed.
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // The global Koin context is stopped so the next test's application can start it again.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aDescriptionWithAShortFirstLineIsCutWithSeeMore() {
        // The short first line followed by a longer one is what should make the preview cut to See
        // More.
        backend.state.seed("opinion").getAsJsonArray("questions").get(0).getAsJsonObject()
                .addProperty("description", "Runs.\nThe official scorecard settles it once the innings ends.");
        Activity opinion = OpinionScreens.openOpinionTrading(backend);

        EventDetailsFragment details = OpinionScreens.openQuestion(opinion, OpinionScreens.LIONS_180);

        // The preview text is awaited, not asserted, because the cut is worked out after the
        // description view is laid out.
        await("the cut description", () -> OpinionScreens.text(details, R.id.tv_description_preview).equals("... See More"));
    }

    @Test
    public void placesABidFromTheQuestionScreen() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        // The balance is read before any trade so the cost can be checked as a difference
        // afterwards.
        double before = OpinionScreens.balance(backend);

        EventDetailsFragment details = OpinionScreens.openQuestion(opinion, OpinionScreens.LIONS_180);
        assertEquals(OpinionScreens.LIONS_180, OpinionScreens.text(details, R.id.tv_question));
        // Yes can be bought at the best resting No (3.5 -> 6.5), No at the resting Yes (6.0 -> 4).
        assertEquals("₹6.5", OpinionScreens.text(details, R.id.tv_yes_price));
        assertEquals("₹4", OpinionScreens.text(details, R.id.tv_no_price));

        // The Orders page refreshes itself from the stand-in's book.
        ViewPager2 pager = OpinionScreens.view(details, R.id.view_pager);
        // Passing false switches page without a smooth-scroll animation, so page 1 is selected at
        // once.
        pager.setCurrentItem(1, false);
        // The book row with 6.5 appears only after the Orders page has fetched the backend's book.
        await("the order book", () -> {
            OrderBookFragment orders = OpinionScreens.find(opinion, OrderBookFragment.class);
            return orders != null && orders.getView() != null
                    && OpinionScreens.rowWithText((RecyclerView) orders.requireView().findViewById(R.id.recycler_view), "6.5") != null;
        });

        // The Yes button on the question screen opens the bid dialog as a fragment, so it is found
        // through the fragment managers.
        OpinionScreens.view(details, R.id.btn_yes).performClick();
        await("the bid dialog with the book's price", () -> {
            PredictionConfirmDialog d = OpinionScreens.find(opinion, PredictionConfirmDialog.class);
            // The dialog's price is awaited until it shows 6.5, the same best Yes price as on the
            // question screen.
            return d != null && d.getView() != null && "6.5".equals(OpinionScreens.text(d, R.id.tv_amount));
        });
        PredictionConfirmDialog dialog = OpinionScreens.find(opinion, PredictionConfirmDialog.class);
        // The quantity starts at 10 before the test changes it.
        assertEquals("10", OpinionScreens.text(dialog, R.id.et_quantity));

        EditText quantity = OpinionScreens.view(dialog, R.id.et_quantity);
        // The idle lets the dialog react to the new quantity before the slider is checked.
        quantity.setText("4");
        idle();
        SlideToActView slide = OpinionScreens.view(dialog, R.id.slideToInvest);
        assertEquals(View.VISIBLE, slide.getVisibility());
        // The slide gesture is not performed; the dialog's own completion listener is called
        // directly, which is what a finished slide would trigger.
        slide.getOnSlideCompleteListener().onSlideComplete(slide);

        await("the order-placed sheet", () -> OpinionScreens.find(opinion, PredictionOrderPlacedDialog.class) != null);
        // The last order in the list is taken as the one just placed.
        List<JsonObject> mine = OpinionRoutes.ordersOf(backend.state, AppLogin.REGISTERED_MOBILE);
        JsonObject order = mine.get(mine.size() - 1);
        assertEquals(101, order.get("question_id").getAsInt());
        assertEquals("Yes", order.get("option").getAsString());
        assertEquals(6.5, order.get("price").getAsDouble(), 0.001);
        assertEquals(4, order.get("quantity").getAsInt());
        // All 4 units matched, against the resting No orders at 3.5.
        assertEquals(4, order.get("matched").getAsInt());
        // The cost is 4 units times 6.5, which is 26 taken from the balance.
        assertEquals(before - 26, OpinionScreens.balance(backend), 0.001);

        PredictionOrderPlacedDialog placed = OpinionScreens.find(opinion, PredictionOrderPlacedDialog.class);
        assertNotNull(placed.getView());
        // The idle lets the dismissal finish before the test checks that the sheet is gone.
        OpinionScreens.view(placed, R.id.button_okay).performClick();
        idle();
        assertTrue(OpinionScreens.find(opinion, PredictionOrderPlacedDialog.class) == null);

        // The Activity page's refresh loop brings the new trade: Yes at 6.5 against No at 3.5.
        pager.setCurrentItem(0, false);
        // A row with ₹3.5 is the opposing No side of the new trade, which appears once the refresh
        // loop fetches again.
        await("the trade on the Activity page", () -> {
            ActivityBookFragment activity = OpinionScreens.find(opinion, ActivityBookFragment.class);
            return activity != null && activity.getView() != null && OpinionScreens.rowWithText(
                    (RecyclerView) activity.requireView().findViewById(R.id.recycler_view), "₹3.5") != null;
        });
    }

    @Test
    public void theBidDialogOutlivesARotation() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        // Yes on the question's row in the list opens the bid dialog there.
        OpinionScreens.rowWithText(opinion, R.id.rv_predictions_list, OpinionScreens.LIONS_180).findViewById(R.id.btn_yes).performClick();
        // The dialog is shown from the question list's row, without opening the question screen.
        await("the bid dialog", () -> OpinionScreens.find(opinion, PredictionConfirmDialog.class) != null);

        // Turning the device re-creates the screen and the dialog on it.
        Activity again = AppLogin.recreate(opinion);
        // The view must be non-null too, since a restored dialog fragment can exist before its
        // view is made again.
        await("the bid dialog again", () -> OpinionScreens.find(again, PredictionConfirmDialog.class) != null
                && OpinionScreens.find(again, PredictionConfirmDialog.class).getView() != null);
        // The question text in the re-created dialog shows that its arguments came through the
        // re-creation.
        assertEquals(OpinionScreens.LIONS_180,
                OpinionScreens.text(OpinionScreens.find(again, PredictionConfirmDialog.class), R.id.tv_bid_question));
    }

    /** Turned on a question's Orders page: the screen comes back with the same question's book. */
    @Test
    public void theQuestionsPagesComeBackAfterARecreation() {
        Activity opinion = OpinionScreens.openOpinionTrading(backend);
        ViewPager2 pager = OpinionScreens.view(OpinionScreens.openQuestion(opinion, OpinionScreens.LIONS_180), R.id.view_pager);
        pager.setCurrentItem(1, false);
        // Waiting for the book fragment makes sure page 1 really exists before the re-creation.
        await("the order book", () -> OpinionScreens.find(opinion, OrderBookFragment.class) != null);

        Activity again = AppLogin.recreate(opinion);
        // This is asserted without waiting, since the question screen is restored along with the
        // activity.
        assertEquals(OpinionScreens.LIONS_180, OpinionScreens.text(OpinionScreens.find(again, EventDetailsFragment.class), R.id.tv_question));
        // The book is awaited on the new activity because its fragment fetches the book again
        // after re-creation.
        await("the same question's book", () -> {
            OrderBookFragment orders = OpinionScreens.find(again, OrderBookFragment.class);
            return orders != null && orders.getView() != null
                    && OpinionScreens.rowWithText((RecyclerView) orders.requireView().findViewById(R.id.recycler_view), "6.5") != null;
        });
    }
}
