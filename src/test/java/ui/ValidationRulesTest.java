/*
 * Plain checks of the static validators that the login, contact, bank and KYC forms call, each fed
 * accepted and rejected examples. They run under Robolectric but create no views.
 */
package ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.AppUtils;
import app.util.ComparatorUtils;

/** The input checks of the login, contact, bank and KYC forms. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ValidationRulesTest {

    @Test
    public void mobileNumbersAreTenDigitsStartingWithSixToNine() {
        // Ten digits starting with 6 to 9 pass. A leading 5, nine digits, a country prefix and
        // null all fail.
        assertTrue(ComparatorUtils.isValidMobile("9876543210"));
        assertFalse(ComparatorUtils.isValidMobile("5876543210"));
        assertFalse(ComparatorUtils.isValidMobile("987654321"));
        assertFalse(ComparatorUtils.isValidMobile("+919876543210"));
        assertFalse(ComparatorUtils.isValidMobile(null));
        // The contact field also takes the country prefix.
        assertTrue(ComparatorUtils.validatePhone("+919876543210"));
        assertTrue(ComparatorUtils.validatePhone("+91 9876543210"));
        // The prefix does not rescue a number that is too short.
        assertFalse(ComparatorUtils.validatePhone("+9198765"));
    }

    @Test
    public void emailsCodesAndIfscHaveTheirForms() {
        // validateInput accepts a full address and rejects one with nothing after the @.
        assertTrue(ComparatorUtils.validateInput("player@example.com"));
        assertFalse(ComparatorUtils.validateInput("player@"));
        assertTrue(ComparatorUtils.validateCode("SG11AB"));
        // Letters and digits pass and a hyphen fails.
        assertFalse(ComparatorUtils.validateCode("SG-11"));
        // A code of spaces alone is invalid.
        assertFalse(ComparatorUtils.isValidContestCode("  "));
        assertTrue(ComparatorUtils.isValidIfsc("SBIN0001234"));
        // The two codes differ only in the fifth character: 0 passes and 1 fails.
        assertFalse(ComparatorUtils.isValidIfsc("SBIN1001234"));
    }

    @Test
    public void kycNamesAndAccountNumbers() {
        // Letters, spaces and a dot pass. A digit anywhere fails, and so does blank text.
        assertTrue(AppUtils.isValidName("Rahul K. Sharma"));
        assertFalse(AppUtils.isValidName("R4hul"));
        assertFalse(AppUtils.isValidName(" "));
        assertTrue(AppUtils.isValidAccountNumber("123456789012"));
        // Twelve digits pass, while eight and twenty fail.
        assertFalse(AppUtils.isValidAccountNumber("12345678"));
        assertFalse(AppUtils.isValidAccountNumber("12345678901234567890"));
    }
}
