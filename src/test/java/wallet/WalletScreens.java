package wallet;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Locale;

import org.robolectric.shadows.ShadowDialog;

import support.AppLogin;
import stub.backend.FakeBackend;

/**
 * The wallet screens as the tests reach them: logged in through the app (support.AppLogin), the
 * device placed in an Indian state the deposit screen accepts, and readers for what the screens and
 * their dialogs show.
 */
final class WalletScreens {

    static final String MOBILE = AppLogin.REGISTERED_MOBILE;

    private WalletScreens() {
    }

    /** Logs the registered user in from the launcher; returns the screen the app opened (HomeAct). */
    static Activity logIn(FakeBackend backend) {
        placeDeviceIn("Karnataka", "India");
        return AppLogin.logInFromStart(backend);
    }

    /** Location granted and on, a GPS fix whose address the Geocoder resolves to state and country. */
    static void placeDeviceIn(String state, String country) {
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(12.97);
        fix.setLongitude(77.59);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Address address = new Address(Locale.getDefault());
        address.setAdminArea(state);
        address.setCountryName(country);
        shadowOf(new Geocoder(app)).setFromLocation(Collections.singletonList(address));
    }

    /** Starts the screen the app's "Add cash" opens, as the wallet dialog starts it (extra "62" the total balance). */
    static Activity openDeposit(Activity from, FakeBackend backend) {
        Intent intent = new Intent(from, com.tornera.fantasy.main.dashboard.profile.activity.DepositAct.class)
                .putExtra("62", balance(backend, "nCurrentTotalBalance"));
        return AppLogin.launch(intent, intent.getComponent().getClassName());
    }

    /** The withdraw screen as the home header's wallet chip opens it, once the header shows the user's balance. */
    static Activity openWithdraw(Activity home) {
        AppLogin.await("the header's balance", () -> !"0".equals(AppLogin.text(home, R.id.tv_balance)));
        AppLogin.click(home, R.id.cl_wallet_balance);
        return support.Screens.follow(home);
    }

    static Activity open(Activity from, Class<? extends Activity> screen) {
        Intent intent = new Intent(from, screen);
        return AppLogin.launch(intent, screen.getName());
    }

    /** The logged-in user's balance as the backend stand-in holds it. */
    static String balance(FakeBackend backend, String key) {
        JsonObject user = backend.state.usersByMobile.get(MOBILE);
        return user.get(key).getAsString();
    }

    /** Title of the latest dialog the app built with DialogBuilder, once it is showing. */
    static String dialogTitle() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            return null;
        }
        TextView title = dialog.findViewById(R.id.tv_title);
        return title == null ? null : title.getText().toString();
    }

    static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog == null ? null : dialog.findViewById(R.id.tv_message);
        return message == null ? null : message.getText().toString();
    }

    /** Whether a view with this id is on screen anywhere in the activity's window. */
    static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }
}
