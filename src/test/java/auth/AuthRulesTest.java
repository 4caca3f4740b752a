package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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

import app.signup.SignUpFragment;
import network.AppPreferences;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * The rules that log-in and sign-up rest on: the OTP length check, the resend timer, the username/email/referral
 * checks and their messages, and the token store. (The 401 logout is data's BackendStackTest.)
 */
@RunWith(RobolectricTestRunner.class)
public class AuthRulesTest {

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

    @Test
    public void shortOtpIsRefusedWithoutARequest() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, AppLogin.REGISTERED_MOBILE, R.id.btn_login);
        String sent = AuthRoutes.lastOtp(backend.state, AppLogin.REGISTERED_MOBILE);
        AppLogin.enterOtp(splash, "12345");
        click(splash, R.id.btn_confirm_otp);
        assertEquals("Please enter a valid OTP", text(splash, R.id.tv_otp_validation_msg));
        // The sent code is still unused: no verify call was made.
        assertEquals(sent, AuthRoutes.lastOtp(backend.state, AppLogin.REGISTERED_MOBILE));
    }

    @Test
    public void resendIsOfferedAfterTheCountdownAndSendsAFreshCode() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, AppLogin.REGISTERED_MOBILE, R.id.btn_login);
        String first = AuthRoutes.lastOtp(backend.state, AppLogin.REGISTERED_MOBILE);
        assertTrue(shown(splash, R.id.tv_timer));
        assertTrue(text(splash, R.id.tv_timer), text(splash, R.id.tv_timer).matches(" 00:[0-4][0-9]"));
        assertFalse(shown(splash, R.id.tv_resend_code));

        // 46 seconds after the code was sent, the resend link replaces the countdown.
        await("the resend link", () -> shown(splash, R.id.tv_resend_code));
        assertFalse(shown(splash, R.id.tv_timer));
        splash.findViewById(R.id.tv_resend_code).performClick();

        await("a fresh code and the countdown again", () -> !first.equals(AuthRoutes.lastOtp(backend.state, AppLogin.REGISTERED_MOBILE))
                && shown(splash, R.id.tv_timer));
        assertFalse(shown(splash, R.id.tv_resend_code));
        assertEquals("SMS", AuthRoutes.lastOtpChannel(backend.state, AppLogin.REGISTERED_MOBILE));
    }

    @Test
    public void usernameEmailAndReferralChecks() {
        Activity splash = AppLogin.logIn(backend, AppLogin.openLoginScreen(), "9123400003");
        SignUpFragment signUp = (SignUpFragment) AuthScreens.current(splash);

        // Local username rules, in the order the sign-up button applies them.
        AuthScreens.tick(splash, R.id.ck_bx_above_18_yrs);
        type(splash, R.id.edt_sign_up_name, "");
        // The refusal is a snackbar shown for two seconds: watched from the tap on (click() lets more time pass).
        splash.findViewById(R.id.btn_sign_up_).performClick();
        await("the refusal", () -> AuthScreens.showsText(splash, "Please enter a valid username."));
        type(splash, R.id.edt_sign_up_name, "12345");
        await("the pattern message", () -> "Username should contain alphanumeric characters.".equals(text(splash, R.id.tv_error_sign_up_name)));
        type(splash, R.id.edt_sign_up_name, "abc12");
        await("a free username marked valid", () -> !shown(splash, R.id.tv_error_sign_up_name)
                && Boolean.TRUE.equals(signUp.getSignUpViewModel().usernameStatus.getValue().getFirst()));

        // Referral codes are checked on the server only.
        type(splash, R.id.edt_referral, "NOSUCHCODE");
        await("the referral refusal", () -> "Invalid referral code.".equals(text(splash, R.id.tv_error_referral)));
        type(splash, R.id.edt_referral, "");
        await("an empty referral is fine", () -> !shown(splash, R.id.tv_error_referral));

        // Email: an empty one passes, a malformed one is refused locally, a taken one by the server.
        signUp.validateEmail("not-an-email");
        AppLogin.idle();
        assertEquals("*Enter a valid email address", signUp.getSignUpViewModel().emailStatus.getValue().getSecond());
        signUp.validateEmail("ravi@example.com");
        await("the email refusal", () -> "This email is already registered.".equals(signUp.getSignUpViewModel().emailStatus.getValue().getSecond()));
        signUp.validateEmail("");
        AppLogin.idle();
        assertTrue(signUp.getSignUpViewModel().emailStatus.getValue().getFirst());
    }

    @Test
    public void tokenIsKeptInThePreferencesUntilReset() {
        Activity home = AppLogin.logInFromStart(backend);
        String token = new AppPreferences(home).getAuthToken();
        assertEquals(AppLogin.REGISTERED_MOBILE, backend.state.mobileByToken.get(token));
        // Another reader of the preferences file (the next start of the app) sees the same token.
        AppPreferences again = new AppPreferences(home.getApplicationContext());
        assertTrue(again.hasAuthToken());
        assertEquals(token, again.getAuthToken());
        // Logging out clears it, but not the first-run flag ("2").
        again.editor.putBoolean("2", false).apply();
        again.resetPreferences();
        assertFalse(new AppPreferences(home).hasAuthToken());
        assertFalse(again.prefs.getBoolean("2", true));
    }
}
