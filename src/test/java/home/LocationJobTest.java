/*
 * Checks the home screen's location decision with the device's position set by the test: a blocked
 * Indian state brings a regulatory notice, and an allowed one brings no dialog. placeDevice runs
 * before logging in and sets permissions, providers, a last known fix and the geocoder's answer.
 * reportFix then sends a fresh fix through the home screen's own location manager. DeviceGeocoder
 * replaces the platform geocoder, so the address the test places is what the fix resolves to.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.util.Collections;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.FakeBackend;

/** The location check on the home screen, with the device's position set by the test. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceGeocoder.class)
public class LocationJobTest {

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

    /** Puts the device at (lat, lon), in that state of that country, with GPS on and permissions granted. */
    static void placeDevice(double lat, double lon, String country, String state) {
        // Both permissions are granted before logging in, so the home screen finds them already
        // held.
        HomeScreens.grant("android.permission.POST_NOTIFICATIONS", "android.permission.ACCESS_FINE_LOCATION");
        Context context = HomeScreens.context();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Location services and the GPS provider are switched on.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The same place is set as the last known fix.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Address address = new Address(Locale.ENGLISH);
        address.setCountryName(country);
        address.setAdminArea(state);
        // Any lookup now answers with this one address.
        DeviceGeocoder.place(Collections.singletonList(address));
    }

    /**
     * The device reports a fix to the home screen. (Robolectric keeps a location manager per
     * context, so the fix goes to the one the screen asked for updates.)
     */
    static void reportFix(Activity home, double lat, double lon) {
        LocationManager manager = (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // simulateLocation hands the fix to the listeners registered on this manager.
        shadowOf(manager).simulateLocation(fix);
    }

    @Test
    public void aBlockedStateStopsTheUserWithARegulatoryNotice() {
        // The coordinates are given twice: placed before log-in as the last known fix, and
        // reported again once the home screen is up.
        placeDevice(17.385, 78.486, "India", "Telangana");
        Activity home = HomeScreens.home(backend);
        reportFix(home, 17.385, 78.486);
        // The notice must be showing, not only created.
        await("the location notice", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Location not supported!", shadowOf(notice).getTitle().toString());
        assertTrue(shadowOf(notice).getMessage().toString().contains("restricted due to regulatory reasons"));
    }

    @Test
    public void anAllowedStateLetsTheUserIn() {
        placeDevice(19.076, 72.877, "India", "Maharashtra");
        Activity home = HomeScreens.home(backend);
        reportFix(home, 19.076, 72.877);
        // Idles so that any dialog the fix would raise has had its chance to appear.
        support.AppLogin.idle();
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // No dialog at all, or one already dismissed, counts as being let in.
        assertTrue("no location dialog", shown == null || !shown.isShowing());
    }
}
