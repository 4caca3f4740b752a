package background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.tornera.fantasy.background.receivers.NotificationActionReceiver;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The push dismiss rule (the sticky card's Dismiss button and swipe): the id joins the dismissed
 * set the push service and the countdown read, once however often it comes, and its card goes; a
 * dismiss without an id means card 1; other actions do nothing. (The plain Application: the app's
 * own does not compile yet; the receiver needs nothing from it.)
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DismissRulesTest {

    private final Application app = ApplicationProvider.getApplicationContext();
    private final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    private void card(int id) {
        manager.createNotificationChannel(new NotificationChannel("STICKY_NOTIFICATION", "STICKY_NOTIFICATION", NotificationManager.IMPORTANCE_HIGH));
        Notification n = new NotificationCompat.Builder(app, "STICKY_NOTIFICATION").setSmallIcon(R.drawable.ic_notification_icon_sg11).build();
        manager.notify(id, n);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent.setClass(app, NotificationActionReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Set<String> dismissed() {
        return app.getSharedPreferences("notification_prefs", Context.MODE_PRIVATE).getStringSet("dismissed_ids", Set.of());
    }

    @Test
    public void dismissKeepsTheIdOnceAndRemovesTheCard() {
        card(7);
        card(8);
        send(new Intent("ACTION_DISMISS_NOTIFICATION").putExtra("notification_id", 7));
        send(new Intent("ACTION_DISMISS_NOTIFICATION").putExtra("notification_id", 7));

        assertEquals(Set.of("7"), dismissed());
        assertNull(shadowOf(manager).getNotification(7));
        assertNotNull(shadowOf(manager).getNotification(8));
    }

    @Test
    public void dismissWithoutAnIdMeansCardOneAndOtherActionsDoNothing() {
        card(1);
        card(2);
        send(new Intent("SOMETHING_ELSE").putExtra("notification_id", 2));
        assertEquals(Set.of(), dismissed());
        assertNotNull(shadowOf(manager).getNotification(2));

        send(new Intent("ACTION_DISMISS_NOTIFICATION"));
        assertEquals(Set.of("1"), dismissed());
        assertNull(shadowOf(manager).getNotification(1));
    }
}
