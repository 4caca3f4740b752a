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
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.google.gson.JsonObject;
import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.SplashAct;
import com.tornera.fantasy.main.dashboard.HomeAct;
import network.AppPreferences;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;
import support.Screens;

/** A new number verified by OTP signs up with a username and a referral code, then uses its profile and invite. */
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

    /** Signs the new number up with the username and referral code; returns HomeAct on the profile tab. */
    private Activity signUp(Activity splash, String username, String referral) {
        // A device where notifications are already allowed: HomeAct asks for nothing on start.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions("android.permission.POST_NOTIFICATIONS");
        type(splash, R.id.edt_sign_up_name, username);
        type(splash, R.id.edt_referral, referral);
        AuthScreens.tick(splash, R.id.ck_bx_above_18_yrs);
        click(splash, R.id.btn_sign_up_);
        await("HomeAct", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeAct.class.getName(), next.getComponent().getClassName());
        Activity home = AppLogin.launch(next, next.getComponent().getClassName());
        AuthScreens.profileTab(home);
        return home;
    }

    /** The new user's profile shows the name and ₹0 balances from the first load, and the name is edited. */
    @Test
    public void newUserSignsUpWithUsernameAndReferralCode() {
        Activity home = signUp(signUpScreen(), "newfan1", "RAVI1001");
        JsonObject user = AuthRoutes.userNamed(backend.state, "newfan1");
        assertEquals(NEW_MOBILE, user.get("sMobNum").getAsString());
        assertEquals("RAVI1001", user.get("sReferredBy").getAsString());
        assertEquals(NEW_MOBILE, backend.state.mobileByToken.get(new AppPreferences(home).getAuthToken()));
        await("the new user's name and balance", () -> AuthScreens.showsText(home, "newfan1") && AuthScreens.showsText(home, "₹0"));

        Screens.clickText(home, home.getString(R.string.tab_title_more));
        Activity more = Screens.follow(home);
        click(more, R.id.ll_edit_profile);
        Activity edit = Screens.follow(more);
        EditTextLayout name = AppLogin.view(edit, R.id.edt_profile_info_full_name);
        assertEquals("newfan1", EditTextLayout.textOf(name));
        name.setText("New Fan");
        AppLogin.idle();
        click(edit, R.id.btn_save);
        await("the saved profile", edit::isFinishing);
        assertEquals("New Fan", user.get("sName").getAsString());
    }

    /** A sign-up with a referral code counts on the referrer's affiliate page, beside his three earlier referrals. */
    @Test
    public void aSignUpWithACodeCountsOnTheReferrersPage() {
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).addProperty("bIsAffiliateUser", true);
        Activity home = signUp(signUpScreen(), "newfan1", "RAVI1001");

        // The referrer (RAVI1001) logs in on the same device and opens Refer & Earn from his profile tab.
        new AppPreferences(home).clearData();
        Activity referrer = AppLogin.logInFromStart(backend);
        AuthScreens.profileTab(referrer);
        Screens.clickText(referrer, referrer.getString(R.string.refer_n_earn));
        Activity page = Screens.follow(referrer);
        await("his earnings", () -> "₹193.50".equals(text(page, R.id.tv_total_earnings)));
        assertEquals("4", text(page, R.id.tv_total_referrals));
    }

    /**
     * Refer & Earn shares the new user's own invite link; opened on a fresh install, the
     * link's code is filled in on the sign-up of the next new number.
     */
    @Test
    public void theSharedInviteLinkFillsItsCodeInOnAFreshInstall() {
        Activity home = signUp(signUpScreen(), "newfan1", "");
        while (shadowOf(home).getNextStartedActivity() != null) {
            // What the home screen started before the tap.
        }
        Screens.clickText(home, home.getString(R.string.refer_n_earn));
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.lastIndexOf(' ') + 1);
        assertEquals("Join me on SG11! Use my referral code NEWFAN1 to sign up: " + link, text);
        // A link of the host the app opens (its VIEW filter).
        assertTrue(link, link.startsWith("https://link.sampleapp.example/"));

        // A fresh install: none of the app's data left.
        new AppPreferences(home).clearData();
        AppLogin.initFirebase();
        Activity splash = AppLogin.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)), SplashAct.class.getName());
        await("the login screen", () -> shown(splash, R.id.edt_mobile_number));
        AppLogin.logIn(backend, splash, "9123400002");
        assertTrue(shown(splash, R.id.edt_sign_up_name));
        assertEquals("NEWFAN1", text(splash, R.id.edt_referral));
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
