/*
 * Opens the notification inbox from the home screen's bell and checks its tabs, paging, filtering
 * and row taps. Each tab page is a NotificationFragment, found by its category field ("A" for All,
 * "U" for Updates). The All page loads 50 of the 55 notifications and fetches the rest when
 * scrolled to its end. Tapping a deposit row starts the transactions screen; tapping a complaint
 * row opens its link.
 */
package home;

import static home.HomeScreens.follow;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.tornera.fantasy.api.model.home.Notification;
import com.tornera.fantasy.main.dashboard.notification.NotificationAct;
import notification.NotificationFragment;
import stub.backend.FakeBackend;

/** The notification inbox from the bell: All / Updates / Transaction, load more, tap a row. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsJobTest {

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

    /**
     * The first attached fragment whose category matches, or null while the page has not been
     * created yet.
     */
    private static NotificationFragment page(Activity inbox, String category) {
        for (Fragment f : HomeScreens.fragments(inbox)) {
            if (f instanceof NotificationFragment && category.equals(((NotificationFragment) f).category)) {
                return (NotificationFragment) f;
            }
        }
        return null;
    }

    @Test
    public void bellOpensTheInboxWithPagesFiltersAndRowActions() {
        Activity home = HomeScreens.home(backend);
        // The bell starts the inbox, which follow opens.
        tap(home.findViewById(R.id.fl_notification));
        Activity inbox = follow(home);
        assertTrue(inbox instanceof NotificationAct);
        View root = inbox.getWindow().getDecorView();
        assertTrue(shows(root, "Notifications"));
        assertTrue(shows(root, "All") && shows(root, "Updates") && shows(root, "Transaction"));

        // All: the first page holds 50 of the 55, newest first; scrolling to its end loads the rest.
        await("the first page", () -> page(inbox, "A") != null && page(inbox, "A").notifications.size() == 50);
        NotificationFragment all = page(inbox, "A");
        Notification first = all.notifications.get(0);
        assertEquals("Deposit credited", first.getTitle());
        await("the first row", () -> shows(all.getView(), "Rs 100 has been added to your wallet."));
        RecyclerView list = all.getView().findViewById(R.id.rv_notification);
        // One large scroll reaches the end of the list in a single step and triggers the next
        // page.
        list.scrollBy(0, 100_000);
        // 50 from the first page plus the remaining 5 makes 55.
        await("the next page", () -> all.notifications.size() == 55);

        // Updates lists only the update notifications.
        ((TabLayout) inbox.findViewById(R.id.tab_notification_category)).getTabAt(1).select();
        // The second tab shows the Updates page, which holds 27 notifications.
        await("the updates page", () -> page(inbox, "U") != null && page(inbox, "U").notifications.size() == 27);
        for (Notification n : page(inbox, "U").notifications) {
            assertEquals("UPDATES", n.getEType());
        }

        // A deposit row opens the transactions screen.
        ((ViewPager2) inbox.findViewById(R.id.vp_notification_category)).setCurrentItem(0, false);
        // The pager is turned back to All without animation, and the test waits until that page is
        // visible again.
        await("the all page again", () -> all.getView().isShown());
        // Rows are bound only once they are laid out, so the test scrolls to a position and waits
        // for its holder before tapping it.
        list.scrollToPosition(0);
        await("the first rows", () -> list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(inbox).getNextStartedActivity();
        // The first row, a deposit, starts the transactions screen.
        assertEquals("com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct", next.getComponent().getClassName());

        // A complaint row opens its link.
        list.scrollToPosition(3);
        // Position 3 is the fourth row, a complaint.
        await("the fourth row", () -> list.findViewHolderForAdapterPosition(3) != null);
        tap(list.findViewHolderForAdapterPosition(3).itemView);
        Intent link = shadowOf(inbox).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        // The complaint row opens a view intent on its in-app link.
        assertEquals("app://com.sg11fantasy/complaintListing?status=I", link.getDataString());
    }
}
