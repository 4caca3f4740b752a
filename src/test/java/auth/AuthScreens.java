package auth;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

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
        List<String> out = new ArrayList<>();
        add(activity.getWindow().getDecorView(), out);
        return out;
    }

    static boolean showsText(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    private static void add(View view, List<String> out) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                add(group.getChildAt(i), out);
            }
        }
    }
}
