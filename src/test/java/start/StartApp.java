package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.tornera.fantasy.main.SplashAct;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.FakeBackend;

/**
 * Starts the app as a user would (FantasyApp, then the launcher SplashAct) against the backend
 * stand-in and prints each screen it reaches: the activity, its fragments and the texts shown.
 * Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() {
        FakeBackend backend = FakeBackend.start();
        // Firebase must exist before `setup()` runs the activity's creation code.
        StartScreens.initFirebase();
        try {
            Activity activity = Robolectric.buildActivity(SplashAct.class, new Intent(Intent.ACTION_MAIN)).setup().get();
            String last = "";
            long settledSince = System.currentTimeMillis();
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end) {
                // With a condition that never holds, this always spends the full 120 ms, running
                // posted work and advancing the looper clock in 100 ms steps.
                StartScreens.idleUntil(() -> false, 120);
                // `getNextStartedActivity` removes the intent, so each started activity is
                // launched once.
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null && next.getComponent() != null) {
                    activity = launch(next, activity);
                }
                String screen = describe(activity);
                // Compared as whole descriptions, so a changed fragment or text counts as a new
                // screen and restarts the 8-second settle clock.
                if (!screen.equals(last)) {
                    System.out.print(screen);
                    last = screen;
                    settledSince = System.currentTimeMillis();
                } else if (System.currentTimeMillis() - settledSince > 8_000) {
                    break;
                }
            }
        } finally {
            backend.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, Activity from) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException | RuntimeException e) {
            System.out.println("(could not open " + intent.getComponent().getShortClassName() + ": " + e + ")");
            return from;
        }
    }

    /**
     * Gives, e.g., "== SplashAct", then "fragments: SplashFragment", then one "| text" line per
     * shown text.
     */
    private static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append("== ").append(activity.getClass().getSimpleName()).append('\n');
        List<String> names = new ArrayList<>();
        for (Fragment f : StartScreens.fragments(activity)) {
            names.add(f.getClass().getSimpleName());
        }
        if (!names.isEmpty()) {
            sb.append("   fragments: ").append(String.join(", ", names)).append('\n');
        }
        for (String text : StartScreens.screenTexts(activity)) {
            sb.append("   | ").append(text).append('\n');
        }
        return sb.toString();
    }
}
