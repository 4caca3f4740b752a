/*
 * Robolectric tests of the affiliate page opened from the profile tab's refer-and-earn option.
 * Each test marks the logged-in user as an affiliate in the backend before logging in. The first
 * test reads the totals for all time and then for a date range picked in two date pickers. The
 * second removes the user's affiliate data and expects zero earnings and no raw field names on
 * screen. The pick helper drives one date field through its picker.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;
import static support.AppLogin.text;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.fantasy.sg11.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import com.tornera.fantasy.main.dashboard.profile.activity.AffiliatePageActivity;
import stub.backend.FakeBackend;
import support.AppLogin;
import support.Screens;

/** An affiliate's referrals and earnings, in all and between two dates. */
@RunWith(RobolectricTestRunner.class)
public class AffiliateJobTest {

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
    public void earningsInAllAndBetweenTwoDates() {
        // The flag is set before login so the profile the app loads marks the user as an
        // affiliate, and refer-and-earn then opens the affiliate page.
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).addProperty("bIsAffiliateUser", true);
        Activity home = ProfileScreens.profileTab(backend);
        Activity page = openOption(home, R.string.refer_n_earn);
        assertTrue(page instanceof AffiliatePageActivity);

        // First load, no dates: all three kinds of earnings.
        await("all earnings", () -> "₹193.50".equals(text(page, R.id.tv_total_earnings)));
        // Three referrals in the all-time data.
        assertEquals("3", text(page, R.id.tv_total_referrals));

        // November 2026 only, picked in the two date pickers: the commission of 5 Nov.
        pick(page, R.id.tv_start_date, 2026, Calendar.NOVEMBER, 1);
        // Calendar months count from 0, so NOVEMBER is 10, and the field then shows 11.
        pick(page, R.id.tv_end_date, 2026, Calendar.NOVEMBER, 29);
        assertEquals("29/11/2026", text(page, R.id.tv_end_date));
        // With both dates set, the details button must be enabled for the tap below to send the
        // range.
        assertTrue(AppLogin.view(page, R.id.btn_get_details).isEnabled());
        AppLogin.click(page, R.id.btn_get_details);
        // The November total is smaller than the all-time total of 193.50.
        await("November's earnings", () -> "₹120.50".equals(text(page, R.id.tv_total_earnings)));
    }

    /** An affiliate without earnings: no amounts, and none of the page's ids in words. */
    @Test
    public void anAffiliateWithoutEarningsSeesNone() {
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).addProperty("bIsAffiliateUser", true);
        // Removing the user's entry leaves the backend with no earnings for this mobile.
        backend.state.seed("profile").getAsJsonObject("affiliate").remove(AppLogin.REGISTERED_MOBILE);
        Activity home = ProfileScreens.profileTab(backend);
        Activity page = openOption(home, R.string.refer_n_earn);

        await("no earnings", () -> "₹0.00".equals(text(page, R.id.tv_total_earnings)));
        // The whole window is searched, so none of these labels may appear anywhere on the page.
        Screens.showsNone(page.getWindow().getDecorView(), "Commission amount", "Commission share percentage",
                "First deposits amount", "First deposits share percentage", "Total deposits amount",
                "Total deposits share percentage", "Referral code", "Start date", "End date", "Total referrals");
    }

    /** Taps the date field and sets the date in the picker it opens. */
    static void pick(Activity page, int field, int year, int month, int day) {
        AppLogin.click(page, field);
        // The tap opens a DatePickerDialog, taken here as the latest dialog Robolectric has
        // recorded.
        DatePickerDialog picker = (DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        // The positive button delivers the date to the page's listener, which fills the field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the page update before the next pick or assertion.
        AppLogin.idle();
    }
}
