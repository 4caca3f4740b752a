package home;

import android.location.Address;
import android.location.Geocoder;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * The device's reverse geocoder for the location tests: Robolectric's own Geocoder shadow keeps
 * its answer per instance, and the app makes its own Geocoder, so the address a test places is
 * kept here for every instance.
 */
@Implements(Geocoder.class)
public class DeviceGeocoder {

    private static final List<Address> addresses = new ArrayList<>();

    static void place(List<Address> at) {
        addresses.clear();
        addresses.addAll(at);
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return new ArrayList<>(addresses.subList(0, Math.min(maxResults, addresses.size())));
    }

    @Resetter
    public static void reset() {
        addresses.clear();
    }
}
