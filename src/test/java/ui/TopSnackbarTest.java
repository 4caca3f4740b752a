/*
 * Robolectric tests for TopSnackbar, which shows a message at the top of the activity's content
 * frame, removes it after its display time, and shows one snackbar at a time. Time is moved
 * forward with the main looper's idleFor, and the frame's direct children are scanned to see which
 * snackbar, if any, is present. The second test shows a second snackbar while the first is up and
 * expects the first to leave before the second appears.
 */
package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The top snackbar: shown over the screen for its time, one at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TopSnackbarTest {

    /**
     * The theme is set before super.onCreate so views made by the activity resolve it. The single
     * plain child view is the anchor handed to make.
     */
    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(android.os.Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            View content = new View(this);
            content.setId(View.generateViewId());
            setContentView(content);
        }
    }

    /**
     * Only direct children of the content frame are checked, and null means no snackbar is shown.
     */
    private static TopSnackbar.SnackbarLayout shown(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof TopSnackbar.SnackbarLayout) {
                return (TopSnackbar.SnackbarLayout) parent.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void aSnackbarShowsItsMessageAndGoesAfterItsTime() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View anyView = content.getChildAt(0);

        TopSnackbar.make(anyView, "Documents Verified").show();
        // Half a second lets the show and its entry run before the view is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TopSnackbar.SnackbarLayout layout = shown(content);
        assertNotNull(layout);
        assertEquals("Documents Verified", layout.messageView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // Four more seconds cover the display time and the removal, after which the frame holds no
        // snackbar.
        assertNull(shown(content));
    }

    @Test
    public void aSecondSnackbarWaitsForTheFirst() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View anyView = content.getChildAt(0);

        TopSnackbar.make(anyView, "first").show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TopSnackbar.make(anyView, "second").show();
        // Nothing of the app keeps a queued snackbar: a collection now must not lose it.
        System.gc();
        // A short idle after the collection lets the request to dismiss the first snackbar run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The first is asked to go and slides out; then the second comes in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        TopSnackbar.SnackbarLayout layout = shown(content);
        assertNotNull(layout);
        // Only the second message is present, so the first was removed and not kept under it.
        assertEquals("second", layout.messageView.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // The queued snackbar also leaves on its own after its display time.
        assertNull(shown(content));
    }
}
