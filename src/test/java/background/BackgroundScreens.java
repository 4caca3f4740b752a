package background;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Locale;
import java.util.TimeZone;

import appupdate.AppUpdateDialog;

import org.robolectric.shadows.ShadowLog;

/**
 * What the background jobs need from the host: pushes as Firebase Messaging hands them over, the
 * device's FCM registration, the notifications and alarms the app posted, the update sheet, and
 * the events Firebase Analytics takes.
 */
final class BackgroundScreens {

    private BackgroundScreens() {
    }

    static Application app() {
        return ApplicationProvider.getApplicationContext();
    }

    /** A data message from the app's sender, as FCM delivers it: key, value, key, value... */
    static RemoteMessage push(String... keysAndValues) {
        RemoteMessage.Builder message = new RemoteMessage.Builder(app().getString(R.string.gcm_defaultSenderId) + "@fcm.googleapis.com");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            message.addData(keysAndValues[i], keysAndValues[i + 1]);
        }
        return message.build();
    }

    /** A match start time as the pushes carry it (UTC with milliseconds), this far from now. */
    static String startIn(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(System.currentTimeMillis() + millis));
    }

    /**
     * The device's FCM registration: the token Firebase Messaging hands the app, kept where the
     * library keeps a fresh token (so getToken answers it without Google Play services).
     */
    static void registerDevice(String token) {
        String key = "|T|" + app().getString(R.string.gcm_defaultSenderId) + "|*";
        String value = "{\"token\":\"" + token + "\",\"appVersion\":\"62\",\"timestamp\":" + System.currentTimeMillis() + "}";
        app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    /** The topic subscriptions Firebase Messaging queued for the device ("S!All,S!Android,..."). */
    static String topicQueue() {
        return app().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).getString("topic_operation_queue", "");
    }

    static NotificationManager notificationManager() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification showing under this id, or null. */
    static Notification posted(int id) {
        return shadowOf(notificationManager()).getNotification(id);
    }

    static List<Notification> allPosted() {
        return shadowOf(notificationManager()).getAllNotifications();
    }

    static AlarmManager alarmManager() {
        return (AlarmManager) app().getSystemService(Context.ALARM_SERVICE);
    }

    /** The custom notification layout as the system shade inflates it. */
    static View inflate(RemoteViews views) {
        return views.apply(app(), new FrameLayout(app()));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static boolean visible(View root, int id) {
        return root.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** The update sheet showing on this screen (the splash shows it over its fragment), or null. */
    static AppUpdateDialog updateSheet(Activity activity) {
        List<Fragment> fragments = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        AppUpdateDialog found = null;
        for (int i = 0; i < fragments.size(); i++) {
            Fragment f = fragments.get(i);
            if (f instanceof AppUpdateDialog && f.isAdded() && !f.isRemoving()) {
                found = (AppUpdateDialog) f;
            }
            if (f.isAdded()) {
                fragments.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return found;
    }

    /** Lets analytics run on this device: the network permissions an install grants. */
    static void grantNetwork() {
        shadowOf(app()).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
    }

    /**
     * Records the events Firebase Analytics takes from the app from now on (name, parameters), as
     * the measurement hands them to its event listeners.
     */
    static Map<String, Bundle> recordFirebaseEvents() {
        Map<String, Bundle> events = new ConcurrentHashMap<>();
        AppMeasurementSdk.getInstance(app()).registerOnMeasurementEventListener((origin, name, params, time) -> {
            if ("app".equals(origin)) {
                events.put(name, params);
            }
        });
        return events;
    }

    /** Location granted and on, at a GPS fix the Geocoder resolves to an Indian state (as deposits need). */
    static void placeDeviceInIndia() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Address address = new Address(Locale.getDefault());
        address.setAdminArea("Karnataka");
        address.setCountryName("India");
        shadowOf(new Geocoder(app())).setFromLocation(Collections.singletonList(address));
    }

    /** The screens the app tracked (outside production builds the tracker logs each one). */
    static List<String> screensTracked() {
        List<String> screens = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ScreenAnalytics")) {
            screens.add(item.msg);
        }
        return screens;
    }
}
