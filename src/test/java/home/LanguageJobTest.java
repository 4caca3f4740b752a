/*
 * Follows the language switch end to end: log in, open the chooser from the header icon, pick
 * Bengali, confirm, and hand the chooser's result back to the home screen. The request intent is
 * peeked before it is followed, so the same request can later be answered with the chooser's
 * result. The test then checks the stored locale and that the restarted home screen shows Bengali
 * tab titles.
 */
package home;

import static home.HomeScreens.follow;
import static home.HomeScreens.shows;
import static home.HomeScreens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.AppLogin.await;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.fantasy.sg11.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import com.tornera.fantasy.main.dashboard.HomeAct;
import com.tornera.fantasy.main.dashboard.profile.fragment.ChangeLanguageAct;
import stub.backend.FakeBackend;

/** Switching the app to Bengali from the header's language icon. */
@RunWith(RobolectricTestRunner.class)
public class LanguageJobTest {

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
    public void bengaliIsChosenStoredAndTheHomeRestartsInIt() {
        Activity home = HomeScreens.home(backend);
        assertTrue(shows(home.getWindow().getDecorView(), "Home"));

        tap(home.findViewById(R.id.iv_language));
        // Peeked, not taken, so it stays available for receiveResult below; follow then opens it.
        Intent request = shadowOf(home).peekNextStartedActivity();
        Activity chooser = follow(home);
        assertTrue(chooser instanceof ChangeLanguageAct);
        assertTrue(shows(chooser.getWindow().getDecorView(), "Change Language"));
        // The current language is ticked and cannot be chosen again.
        assertFalse(chooser.findViewById(R.id.btn_english).isEnabled());
        // Index 2 of the compound drawables is the right-hand one, the tick beside the current
        // language.
        assertNotNull(((TextView) chooser.findViewById(R.id.btn_english)).getCompoundDrawables()[2]);

        tap(chooser.findViewById(R.id.btn_bengali));
        // Tapping Bengali asks for confirmation before anything changes.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change language to Bengali?", shadowOf(confirm).getTitle().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The dialog hands the click to its listener through the main looper.
        support.AppLogin.idle();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chosen code comes back under the extra "74".
        assertEquals("bn", shadowOf(chooser).getResultIntent().getStringExtra("74"));

        // The chooser's answer comes back to the home header, which stores the locale and restarts.
        shadowOf(home).receiveResult(request, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        // The home screen's restart is an activity start, so the test waits for one to be queued.
        await("the restart", () -> shadowOf(home).peekNextStartedActivity() != null);
        // The locale is kept in the LocaleHelper preferences file under the selected-language key.
        assertEquals("bn", HomeScreens.context()
                .getSharedPreferences("com.zeugmasolutions.localehelper.LocaleHelper", Context.MODE_PRIVATE)
                .getString("Locale.Helper.Selected.Language", null));
        Activity restarted = follow(home);
        assertTrue(restarted instanceof HomeAct);
        // The home tab title in Bengali shows the restarted screen runs in the new locale.
        await("the Bengali tab titles", () -> shows(restarted.getWindow().getDecorView(), "হোম"));
    }
}
