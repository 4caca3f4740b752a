package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Drives the main looper and reads what a screen shows, for the start tests and StartApp. */
final class StartScreens {

    private StartScreens() {
    }

    /**
     * On a device FirebaseInitProvider starts Firebase before the app; Robolectric creates no
     * content providers, so the tests do what it does.
     */
    static void initFirebase() {
        android.content.Context context = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(context);
        }
    }

    /** Runs posted work and lets time pass (timers, splash delay) until the condition holds. */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // OkHttp and coroutine work runs on real background threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** The fragments shown by the activity, nested ones after their parent. */
    static List<Fragment> fragments(Activity activity) {
        List<Fragment> out = new ArrayList<>();
        if (activity instanceof FragmentActivity) {
            collect(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), out);
        }
        return out;
    }

    private static void collect(List<Fragment> list, List<Fragment> out) {
        for (Fragment f : list) {
            if (f.isAdded()) {
                out.add(f);
                collect(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    /** All texts the activity shows: its window, then any dialog fragment's window. */
    static List<String> screenTexts(Activity activity) {
        List<String> out = support.Screens.texts(activity.getWindow().getDecorView());
        for (Fragment f : fragments(activity)) {
            if (f instanceof androidx.fragment.app.DialogFragment
                    && ((androidx.fragment.app.DialogFragment) f).getDialog() != null
                    && ((androidx.fragment.app.DialogFragment) f).getDialog().getWindow() != null) {
                out.addAll(support.Screens.texts(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView()));
            }
        }
        return out;
    }
}
