package background;

import static background.BackgroundScreens.app;
import static background.BackgroundScreens.updateSheet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fantasy.sg11.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import appupdate.AppUpdateDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackgroundRoutes;
import stub.backend.FakeBackend;
import support.AppLogin;

/**
 * The app starts, the version check offers a newer version as an in-app update; the user
 * takes it, the package downloads into the app's files and the sheet offers to install it, which
 * hands the package to the installer through the app's FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateJobTest {

    private FakeBackend backend;

    @Before
    public void start() {
        backend = FakeBackend.start();
    }

    @After
    public void stop() {
        // Lets the update state's last posts land: a post left queued at a test's end would hold
        // back every later post to the same (static) live data.
        shadowOf(Looper.getMainLooper()).idle();
        backend.stop();
        DefaultContextExtKt.stopKoin();
    }

    static String label(AppUpdateDialog sheet, int id) {
        return ((TextView) sheet.findViewCached(id)).getText().toString();
    }

    static boolean shown(AppUpdateDialog sheet, int id) {
        return sheet.findViewCached(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void optionalUpdateDownloadsAndHandsThePackageToTheInstaller() throws Exception {
        BackgroundRoutes.offerInAppUpdate(backend.state, 63, false);
        AppLogin.initFirebase();
        Activity splash = AppLogin.launch(new Intent(Intent.ACTION_MAIN), "com.tornera.fantasy.main.SplashAct");

        await("the update offer", () -> updateSheet(splash) != null && updateSheet(splash).getView() != null);
        AppUpdateDialog offer = updateSheet(splash);
        assertEquals("A new version is available", label(offer, R.id.tv_install_title));
        assertTrue("an optional update can be put off", shown(offer, R.id.btn_later));
        offer.findViewCached(R.id.btn_install).performClick();

        await("the install offer", () -> updateSheet(splash) != null && updateSheet(splash) != offer
                && updateSheet(splash).getView() != null);
        File apk = new File(app().getFilesDir(), "apk/63.apk");
        assertEquals("stand-in apk", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
        AppUpdateDialog install = updateSheet(splash);
        assertEquals("Update ready", label(install, R.id.tv_install_title));
        assertEquals("Install now", label(install, R.id.btn_install));
        install.findViewCached(R.id.btn_install).performClick();

        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertNotNull(installer);
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals("com.fantasy.sg11.fileprovider", installer.getData().getAuthority());
        assertTrue((installer.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The address is the FileProvider's for the downloaded package.
        assertEquals(androidx.core.content.FileProvider.getUriForFile(app(), "com.fantasy.sg11.fileprovider", apk), installer.getData());
    }
}
