/*
 * Checks three guards. Add Cash on the profile tab opens the deposit only once the Aadhaar status
 * is A. A start date after the end date is refused on the affiliate page. An empty name keeps Save
 * off and sends nothing. kyc() replaces oKyc on the live user JSON, so a call made after login
 * changes what the next Add Cash sees. Started screens are read from the host's shadow and not
 * run.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileScreens.follow;
import static profile.ProfileScreens.fragment;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;
import static support.AppLogin.click;
import static support.AppLogin.text;
import static support.AppLogin.view;

import android.app.Activity;
import android.content.Intent;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.wallet.KycVerificationDialog;
import com.tornera.fantasy.helper.EditTextLayout;
import stub.backend.FakeBackend;
import support.AppLogin;

/** The rules the profile jobs rest on: the KYC gate of Add Cash, the affiliate date range, the name rule. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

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
     * Sets the PAN and Aadhaar statuses as given and the bank to N, replacing any earlier oKyc.
     */
    private void kyc(String pan, String aadhaar) {
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        JsonObject k = new JsonObject();
        for (String[] d : new String[][] {{"oPan", pan}, {"oAadhaar", aadhaar}, {"oBank", "N"}}) {
            JsonObject doc = new JsonObject();
            doc.addProperty("eStatus", d[1]);
            k.add(d[0], doc);
        }
        user.add("oKyc", k);
    }

    /**
     * Consumes the next started intent and returns its short class name, or null when nothing was
     * started.
     */
    private static String started(Activity host) {
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void addCashOpensTheDepositOnlyOnceTheAadhaarIsAccepted() {
        kyc("N", "P");
        Activity home = ProfileScreens.profileTab(backend);

        // Aadhaar sent but not accepted: Add Cash opens the KYC prompt instead of the deposit.
        click(home, R.id.btn_profile_deposit);
        await("the KYC prompt", () -> fragment(home, KycVerificationDialog.class) != null);
        // Nothing was started, so the prompt took the deposit screen's place.
        assertNull(started(home));

        // Accepted: Add Cash opens the deposit.
        fragment(home, KycVerificationDialog.class).dismiss();
        kyc("N", "A");
        click(home, R.id.btn_profile_deposit);
        // peek is used rather than get, so started() below still finds the intent.
        await("the deposit screen", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertTrue(started(home).endsWith("DepositAct"));

        // Withdrawal is not offered in this build (its flag is off): no screen opens.
        click(home, R.id.btn_profile_withdrawal);
        // started() already consumed the deposit intent, so null here means the withdrawal click
        // started nothing.
        assertNull(started(home));
    }

    @Test
    public void aStartDateAfterTheEndDateIsRefused() {
        // The affiliate flag is set before login, so the refer page opens with it.
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).addProperty("bIsAffiliateUser", true);
        Activity page = openOption(ProfileScreens.profileTab(backend), R.string.refer_n_earn);
        // The range 10 to 20 November is set first; 25 November as a start would then lie after
        // the end.
        AffiliateJobTest.pick(page, R.id.tv_start_date, 2026, Calendar.NOVEMBER, 10);
        AffiliateJobTest.pick(page, R.id.tv_end_date, 2026, Calendar.NOVEMBER, 20);
        AffiliateJobTest.pick(page, R.id.tv_start_date, 2026, Calendar.NOVEMBER, 25);
        // The start keeps 10/11/2026, shown as day/month/year, and the range still allows fetching
        // details.
        assertEquals("10/11/2026", text(page, R.id.tv_start_date));
        assertTrue(view(page, R.id.btn_get_details).isEnabled());
    }

    @Test
    public void anEmptyNameIsNotSaved() {
        Activity home = ProfileScreens.profileTab(backend);
        Activity more = openOption(home, R.string.tab_title_more);
        click(more, R.id.ll_edit_profile);
        Activity edit = follow(more);
        ((EditTextLayout) view(edit, R.id.edt_profile_info_full_name)).setText("");
        ((EditTextLayout) view(edit, R.id.edt_profile_info_pincode)).setText("560001");
        AppLogin.idle();
        assertFalse(view(edit, R.id.btn_save).isEnabled());
        // Even when tapped, nothing is sent: the stored name stays.
        view(edit, R.id.btn_save).performClick();
        AppLogin.idle();
        // performClick runs the listener even on a disabled view, so the unchanged name shows that
        // the save handler itself refuses an empty name.
        assertEquals("Ravi Kumar", backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).get("sName").getAsString());
    }
}
