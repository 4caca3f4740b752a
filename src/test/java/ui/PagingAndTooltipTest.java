/*
 * Robolectric tests for two helpers. PaginationHelper watches a RecyclerView and asks its listener
 * for the next page when scrolling reaches the last row. Tooltip reports through its failure,
 * shown and hide listeners. The paging test grows a fixed-height adapter and forces layout by hand
 * between scrolls, so the helper sees the real visible range. The tooltip test first shows a
 * tooltip on a view that is not in any window, then on one that is in the activity, and records
 * each listener's call in one list whose order is checked.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;

import app.pagination.OnLoadMoreListener;
import app.pagination.PaginationHelper;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Endless lists ask for each next page once; info tooltips report shown, hidden and failed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagingAndTooltipTest {

    /**
     * The test changes the row count in place and then calls notifyDataSetChanged, which is how a
     * new page arriving is imitated.
     */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        int count;

        Rows(int count) {
            this.count = count;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Each row is 100 px tall, so the 800 px list shows eight rows at a time and 30 rows
            // span 3000 px.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText("row " + position);
        }

        @Override
        public int getItemCount() {
            return count;
        }
    }

    /**
     * Measures and lays out at exactly 480 by 800, so the RecyclerView attaches the rows for its
     * current position before the next scroll is measured against them.
     */
    private static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    @Test
    public void theNextPageIsAskedOnceWhenTheEndIsReached() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        Rows rows = new Rows(30);
        list.setAdapter(rows);
        activity.setContentView(list);
        layOut(list);
        final List<Integer> pages = new ArrayList<>();
        PaginationHelper helper = new PaginationHelper();
        helper.attach(list, new OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        });

        // 500 px down shows rows near the middle of 30, far from the end, so no page is asked for.
        list.scrollBy(0, 500);
        assertTrue(pages.isEmpty());
        list.scrollToPosition(29);
        layOut(list);
        // The small scroll after jumping to the last row is what sends a scroll event to the
        // helper. The page it asks for is 2 because the helper's page starts at 1, as reset shows
        // below.
        list.scrollBy(0, 10);
        assertEquals(1, pages.size());
        assertEquals(2, (int) pages.get(0));

        // Still at the end with no new rows: no second request for the same list.
        list.scrollBy(0, 10);
        assertEquals(1, pages.size());

        // Growing the list to 60 rows imitates page 2 arriving. Reaching its new last row then
        // asks for page 3, which shows the block above was only for the unchanged list.
        rows.count = 60;
        rows.notifyDataSetChanged();
        layOut(list);
        list.scrollToPosition(59);
        layOut(list);
        list.scrollBy(0, 10);
        assertEquals(2, pages.size());
        assertEquals(3, (int) pages.get(1));

        helper.reset();
        // reset puts the page counter back to 1, the value it starts from.
        assertEquals(1, helper.getPage());
    }

    @Test
    public void aTooltipTellsWhenItIsShownHiddenOrCannotShow() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        FrameLayout root = new FrameLayout(activity);
        TextView anchor = new TextView(activity);
        anchor.setText("i");
        root.addView(anchor);
        activity.setContentView(root);
        // Idling the main looper lets the content view attach before any tooltip is anchored to
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        final List<String> events = new ArrayList<>();

        // The anchor is a new View that was never added to a window, so show cannot place the
        // tooltip and only the failure listener runs.
        Tooltip detached = new Tooltip.Builder(activity).anchor(new View(activity)).text("info").build();
        // The listeners are Kotlin function types, so each Java lambda must return Unit.INSTANCE.
        detached.failureListener = t -> { events.add("failed"); return Unit.INSTANCE; };
        detached.show(new View(activity), Tooltip.Gravity.BOTTOM);
        assertEquals("failed", events.get(0));

        Tooltip.Builder builder = new Tooltip.Builder(activity);
        builder.anchor(anchor);
        // The text is set directly on the builder's public field instead of through a setter, and
        // create() is used in place of build().
        builder.text = "Winnings can be withdrawn";
        builder.styleId(R.style.ToolTipAltStyle);
        Tooltip tooltip = builder.create();
        tooltip.shownListener = t -> { events.add("shown"); return Unit.INSTANCE; };
        tooltip.hideListener = t -> { events.add("hidden"); return Unit.INSTANCE; };
        tooltip.show(anchor, Tooltip.Gravity.BOTTOM_AUTO_ADJUST);
        // Showing is reported at once, with no looper idle, and the shown event lands at index 1
        // after the earlier failure.
        assertTrue(tooltip.isShowing());
        assertEquals("shown", events.get(1));

        tooltip.hide();
        // Hiding finishes only after queued main-looper work has run, so the state and the hidden
        // event are checked after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tooltip.isShowing());
        assertEquals("hidden", events.get(2));
    }
}
