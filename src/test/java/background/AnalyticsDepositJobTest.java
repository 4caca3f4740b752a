package background;

import static background.BackgroundScreens.recordFirebaseEvents;
import static background.BackgroundScreens.grantNetwork;
import static background.BackgroundScreens.screensTracked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.type;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;
import com.singular.sdk.Singular;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.FakeBackend;
import stub.backend.WalletRoutes;
import support.AppLogin;

/**
 * The deposit event: logged in from the start, the user adds 500 and the paid deposit reaches
 * Firebase Analytics and the attribution service (Singular).
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the measurement keeps its state in statics for as long as a sandbox lives,
// and a measurement another test started (without the network permissions) takes no events.
@Config(instrumentedPackages = "com.google.android.gms.measurement")
public class AnalyticsDepositJobTest {

    private FakeBackend backend;
    private Map<String, Bundle> firebase;

    @Before
    public void start() {
        backend = FakeBackend.start();
        grantNetwork();
        firebase = recordFirebaseEvents();
        Singular.events.clear();
    }

    @After
    public void stop() {
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void loginAndDepositReachFirebaseAndTheAttributionService() {
        BackgroundScreens.placeDeviceInIndia();
        Activity home = AppLogin.logInFromStart(backend);
        assertTrue(Singular.events.contains("sngLogin"));
        await("the login event in Firebase", () -> firebase.containsKey("Login"));
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        assertTrue(screensTracked().toString(), screensTracked().stream().anyMatch(s -> s.endsWith("Class Name = SplashAct")));
        // HomeAct has no screen name of its own: the home screen is tracked through its match list.
        await("the home screen tracked", () -> screensTracked().stream().anyMatch(s -> s.endsWith("Class Name = UpcomingMatchListFrag")));

        Intent add = new Intent(home, com.tornera.fantasy.main.dashboard.profile.activity.DepositAct.class)
                .putExtra("62", user.get("nCurrentTotalBalance").getAsString());
        Activity deposit = AppLogin.launch(add, add.getComponent().getClassName());
        await("the quick amounts", () -> "+₹500".equals(AppLogin.text(deposit, R.id.tv_add_second_amount)));
        click(deposit, R.id.tv_add_second_amount);
        await("the GST breakup", () -> AppLogin.shown(deposit, R.id.cv_gst_detail));
        WalletRoutes.markPaid(backend.state);
        click(deposit, R.id.btn_proceed);

        await("the deposit in Firebase", () -> firebase.containsKey("DepositComplete"));
        assertEquals("500", firebase.get("DepositComplete").getString("Amount"));
        assertTrue(Singular.events.toString(), Singular.events.stream().anyMatch(e -> e.endsWith("Deposit:INR:500.0")));
    }
}
