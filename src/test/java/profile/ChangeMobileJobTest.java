/*
 * A Robolectric test of changing the mobile number from Edit profile. The user is marked
 * unverified in the backend before logging in. Edit profile, opened through the More option, leads
 * through the mobile field to the change screen. The backend records the OTP sent to the new
 * number, and the test reads it there to verify. It then hands the change screen's result back to
 * Edit profile and checks the number shown.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.follow;
import static profile.ProfileScreens.openOption;
import static profile.ProfileScreens.returnResult;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.view;

import android.app.Activity;

import com.fantasy.sg11.R;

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
 * Change of mobile: an unverified number is changed from Edit profile through the OTP sent to
 * the new number; the profile screen then shows the new number as verified.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeMobileJobTest {

    /**
     * A number different from the registered one, so the OTP is looked up under this number alone.
     */
    private static final String NEW_MOBILE = "9876500077";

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
    public void theNewNumberIsVerifiedByItsOtp() {
        // The flag is set before login so the profile the app loads carries the unverified number.
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).addProperty("bIsMobVerified", false);
        Activity more = openOption(ProfileScreens.profileTab(backend), R.string.tab_title_more);
        click(more, R.id.ll_edit_profile);
        Activity edit = follow(more);
        ProfileScreens.tap(view(edit, R.id.edt_profile_info_mobile));
        Activity change = follow(edit);
        assertTrue(change instanceof ChangeEmailMobileAct);

        // The form is awaited because the change screen builds it after it starts.
        await("the number form", () -> AppLogin.shown(change, R.id.edt_mobile));
        ((EditTextLayout) view(change, R.id.edt_mobile)).setText(NEW_MOBILE);
        // The idle lets the field's text reach the screen before the OTP request is sent.
        AppLogin.idle();
        click(change, R.id.btn_send_otp);
        // Both conditions are needed: the OTP view shows, and the backend has recorded an OTP for
        // the new number to read.
        await("the OTP screen", () -> AppLogin.shown(change, R.id.otp_view)
                && AuthRoutes.lastOtp(backend.state, NEW_MOBILE) != null);
        AppLogin.enterOtp(change, AuthRoutes.lastOtp(backend.state, NEW_MOBILE));
        // The change screen finishing is the sign that verification succeeded.
        await("the verified number", change::isFinishing);

        // The change screen's result is handed back to Edit profile, which then shows the new
        // number.
        returnResult(edit, change);
        assertEquals(NEW_MOBILE, EditTextLayout.textOf(view(edit, R.id.edt_profile_info_mobile)));
    }
}
