package background;

import static background.BackgroundScreens.registerDevice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackgroundRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * When a logged-in user starts the app, the home screen syncs the device in the background:
 * the server hands out a key, and one payload with the device, app and network parts reaches it;
 * a logged-out start sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceSyncJobTest {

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

    private int posted() {
        return BackgroundRoutes.payloads(backend.state).size();
    }

    /**
     * A user who logged in on an earlier run starts the app. (Right after logging in, in the same
     * run, the first sync finds no Retrofit: saveAuthToken clears ApiClient2.retrofit and
     * UdapRepositoryImpl reads that field, so the sync ends quietly; the next start sends it.)
     */
    @Test
    public void homeScreenSyncsTheDeviceAppAndNetworkDetails() {
        registerDevice("fcm-token-38");
        AppLogin.openLoginScreen();
        AppLogin.idleUntil(() -> false, 2_000);
        assertEquals("nothing is synced before login", 0, posted());

        backend.state.mobileByToken.put("token-38", AppLogin.REGISTERED_MOBILE);
        Context context = ApplicationProvider.getApplicationContext();
        context.getSharedPreferences(context.getString(R.string.shared_preferences_name), 0).edit().putString("1", "token-38").commit();
        Activity splash = AppLogin.launch(new Intent(Intent.ACTION_MAIN), "com.tornera.fantasy.main.SplashAct");
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent home = shadowOf(splash).getNextStartedActivity();
        AppLogin.launch(home, home.getComponent().getClassName());
        await("the sync payload", () -> posted() >= 1);

        JsonObject payload = JsonParser.parseString(BackgroundRoutes.payloads(backend.state).get(0).getAsString()).getAsJsonObject();
        assertTrue(payload.get("is_app_launch").getAsBoolean());
        JsonObject device = payload.getAsJsonObject("device");
        assertEquals("android", device.get("os").getAsString());
        assertEquals(Build.MODEL, device.get("model").getAsString());
        assertEquals(Build.MANUFACTURER, device.get("manufacturer").getAsString());
        assertEquals(Build.VERSION.SDK_INT, device.get("version_sdk_int").getAsInt());
        assertEquals(Build.VERSION.RELEASE, device.get("version_release").getAsString());
        JsonObject app = payload.getAsJsonObject("app");
        assertEquals("com.fantasy.sg11", app.get("bundle_id").getAsString());
        assertEquals("fcm-token-38", app.get("notification_token").getAsString());
        JsonObject ip = payload.getAsJsonObject("ip");
        assertEquals("India", ip.get("country").getAsString());
        assertEquals("Asia/Kolkata", ip.get("timezone").getAsString());
    }
}
