package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.shown;
import static support.AppLogin.text;
import static support.AppLogin.type;

import android.app.Activity;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.tornera.fantasy.main.dashboard.HomeAct;
import network.AppPreferences;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/** J05: a new number verified by OTP signs up with a username and a referral code. */
@RunWith(RobolectricTestRunner.class)
public class SignUpJobTest {

    private static final String NEW_MOBILE = "9123400001";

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

    private Activity signUpScreen() {
        Activity splash = AppLogin.logIn(backend, AppLogin.openLoginScreen(), NEW_MOBILE);
        assertTrue("a new number goes on to sign up", shown(splash, R.id.edt_sign_up_name));
        return splash;
    }

    @Test
    public void newUserSignsUpWithUsernameAndReferralCode() {
        Activity splash = signUpScreen();
        type(splash, R.id.edt_sign_up_name, "newfan1");
        type(splash, R.id.edt_referral, "RAVI1001");
        AuthScreens.tick(splash, R.id.ck_bx_above_18_yrs);
        click(splash, R.id.btn_sign_up_);
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        JsonObject user = AuthRoutes.userNamed(backend.state, "newfan1");
        assertEquals(NEW_MOBILE, user.get("sMobNum").getAsString());
        assertEquals("RAVI1001", user.get("sReferredBy").getAsString());
        assertEquals(NEW_MOBILE, backend.state.mobileByToken.get(new AppPreferences(splash).getAuthToken()));
    }

    @Test
    public void takenUsernameIsRefused() {
        Activity splash = signUpScreen();
        type(splash, R.id.edt_sign_up_name, "ravi11");
        await("the live check", () -> shown(splash, R.id.tv_error_sign_up_name));
        assertEquals("This username is already taken.", text(splash, R.id.tv_error_sign_up_name));
        AuthScreens.tick(splash, R.id.ck_bx_above_18_yrs);
        // The refusal is a snackbar shown for two seconds: watched from the tap on (click() lets more time pass).
        splash.findViewById(R.id.btn_sign_up_).performClick();
        await("the refusal", () -> AuthScreens.showsText(splash, "Please enter a valid username."));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals(1, backend.state.usersByMobile.values().stream()
                .filter(u -> "ravi11".equals(u.get("sUsername").getAsString())).count());
    }
}
