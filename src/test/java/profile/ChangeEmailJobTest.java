package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.follow;
import static profile.ProfileScreens.openOption;
import static profile.ProfileScreens.returnResult;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.view;

import android.app.Activity;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.tornera.fantasy.helper.EditTextLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.ChangeEmailMobileAct;
import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * Change of e-mail: from Edit profile the new address gets an OTP; once it is verified the
 * account holds the new address and the profile screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailJobTest {

    private static final String NEW_EMAIL = "ravi.kumar@example.org";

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
    public void theNewAddressIsVerifiedByItsOtp() {
        Activity edit = editProfile();
        Activity change = changeEmail(edit);
        ((EditTextLayout) view(change, R.id.edt_email)).setText(NEW_EMAIL);
        AppLogin.idle();
        click(change, R.id.btn_send_otp);
        await("the OTP screen", () -> AppLogin.shown(change, R.id.otp_view)
                && AuthRoutes.lastOtp(backend.state, NEW_EMAIL) != null);
        AppLogin.enterOtp(change, AuthRoutes.lastOtp(backend.state, NEW_EMAIL));
        await("the verified address", change::isFinishing);

        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        assertEquals(NEW_EMAIL, user.get("sEmail").getAsString());
        returnResult(edit, change);
        assertEquals(NEW_EMAIL, EditTextLayout.textOf(view(edit, R.id.edt_profile_info_email)));
    }

    /** An address the backend refuses (its domain has no dot) gets the refusal of an e-mail address, and no OTP. */
    @Test
    public void aBadAddressGetsTheEmailRefusal() {
        Activity change = changeEmail(editProfile());
        ((EditTextLayout) view(change, R.id.edt_email)).setText("ravi.kumar@example");
        AppLogin.idle();
        // The refusal is a snackbar shown for a while: watched from the tap on (click() lets more time pass).
        change.findViewById(R.id.btn_send_otp).performClick();
        await("the refusal", () -> ProfileScreens.shows(change, "Please enter a valid email address."));
        assertFalse(AppLogin.shown(change, R.id.otp_view));
    }

    /** Logs in and opens Edit profile from the More option of the profile tab. */
    private Activity editProfile() {
        Activity more = openOption(ProfileScreens.profileTab(backend), R.string.tab_title_more);
        click(more, R.id.ll_edit_profile);
        return follow(more);
    }

    /** From Edit profile, the e-mail field opens the change screen; returns it once its form shows. */
    private static Activity changeEmail(Activity edit) {
        ProfileScreens.tap(view(edit, R.id.edt_profile_info_email));
        Activity change = follow(edit);
        assertTrue(change instanceof ChangeEmailMobileAct);
        await("the e-mail form", () -> AppLogin.shown(change, R.id.edt_email));
        return change;
    }
}
