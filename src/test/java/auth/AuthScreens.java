package auth;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import support.AppLogin;

/** What an auth screen shows: the fragment in fm_container and the texts of the window. */
final class AuthScreens {

    private AuthScreens() {
    }

    /** Ticks or unticks a box: a CheckBox's click toggles it even with no click listener (performClick answers false). */
    static void tick(Activity activity, int id) {
        ((android.widget.CompoundButton) activity.findViewById(id)).performClick();
        support.AppLogin.idle();
    }

    static Fragment current(Activity activity) {
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(com.fantasy.sg11.R.id.fm_container);
    }

    /** Texts of the visible TextViews of the window (snackbars included), in layout order. */
    static List<String> texts(Activity activity) {
        return support.Screens.texts(activity.getWindow().getDecorView());
    }

    static boolean showsText(Activity activity, String text) {
        return support.Screens.shows(activity.getWindow().getDecorView(), text);
    }

    /** On HomeAct: opens the profile tab (the fourth) and waits for its options. */
    static void profileTab(Activity home) {
        AppLogin.await("the home tabs", () -> AppLogin.shown(home, R.id.tab_layout_home));
        ((TabLayout) AppLogin.view(home, R.id.tab_layout_home)).getTabAt(3).select();
        String more = home.getString(R.string.tab_title_more);
        AppLogin.await("the profile options", () -> support.Screens.findText(home, more) != null);
    }
}
