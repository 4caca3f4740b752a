package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/** View and fragment helpers the areas' screen helpers share: they extend this class. */
public class Screens {

    protected Screens() {
    }

    /** The fragments of the activity, nested ones after their parent. */
    public static List<Fragment> fragments(Activity activity) {
        List<Fragment> out = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager(), out);
        return out;
    }

    protected static void collect(FragmentManager manager, List<Fragment> out) {
        for (Fragment f : manager.getFragments()) {
            if (f.isAdded()) {
                out.add(f);
                collect(f.getChildFragmentManager(), out);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        for (Fragment f : fragments(activity)) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        add(root, out);
        return out;
    }

    public static boolean shows(View root, String text) {
        for (String t : texts(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** Fails when any of the texts is shown exactly under the root (a layout's id in words, say). */
    public static void showsNone(View root, String... texts) {
        List<String> shown = texts(root);
        for (String text : texts) {
            if (shown.contains(text)) {
                throw new AssertionError("\"" + text + "\" is shown: " + shown);
            }
        }
    }

    protected static void add(View view, List<String> out) {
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

    /** Performs a click on the view; fails when nothing handles it. */
    public static void tap(View view) {
        if (!view.performClick()) {
            throw new AssertionError("nothing handled the click on " + view);
        }
        AppLogin.idle();
    }

    /** The activity the app started last from host, launched through its whole start-up. */
    public static Activity follow(Activity host) {
        Intent next = shadowOf(host).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("no activity was started from " + host.getClass().getSimpleName());
        }
        return AppLogin.launch(next, next.getComponent().getClassName());
    }

    /** Taps the view showing the text (or the nearest parent that takes taps, as a tab does). */
    public static void clickText(Activity activity, String text) {
        View v = findText(activity, text);
        if (v == null) {
            throw new AssertionError("no view shows \"" + text + "\"");
        }
        while (v != null && !v.hasOnClickListeners() && !v.isClickable()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        if (v == null || !v.performClick()) {
            throw new AssertionError("nothing handled the tap on \"" + text + "\"");
        }
        AppLogin.idle();
    }

    /** A shown view whose text is exactly the text, or null. */
    public static TextView findText(Activity activity, String text) {
        for (TextView t : textViews(activity.getWindow().getDecorView())) {
            if (t.isShown() && text.contentEquals(t.getText())) {
                return t;
            }
        }
        return null;
    }

    public static List<TextView> textViews(View root) {
        List<TextView> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<TextView> out) {
        if (v instanceof TextView) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
