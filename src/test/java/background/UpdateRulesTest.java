package background;

import static background.BackgroundScreens.app;
import static background.UpdateJobTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.fantasy.sg11.R;
import com.google.gson.JsonParser;
import com.tornera.fantasy.helper.AppUpdateHelper;

import appupdate.AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.backend.FakeBackend;

/**
 * The in-app update's rules: a forced update can't be put off or hidden while it downloads, an
 * optional one can; a failed download says so and lets an optional update go on; with in-app update
 * off the package address opens in the browser instead.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateRulesTest {

    private FakeBackend backend;
    private AppCompatActivity host;

    @Before
    public void start() {
        backend = FakeBackend.start();
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.Theme_AppCompat_Light);
        AppUpdateHelper.appContext = app();
        // The update state is kept in statics, as the splash finds it at each start.
        AppUpdateHelper.updateStatus.setValue(null);
        AppUpdateHelper.updateInProgress.setValue(false);
    }

    @After
    public void stop() {
        // Lets the update state's last posts land: a post left queued at a test's end would hold
        // back every later post to the same (static) live data.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    private void versionCheckAnswers(int version, boolean force, boolean inApp, String url) {
        new AppUpdateHelper().onSuccess(49, 200, JsonParser.parseString("{\"data\":{\"sVersion\":" + version + ",\"sForceVersion\":"
                + (force ? version : 0) + ",\"bInAppUpdate\":" + inApp + ",\"sUrl\":\"" + url + "\"}}"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The sheet as the splash shows it: flexible for an optional update. */
    private AppUpdateDialog sheet(boolean flexible) {
        AppUpdateDialog sheet = flexible ? new AppUpdateDialog(false, true) : new AppUpdateDialog(false, 2);
        sheet.show(host.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void forcedUpdateCannotBePutOffWhileOptionalCan() {
        versionCheckAnswers(64, true, true, backend.url("download.sample-app.example/app.apk"));
        AppUpdateDialog forced = sheet(false);
        AppUpdateDialog optional = sheet(true);
        assertFalse(shown(forced, R.id.btn_later));
        assertTrue(shown(optional, R.id.btn_later));

        AppUpdateHelper.updateStatus.setValue(AppUpdateHelper.UpdateStatus.DOWNLOADING);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(forced, R.id.pb_download));
        assertFalse("a forced download can't be hidden", shown(forced, R.id.btn_hide));
        assertTrue(shown(optional, R.id.btn_hide));

        optional.findViewCached(R.id.btn_hide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(optional.isAdded());
        assertTrue(forced.isAdded());
        assertEquals(Boolean.TRUE, AppUpdateHelper.updateInProgress.getValue());
    }

    @Test
    public void failedDownloadSaysSoAndLetsAnOptionalUpdateGoOn() {
        versionCheckAnswers(63, false, true, backend.url("download.sample-app.example/missing.apk"));
        AppUpdateDialog optional = sheet(true);
        optional.findViewCached(R.id.btn_install).performClick();
        await("the failure", () -> AppUpdateHelper.updateStatus.getValue() == AppUpdateHelper.UpdateStatus.DOWNLOAD_ERROR && !optional.isAdded());
        assertEquals("Could not download update!", ShadowToast.getTextOfLatestToast());
        await("the app to go on", () -> Boolean.TRUE.equals(AppUpdateHelper.updateInProgress.getValue()));
    }

    @Test
    public void withInAppUpdateOffThePackageAddressOpensInTheBrowser() {
        String url = backend.url("download.sample-app.example/app.apk");
        versionCheckAnswers(63, false, false, url);
        sheet(true).findViewCached(R.id.btn_install).performClick();
        Intent browser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(url, browser.getDataString());
        assertNull(AppUpdateHelper.updateStatus.getValue());
    }
}
