package more;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.helper.EditTextLayout;


import support.AppLogin;
import stub.backend.FakeBackend;

/**
 * The complaint and info screens as a user reaches them: logged in through the app
 * (support.AppLogin), the profile tab of the home screen, a row of its menu. Views are found by
 * the text the user reads, so the helpers do not depend on how the home and profile screens lay
 * their rows out.
 */
final class MoreScreens extends support.Screens {

    static final String MOBILE = AppLogin.REGISTERED_MOBILE;

    private MoreScreens() {
    }

    /**
     * Logs in from the launcher, opens the profile tab of the home screen and its "More" row (the
     * real-money build's profile tab keeps the info pages, offers and complaints there); returns
     * that More screen (ProfileMoreAct).
     */
    static Activity homeOnProfileTab(FakeBackend backend) {
        Activity home = AppLogin.logInFromStart(backend);
        String profile = home.getString(R.string.tab_title_profile);
        AppLogin.await("the profile tab", () -> findText(home, profile) != null);
        clickText(home, profile);
        // The notification permission asked at the home screen's start.
        shadowOf(home).getNextStartedActivity();
        return openMenuRow(home, R.string.tab_title_more);
    }

    /** On the profile tab: taps the menu row with the label and returns the screen it opens. */
    static Activity openMenuRow(Activity home, int label) {
        String text = home.getString(label);
        AppLogin.await("the menu row " + text, () -> findText(home, text) != null);
        clickText(home, text);
        AppLogin.await("the screen behind " + text, () -> shadowOf(home).peekNextStartedActivity() != null);
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) {
            next = shadowOf(home).getNextStartedActivity();
        }
        return AppLogin.launch(next, next.getComponent().getClassName());
    }

    /** Whether a shown view's text contains the text (snackbars included: they sit in the window). */
    static boolean showsText(Activity activity, String text) {
        for (TextView t : textViews(activity.getWindow().getDecorView())) {
            if (t.isShown() && t.getText().toString().contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The destination the complaints screen's navigation host shows. */
    static Fragment currentScreen(Activity complaints) {
        NavHostFragment host = (NavHostFragment) ((FragmentActivity) complaints).getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_complaints);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Types into the subject field (an EditTextLayout) of the add-complaint screen. */
    static void typeSubject(Activity activity, String subject) {
        EditTextLayout field = activity.findViewById(R.id.edt_user_subject);
        field.getEditText().requestFocus();
        field.getEditText().setText(subject);
        AppLogin.idle();
    }

    static void typeDescription(Activity activity, String description) {
        EditText field = activity.findViewById(R.id.edt_description);
        field.requestFocus();
        field.setText(description);
        AppLogin.idle();
    }
}
