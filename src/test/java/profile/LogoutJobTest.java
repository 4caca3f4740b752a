/*
 * Covers leaving the account from the More screen: a confirmed logout, a session the backend no
 * longer accepts, and the delete-account e-mail. The session is read from the app's
 * SharedPreferences file named by R.string.shared_preferences_name. Key 1 there must be non-empty
 * while logged in and empty afterwards. Each dialog is taken from ShadowAlertDialog as the latest
 * one and answered with its positive button. The screens that follow are checked as started
 * intents and never run.
 */
package profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static profile.ProfileScreens.openOption;
import static support.AppLogin.await;
import static support.AppLogin.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.backend.FakeBackend;
import support.AppLogin;

/** Log out from More (and on a 401), and the account-deletion e-mail. */
@RunWith(RobolectricTestRunner.class)
public class LogoutJobTest {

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

    private static SharedPreferences prefs() {
        Context context = ApplicationProvider.getApplicationContext();
        // The mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences(context.getString(R.string.shared_preferences_name), 0);
    }

    @Test
    public void confirmedLogoutClearsTheSessionAndOpensTheLoginScreen() {
        Activity home = ProfileScreens.profileTab(backend);
        // Checked first, so that the empty value after logout shows that the logout cleared it.
        assertFalse(prefs().getString("1", "").isEmpty());
        Activity more = openOption(home, R.string.tab_title_more);

        click(more, R.id.ll_logout);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The idle lets the confirmed logout run before the started intent and the preferences are
        // read.
        AppLogin.idle();

        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals("com.tornera.fantasy.main.dashboard.InnerLoginAct", next.getComponent().getClassName());
        // With FLAG_ACTIVITY_CLEAR_TASK the login screen starts a fresh task, so Back cannot
        // return to the logged-in screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The session is gone; the onboarding flag survives.
        assertEquals("", prefs().getString("1", ""));
        assertTrue(prefs().contains("2"));
    }

    @Test
    public void aRevokedSessionLogsOutOnTheNextCall() {
        Activity home = ProfileScreens.profileTab(backend);
        synchronized (backend.state) {
            // Clearing every token makes the backend refuse the current session on the next
            // request.
            backend.state.mobileByToken.clear();
        }
        // Selecting the tab again reloads the profile, which the stand-in now answers 401.
        TabLayout tabs = AppLogin.view(home, R.id.tab_layout_home);
        // Moving to the first tab and back to the fourth makes the profile load again.
        tabs.getTabAt(0).select();
        tabs.getTabAt(3).select();
        await("the restart at the launcher", () -> {
            // The restart is started from the application context, so the application's shadow is
            // read; peek leaves the intent queued between polls.
            Intent started = shadowOf((android.app.Application) ApplicationProvider.getApplicationContext()).peekNextStartedActivity();
            return started != null && started.getComponent().getClassName().endsWith("SplashAct");
        });
        assertEquals("", prefs().getString("1", ""));
    }

    @Test
    public void deleteAccountComposesAnEmailToSupport() {
        Activity home = ProfileScreens.profileTab(backend);
        Activity more = openOption(home, R.string.tab_title_more);
        click(more, R.id.ll_delete);
        AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppLogin.idle();

        Intent chooser = shadowOf(more).getNextStartedActivity();
        // The chooser carries the e-mail intent in EXTRA_INTENT.
        Intent email = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        // The subject is compared whole, so both the fixed prefix and the u1001 after it must
        // match.
        assertEquals("Delete Account: u1001", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }
}
