/*
 * Drives the KYC screen opened from the profile tab's KYC option. Each test runs against a
 * FakeBackend started before it and stopped, along with Koin, after it. Each test waits for
 * KycVerificationFragment to show the field of its step, types into the fragment's binding, and
 * calls AppLogin.idle so that the enabled state of the step's button follows the text. Results are
 * read back from the registered user's JSON in backend.state, under oKyc, where each document
 * carries an eStatus.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static profile.ProfileScreens.fragment;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;

import android.app.Activity;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import app.binding.profile.ProfileScreenBinding;
import com.tornera.fantasy.main.dashboard.profile.activity.KycVerificationActivity;
import com.tornera.fantasy.main.dashboard.profile.fragment.KycVerificationFragment;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * KYC from the profile tab. The Aadhaar number is verified; the PAN step takes only a PAN
 * of five letters, four digits and a letter, with a name and birth date.
 */
@RunWith(RobolectricTestRunner.class)
public class KycJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin is stopped so that the next test's app start can create its container afresh.
        DefaultContextExtKt.stopKoin();
    }

    @Test
    public void aadhaarIsVerifiedAndAMalformedPanIsRefused() {
        Activity home = ProfileScreens.profileTab(backend);
        Activity kyc = openOption(home, R.string.kyc_n_verify_details);
        assertTrue(kyc instanceof KycVerificationActivity);
        // The fragment shows up asynchronously, and fragment() returns null until it is attached,
        // so the null check must come before the binding is read.
        await("the KYC details", () -> fragment(kyc, KycVerificationFragment.class) != null
                && fragment(kyc, KycVerificationFragment.class).binding.nameInput.isShown());
        ProfileScreenBinding screen = fragment(kyc, KycVerificationFragment.class).binding;

        // Aadhaar: the verify button waits for twelve digits.
        screen.nameInput.setText("23456789012");
        // Eleven digits go in first, one short of twelve, so the verify view phoneText must stay
        // disabled; the idle lets the text change reach it.
        AppLogin.idle();
        assertFalse(screen.phoneText.isEnabled());
        // One more digit makes twelve, which enables the button.
        screen.nameInput.setText("234567890123");
        AppLogin.idle();
        assertTrue(screen.phoneText.isEnabled());
        screen.phoneText.performClick();
        // This is the backend's live user object, so later reads see what the verify request wrote
        // into it.
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        await("the verified Aadhaar", () -> ProfileScreens.shows(kyc, kyc.getString(R.string.document_verified)));
        // The status is read only after the verified text shows, so the request has been answered
        // by then.
        assertEquals("A", user.getAsJsonObject("oKyc").getAsJsonObject("oAadhaar").get("eStatus").getAsString());

        // PAN: name and birth date given, the number decides.
        screen.couponInput.setText("Ravi Kumar");
        screen.confirmInput.setText("15 Mar, 2001");
        // ABCDE12345 fits the first nine positions of the PAN form and differs only in ending with
        // a digit, so the last character alone decides the refusal.
        screen.passwordInput.setText("ABCDE12345");
        AppLogin.idle();
        assertFalse("a PAN ending in a digit is refused", screen.genderText.isEnabled());
        // ABCDE1234F is five letters, four digits and a letter, which enables the PAN view
        // genderText.
        screen.passwordInput.setText("ABCDE1234F");
        AppLogin.idle();
        assertTrue(screen.genderText.isEnabled());
    }

    @Test
    public void aMalformedIfscIsRefusedAndAWellFormedAccountIsVerified() {
        // oKyc is seeded before login with PAN and Aadhaar at A and the bank at N, so the KYC
        // screen opens on the bank fields that the wait looks for.
        JsonObject user = backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE);
        JsonObject k = new JsonObject();
        for (String[] d : new String[][] {{"oPan", "A"}, {"oAadhaar", "A"}, {"oBank", "N"}}) {
            JsonObject doc = new JsonObject();
            doc.addProperty("eStatus", d[1]);
            k.add(d[0], doc);
        }
        user.add("oKyc", k);
        Activity home = ProfileScreens.profileTab(backend);
        Activity kyc = openOption(home, R.string.kyc_n_verify_details);
        await("the bank step", () -> fragment(kyc, KycVerificationFragment.class) != null
                && fragment(kyc, KycVerificationFragment.class).binding.emailInput.isShown());
        ProfileScreenBinding screen = fragment(kyc, KycVerificationFragment.class).binding;

        // emailInput and bioInput both get the same twelve-digit number, and phoneInput gets a
        // lower-case IFSC.
        screen.emailInput.setText("123456789012");
        screen.bioInput.setText("123456789012");
        screen.phoneInput.setText("hdfc0001234");
        AppLogin.idle();
        // The button is enabled despite the lower-case code, so the IFSC is checked on the click
        // and not while typing.
        assertTrue(screen.dobText.isEnabled());
        screen.dobText.performClick();
        AppLogin.idle();
        // The status stays N because the click sent no bank request.
        assertEquals("a lower-case IFSC is refused before any request", "N",
                user.getAsJsonObject("oKyc").getAsJsonObject("oBank").get("eStatus").getAsString());

        // The same code in upper case, so only the letter case separates the refused IFSC from the
        // accepted one.
        screen.phoneInput.setText("HDFC0001234");
        AppLogin.idle();
        screen.dobText.performClick();
        // The status is polled because the accepted account is written when the backend answers
        // the request.
        await("the verified account", () -> "A".equals(
                user.getAsJsonObject("oKyc").getAsJsonObject("oBank").get("eStatus").getAsString()));
    }
}
