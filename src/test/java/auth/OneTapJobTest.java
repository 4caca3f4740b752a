/*
 * Runs one-tap sign-in against the fake backend through TcSdk's settings. start() marks TcSdk
 * usable. Each test registers a consent code with AuthRoutes.addOneTapAccount, hands that same
 * code to TcSdk and taps the one-tap button. A mobile that already has a user goes straight to
 * HomeAct. An unknown mobile opens the sign-up fragment with the account's name filled in, and
 * signing up stores the user under that mobile. stop() resets both TcSdk settings.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.REGISTERED_MOBILE;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.shown;
import static support.AppLogin.text;

import android.app.Activity;

import com.fantasy.sg11.R;
import com.obromex.android.sdk.oAuth.TcSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.signup.SignUpFragment;
import com.tornera.fantasy.main.dashboard.HomeAct;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * One-tap sign-in. The build's flag keeps the one-tap button hidden (trueFlagSeptendenary),
 * so the tests tap it where it sits in the layout.
 */
@RunWith(RobolectricTestRunner.class)
public class OneTapJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
        TcSdk.setUsable(true);
    }

    @After
    public void stop() {
        TcSdk.setUsable(false);
        TcSdk.setAuthorizationCode(null);
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void registeredUserGoesHome() {
        // The consent code links the backend's account record to the code TcSdk will return.
        // REGISTERED_MOBILE already has a user, so no sign-up step follows.
        AuthRoutes.addOneTapAccount(backend.state, "consent-1", REGISTERED_MOBILE, "Ravi Kumar");
        TcSdk.setAuthorizationCode("consent-1");
        Activity splash = AppLogin.openLoginScreen();
        click(splash, R.id.btn_true_caller_login);
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newUserSignsUpWithTheNameTheServiceGave() {
        // 9123400002 has no user yet, so verifying this consent leads to sign-up instead of home.
        AuthRoutes.addOneTapAccount(backend.state, "consent-2", "9123400002", "newplayer");
        TcSdk.setAuthorizationCode("consent-2");
        Activity splash = AppLogin.openLoginScreen();
        click(splash, R.id.btn_true_caller_login);
        await("the sign-up screen", () -> shown(splash, R.id.edt_sign_up_name));
        assertTrue(AuthScreens.current(splash) instanceof SignUpFragment);
        // The username field holds the name from the one-tap account, not anything typed.
        assertEquals("newplayer", text(splash, R.id.edt_sign_up_name));

        AuthScreens.tick(splash, R.id.ck_bx_above_18_yrs);
        click(splash, R.id.btn_sign_up_);
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The stored user is found by the prefilled username. Its sMobNum shows the mobile came
        // from the consent record, since no number was typed on this path.
        assertEquals("9123400002", AuthRoutes.userNamed(backend.state, "newplayer").get("sMobNum").getAsString());
    }
}
