/*
 * Drives the TDS certificate flow under Robolectric against a fake backend that is started before
 * each test and stopped, with Koin, after it. panStatus writes a KYC block into the registered
 * user's stored record, so the PAN status decides whether More opens the certificate screen.
 * downloadQ2OfLastYear walks that path: it picks the second financial year and its second quarter,
 * then taps Download. Two tests build on it to check the DownloadManager request and the dialog
 * after a recreation, and the third sets a pending status and checks that no screen starts.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileScreens.follow;
import static profile.ProfileScreens.fragment;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;
import static support.AppLogin.click;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fantasy.sg11.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;

import app.tds.TdsCertificateDialog;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * The TDS certificate: from More, once the PAN is accepted, a financial year and a quarter
 * picked on the screen ask for the certificate, which is handed to the DownloadManager.
 */
@RunWith(RobolectricTestRunner.class)
public class TdsCertificateJobTest {

    /**
     * A fresh fake backend per test, so the KYC edits made by one test never reach another.
     */
    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        backend.stop();
        // Koin keeps a global context; stopping it here lets the next test's application start one
        // afresh.
        DefaultContextExtKt.stopKoin();
    }

    /**
     * Gives the user three KYC documents in which only the PAN status varies, with Aadhaar fixed
     * at "A" and bank at "N"; each test here calls it before More is opened.
     */
    private void panStatus(String status) {
        JsonObject k = new JsonObject();
        // Each pair is the document's key in oKyc and the status written into its eStatus.
        for (String[] d : new String[][] {{"oPan", status}, {"oAadhaar", "A"}, {"oBank", "N"}}) {
            JsonObject doc = new JsonObject();
            doc.addProperty("eStatus", d[1]);
            k.add(d[0], doc);
        }
        // JsonObject.add replaces any oKyc already on the record, so the last call wins.
        backend.state.usersByMobile.get(AppLogin.REGISTERED_MOBILE).add("oKyc", k);
    }

    /** From More with an accepted PAN: the certificate screen, a past year's Q-2 picked and Download tapped. */
    private Activity downloadQ2OfLastYear() {
        panStatus("A");
        Activity more = openOption(ProfileScreens.profileTab(backend), R.string.tab_title_more);
        click(more, R.id.ll_tds_certificate);
        Activity tds = follow(more);
        // The click started an activity, and follow returns that started screen so the test can go
        // on inside it.
        assertTrue(tds instanceof TDSCertificateAct);

        Spinner years = AppLogin.view(tds, R.id.spinnerFinancialYears);
        // The spinner is filled asynchronously; the test waits until its adapter holds exactly
        // three years.
        await("the financial years", () -> years.getAdapter() != null && years.getAdapter().getCount() == 3);
        // Calls the listener directly with position 1, the second year, which is what makes the
        // screen list that year's quarters.
        years.getOnItemSelectedListener().onItemSelected(years, null, 1, 1);
        RadioGroup quarters = AppLogin.view(tds, R.id.radioGroupQuarters);
        // A past year shows all four quarters, so child 1 exists and can be checked as Q-2.
        await("the quarters of a past year", () -> quarters.getChildCount() == 4);
        assertEquals("Q-2", ((TextView) quarters.getChildAt(1).findViewById(R.id.tv_quarter)).getText().toString());
        quarters.getChildAt(1).performClick();
        click(tds, R.id.mb_download_tds);
        return tds;
    }

    @Test
    public void theCertificateOfTheQuarterPickedIsDownloaded() {
        // The year label is read back from position 1 so the expected file name follows whatever
        // the spinner shows; a label Y gives a URI ending in "/tds-Y-Q2.pdf".
        Activity tds = downloadQ2OfLastYear();
        String year = ((Spinner) AppLogin.view(tds, R.id.spinnerFinancialYears)).getAdapter().getItem(1).toString();

        // Robolectric's shadow records each enqueued request instead of downloading it.
        ShadowDownloadManager downloads = shadowOf((DownloadManager) tds.getSystemService(Context.DOWNLOAD_SERVICE));
        await("the queued certificate", () -> downloads.getRequestCount() == 1);
        assertTrue(shadowOf(downloads.getRequest(0)).getUri().toString().endsWith("/tds-" + year + "-Q2.pdf"));
        await("the download dialog", () -> fragment(tds, TdsCertificateDialog.class) != null);
    }

    @Test
    public void theDownloadSheetOutlivesARotation() {
        Activity first = downloadQ2OfLastYear();
        // The dialog must exist before recreation, or there would be nothing on the new instance
        // to check.
        await("the download dialog", () -> fragment(first, TdsCertificateDialog.class) != null);

        // Turning the device re-creates the screen and the sheet on it.
        Activity tds = AppLogin.recreate(first);
        // Looked up on the recreated activity, so finding it proves the sheet was restored rather
        // than reused.
        TdsCertificateDialog sheet = fragment(tds, TdsCertificateDialog.class);
        assertEquals(tds.getString(R.string.download_successful),
                ((TextView) sheet.requireView().findViewById(R.id.tv_dialog_title)).getText().toString());
    }

    @Test
    public void withoutAnAcceptedPanNoCertificateScreenOpens() {
        // "P" is a status other than the accepted "A".
        panStatus("P");
        Activity more = openOption(ProfileScreens.profileTab(backend), R.string.tab_title_more);
        click(more, R.id.ll_tds_certificate);
        // Drains pending work so any activity start would already be recorded.
        AppLogin.idle();
        // peek leaves the queue unchanged; null means the click started no screen.
        assertNull(shadowOf(more).peekNextStartedActivity());
    }
}
