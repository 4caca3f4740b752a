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

    /**
     * The app asks the backend about maintenance once, as its process starts (FantasyApp.onCreate,
     * which runs before a test can change the backend). Waits for that answer, then starts the
     * app's process again as a new one would: Koin stopped, the Application's onCreate run.
     */
    static void restartAppAfterItsMaintenanceCheck() {
        app.ui.form.FlagState flags = org.koin.java.KoinJavaComponent.get(app.ui.form.FlagState.class);
        int[] values = {0};
        // The first value is the initial one; the second is the check's answer.
        flags.enabled.observeForever(on -> values[0]++);
        idleUntil(() -> values[0] > 1, 30_000);
        org.koin.core.context.DefaultContextExtKt.stopKoin();
        ((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext()).onCreate();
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
