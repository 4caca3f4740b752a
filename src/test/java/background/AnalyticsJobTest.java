package background;

import static background.BackgroundScreens.recordFirebaseEvents;
import static background.BackgroundScreens.grantNetwork;
import static background.BackgroundScreens.screensTracked;
import static org.junit.Assert.assertTrue;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.type;

import android.app.Activity;
import android.os.Bundle;

import com.fantasy.sg11.R;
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
import support.AppLogin;

/**
 * From the start, the screens the user passes are tracked, and the login and sign-up events
 * reach Firebase Analytics and the attribution service (Singular). (The deposit event:
 * AnalyticsDepositJobTest.)
 */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own: the measurement keeps its state in statics for as long as a sandbox lives,
// and a measurement another test started (without the network permissions) takes no events.
@Config(instrumentedPackages = "com.google.android.gms.measurement")
public class AnalyticsJobTest {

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
    public void loginReachesFirebaseAndTheAttributionService() {
        AppLogin.logInFromStart(backend);
        assertTrue(Singular.events.contains("sngLogin"));
        await("the login event in Firebase", () -> firebase.containsKey("Login"));
        assertTrue(screensTracked().toString(), screensTracked().stream().anyMatch(s -> s.endsWith("Class Name = SplashAct")));
        // HomeAct has no screen name of its own: the home screen is tracked through its match list.
        await("the home screen tracked", () -> screensTracked().stream().anyMatch(s -> s.endsWith("Class Name = UpcomingMatchListFrag")));
    }

    @Test
    public void signUpReachesFirebaseAndTheAttributionService() {
        Activity splash = AppLogin.logIn(backend, AppLogin.openLoginScreen(), "9123400038");
        type(splash, R.id.edt_sign_up_name, "fan38");
        // A CheckBox's click ticks it with no click listener (performClick answers false).
        AppLogin.<android.widget.CheckBox>view(splash, R.id.ck_bx_above_18_yrs).performClick();
        click(splash, R.id.btn_sign_up_);

        assertTrue(Singular.events.contains("SignUp"));
        await("the sign-up event in Firebase", () -> firebase.containsKey("SignUp"));
    }
}
