/*
 * Runs mobile-and-OTP login end to end against the fake backend. Each test opens the login screen,
 * requests an OTP by SMS or WhatsApp, and reads the code the backend recorded through AuthRoutes
 * so it can type it in. A login counts as done when the next started activity is HomeAct and the
 * stored token maps back to the mobile in backend.state. A refusal is judged by the validation
 * text, no started activity and an empty stored token.
 */
package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.REGISTERED_MOBILE;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.shown;
import static support.AppLogin.text;
import static support.AppLogin.type;
import static support.AppLogin.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.Button;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.auth.verify.LoginFragment;
import app.auth.verify.OtpVerifyFragment;
import com.tornera.fantasy.main.dashboard.HomeAct;
import network.AppPreferences;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/** Log in with a mobile number and an OTP sent by SMS or WhatsApp. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {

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

    /**
     * Reads the token through a new AppPreferences on the same context. An empty string means
     * nothing was stored, which the wrong-OTP test relies on.
     */
    private static String storedToken(Activity activity) {
        return new AppPreferences(activity).getAuthToken();
    }

    @Test
    public void smsOtpLogsTheRegisteredUserIn() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, REGISTERED_MOBILE, R.id.btn_login);
        assertTrue(AuthScreens.current(splash) instanceof OtpVerifyFragment);
        assertEquals("SMS", AuthRoutes.lastOtpChannel(backend.state, REGISTERED_MOBILE));
        assertTrue(AuthScreens.showsText(splash, "We have sent an OTP by SMS to"));
        assertTrue(AuthScreens.showsText(splash, "+91 " + REGISTERED_MOBILE));

        Activity home = AppLogin.logIn(backend, splash, REGISTERED_MOBILE);
        assertTrue(home instanceof HomeAct);
        String token = storedToken(home);
        // mobileByToken maps each token the backend issued to its mobile. A match shows the stored
        // token is the one the backend handed out.
        assertEquals("the token the backend issued is stored", REGISTERED_MOBILE, backend.state.mobileByToken.get(token));
    }

    @Test
    public void whatsAppOtpLogsInToo() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, REGISTERED_MOBILE, R.id.btn_login_whatsapp);
        assertEquals("WHATSAPP", AuthRoutes.lastOtpChannel(backend.state, REGISTERED_MOBILE));
        assertTrue(AuthScreens.showsText(splash, "We have sent an OTP on WhatsApp to"));
        AppLogin.enterOtp(splash, AuthRoutes.lastOtp(backend.state, REGISTERED_MOBILE));
        // peekNextStartedActivity leaves the intent queued, so getNextStartedActivity on the next
        // line can still take it. Polling with get would consume it inside the wait.
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongOtpIsRefusedAndNothingIsStored() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, REGISTERED_MOBILE, R.id.btn_login);
        String sent = AuthRoutes.lastOtp(backend.state, REGISTERED_MOBILE);
        // Picks a code that surely differs from the sent one, whatever it was. If the backend sent
        // 111111 the test enters 222222; otherwise it enters 111111.
        String wrong = sent.equals("111111") ? "222222" : "111111";
        AppLogin.enterOtp(splash, wrong);
        await("the refusal", () -> shown(splash, R.id.tv_otp_validation_msg)
                && "Invalid OTP. Please enter the correct code.".equals(text(splash, R.id.tv_otp_validation_msg)));
        // No activity was started, so the failed verify did not move the app on to HomeAct.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertEquals("", storedToken(splash));
        assertTrue(AuthScreens.current(splash) instanceof OtpVerifyFragment);
    }

    @Test
    public void invalidMobileIsRefusedBeforeAnyCall() {
        Activity splash = AppLogin.openLoginScreen();
        // The age box is ticked first, so a disabled button below can come only from the number
        // typed.
        AuthScreens.tick(splash, R.id.cb_age);
        // A five-digit number and a ten-digit number starting with 5 must each leave both send
        // buttons disabled.
        for (String mobile : new String[]{"98765", "5876500001"}) {
            type(splash, R.id.edt_mobile_number, mobile);
            assertFalse(mobile, ((Button) view(splash, R.id.btn_login)).isEnabled());
            assertFalse(mobile, ((Button) view(splash, R.id.btn_login_whatsapp)).isEnabled());
        }
        // The field takes ten digits at most: an eleventh is cut off.
        type(splash, R.id.edt_mobile_number, "98765000011");
        assertEquals("9876500001", text(splash, R.id.edt_mobile_number));
        type(splash, R.id.edt_mobile_number, REGISTERED_MOBILE);
        assertTrue(((Button) view(splash, R.id.btn_login)).isEnabled());
        // Unticking the 18+/terms box takes the buttons away again.
        AuthScreens.tick(splash, R.id.cb_age);
        assertFalse(((Button) view(splash, R.id.btn_login)).isEnabled());
        // lastOtp is still null: no OTP was ever requested for the registered number during this
        // test.
        assertNull(AuthRoutes.lastOtp(backend.state, REGISTERED_MOBILE));
        assertNotEquals(OtpVerifyFragment.class, AuthScreens.current(splash).getClass());
    }

    @Test
    public void backStillWorksOnTheLoginScreenAfterChangingTheNumber() {
        Activity splash = AppLogin.openLoginScreen();
        AppLogin.requestOtp(backend, splash, REGISTERED_MOBILE, R.id.btn_login);
        assertTrue(AuthScreens.current(splash) instanceof OtpVerifyFragment);

        // Back on the OTP screen asks whether to change the number; "yes" returns to the login screen.
        splash.onBackPressed();
        AppLogin.idle();
        // getLatestDialog returns the dialog shown most recently, which here is the change-number
        // confirmation that back opened.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.btn_yes).performClick();
        await("the login screen", () -> AuthScreens.current(splash) instanceof LoginFragment
                && shown(splash, R.id.edt_mobile_number));

        // Back there: the login screen's own first back warns before leaving the app.
        ShadowToast.reset();
        splash.onBackPressed();
        AppLogin.idle();
        assertEquals(splash.getString(R.string.please_press_back_again_to_exit_the_app), ShadowToast.getTextOfLatestToast());
    }
}
