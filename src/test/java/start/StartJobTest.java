package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonParser;
import com.tornera.fantasy.helper.AppUpdateHelper;
import com.tornera.fantasy.main.SplashAct;

import java.util.Collections;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBuild;

import app.auth.verify.LoginFragment;
import app.splash.SplashFragment;
import app.util.DialogStore;
import appupdate.AppUpdateDialog;
import stub.backend.FakeBackend;
import stub.backend.StartRoutes;

/** The app from its launcher to the first real screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class StartJobTest {

    /**
     * Static and shared by all tests, so each test resets the state it relies on.
     */
    private static FakeBackend backend;
    /**
     * Stays null in tests that never launch, and `stopApp` then skips the teardown.
     */
    private ActivityController<SplashAct> controller;

    @BeforeClass
    public static void startBackend() {
        backend = FakeBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void resetBackend() {
        StartRoutes.offerVersion(backend.state, 62, false);
        StartRoutes.setMaintenance(backend.state, false);
        // Release tags keep the root check quiet; only the rooted and emulator tests switch to
        // debug-keys.
        ShadowBuild.setTags("release-keys");
        StartScreens.initFirebase();
    }

    @After
    public void stopApp() {
        if (controller != null) {
            // Walks the activity through the rest of its lifecycle in order, so its work stops
            // before the next test.
            controller.pause().stop().destroy();
        }
        // The next test's app asks about maintenance before its @Before runs.
        StartRoutes.setMaintenance(backend.state, false);
        // Stopping Koin lets the next test's application start Koin afresh.
        DefaultContextExtKt.stopKoin();
    }

    private SplashAct launch() {
        // `setup()` takes the activity through create, start and resume, so its first fragment is
        // already in place.
        controller = Robolectric.buildActivity(SplashAct.class, new Intent(Intent.ACTION_MAIN)).setup();
        return controller.get();
    }

    private static Fragment shown(SplashAct activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fm_container);
    }

    private static void storeToken(String token) {
        Context app = ApplicationProvider.getApplicationContext();
        // `commit()` writes synchronously, so the token is stored before `launch` runs.
        app.getSharedPreferences(app.getString(R.string.shared_preferences_name), 0).edit().putString("1", token).commit();
    }

    @Test
    public void userWithoutTokenReachesLoginScreen() {
        SplashAct activity = launch();
        assertTrue(shown(activity) instanceof SplashFragment);

        boolean login = StartScreens.idleUntil(() -> shown(activity) instanceof LoginFragment, 30_000);

        assertTrue("login screen after the splash, saw " + shown(activity), login);
    }

    @Test
    public void aLeaderboardFlagThatIsNotJsonStillStarts() {
        // A value that is not a JSON object; the `finally` puts back the JSON object form for
        // later tests.
        FirebaseRemoteConfig.getInstance().setRemoteValue("leaderboard_flag", "true");
        try {
            SplashAct activity = launch();

            assertTrue(StartScreens.idleUntil(() -> shown(activity) instanceof LoginFragment, 30_000));
        } finally {
            FirebaseRemoteConfig.getInstance().setRemoteValue("leaderboard_flag", "{\"enabled\":\"true\"}");
        }
    }

    @Test
    public void userWithTokenIsSentHome() {
        storeToken("token-1");
        SplashAct activity = launch();

        // `peek` leaves the intent in place, and the `get` below then takes it.
        boolean started = StartScreens.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null, 30_000);

        assertTrue(started);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tornera.fantasy.main.dashboard.HomeAct", next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void newerForcedVersionStopsAtUpdateDialog() {
        // One above the build's 62, and forced.
        StartRoutes.offerVersion(backend.state, 63, true);
        SplashAct activity = launch();

        SplashFragment splash = (SplashFragment) shown(activity);
        boolean dialog = StartScreens.idleUntil(() -> splash.updateBSD != null && splash.updateBSD.isAdded(), 30_000);
        // Runs 4 more seconds so the asserts below show the app stays on the dialog and starts
        // nothing.
        StartScreens.idleUntil(() -> false, 4_000);

        assertTrue(dialog);
        assertTrue(splash.getChildFragmentManager().getFragments().get(0) instanceof AppUpdateDialog);
        assertTrue(shown(activity) instanceof SplashFragment);
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void rootedBuildGetsOnlyTheSecurityAlert() {
        // A device, not an emulator: it has an Android ID.
        Settings.Secure.putString(ApplicationProvider.getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60708");
        // With an Android ID set, debug-keys make this a rooted device rather than an emulator.
        ShadowBuild.setTags("debug-keys");
        SplashAct activity = launch();
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(alert);
        assertTrue(alert.isShowing());
        assertEquals(activity.getString(R.string.security_alert), shadowOf(alert).getTitle().toString());
        // The alert replaces start-up entirely: the container never gets a fragment, which the
        // 3-second wait confirms.
        assertNull(shown(activity));
        assertFalse(StartScreens.idleUntil(() -> shown(activity) != null, 3_000));
    }

    /** This host has no Android ID, so the app sees an emulator, whose debug-keys build starts. */
    @Test
    public void emulatorWithDebugKeysStarts() {
        // No Android ID is put here, unlike the rooted test.
        ShadowBuild.setTags("debug-keys");
        SplashAct activity = launch();

        assertTrue(shown(activity) instanceof SplashFragment);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void maintenanceShowsOnlyTheMaintenanceMessage() {
        StartRoutes.setMaintenance(backend.state, true);
        // The maintenance answer is read once, as the process starts, so the app is restarted to
        // read it again with maintenance on.
        StartScreens.restartAppAfterItsMaintenanceCheck();
        SplashAct activity = launch();

        assertTrue(StartScreens.idleUntil(() -> DialogStore.getDialog() != null && DialogStore.getDialog().isShowing(), 30_000));
        assertEquals(Collections.singletonList(activity.getString(R.string.under_maintenance_message)),
                support.Screens.texts(DialogStore.getDialog().getWindow().getDecorView()));
    }

    /** The version answer against this build's version code 62. */
    @Test
    public void versionCheckDecidesUpdateKind() {
        // Against build 62: `sVersion` 62 gives no update, 63 an update, and a nonzero
        // `sForceVersion` at 63 or 64 a forced one.
        assertEquals(AppUpdateHelper.UpdateType.NO_UPDATE, decide("{\"data\":{\"sVersion\":62,\"sForceVersion\":0}}"));
        assertEquals(AppUpdateHelper.UpdateType.UPDATE, decide("{\"data\":{\"sVersion\":63,\"sForceVersion\":0}}"));
        assertEquals(AppUpdateHelper.UpdateType.FORCE_UPDATE, decide("{\"data\":{\"sVersion\":63,\"sForceVersion\":63}}"));
        assertEquals(AppUpdateHelper.UpdateType.FORCE_UPDATE, decide("{\"data\":{\"sVersion\":65,\"sForceVersion\":64}}"));
        // The target comes from the last answer's `sVersion` (65), not its `sForceVersion` (64).
        assertEquals(65, AppUpdateHelper.Companion.getTargetVersion());
        // Malformed `data` is treated as no update; only a string that is not JSON at all reports
        // an error.
        assertEquals(AppUpdateHelper.UpdateType.NO_UPDATE, decide("{\"data\":\"broken\"}"));
        assertEquals(AppUpdateHelper.UpdateType.CHECK_UPDATE_ERROR, decideRaw("not json"));
    }

    private static AppUpdateHelper.UpdateType decide(String json) {
        // Parses into a JSON element, while `decideRaw` alone passes a raw String.
        return decideRaw(JsonParser.parseString(json));
    }

    private static AppUpdateHelper.UpdateType decideRaw(Object answer) {
        new AppUpdateHelper().onSuccess(49, 200, answer);
        // Runs work the helper posted to the main looper before `updateResult` is read.
        shadowOf(Looper.getMainLooper()).idle();
        return AppUpdateHelper.updateResult.getValue();
    }
}
