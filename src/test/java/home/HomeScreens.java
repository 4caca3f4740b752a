package home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import java.util.ArrayList;
import java.util.List;

import com.fantasy.sg11.R;

import stub.backend.FakeBackend;
import support.AppLogin;

/** Reaching the home screen and reading what it and its dialogs show. */
final class HomeScreens extends support.Screens {

    private HomeScreens() {
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /**
     * On a device the startup provider initialises WorkManager before the app; Robolectric runs no
     * providers, so the test does what it does. Its database refuses the main thread (the test's),
     * so WorkManager's own tasks run on one background thread; delays still wait on the main looper.
     */
    static void initWorkManager() {
        Configuration config = new Configuration.Builder()
                .setExecutor(Runnable::run)
                .setTaskExecutor(java.util.concurrent.Executors.newSingleThreadExecutor())
                // Robolectric names the process otherwise than the package; WorkManager runs
                // its in-process scheduler only in the app's default process.
                .setDefaultProcessName(Application.getProcessName())
                .build();
        // A fresh instance for this test's application (WorkManager keeps its first one for the
        // whole JVM otherwise).
        androidx.work.impl.WorkManagerImpl.setDelegate(new androidx.work.impl.WorkManagerImpl(context(), config,
                new androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor(config.getTaskExecutor())));
    }

    /**
     * The initial delay, in whole minutes, of the one piece of work under that tag. WorkManager's
     * database refuses the main thread, so it is read on a thread of its own.
     */
    static long delayMinutes(String tag) throws Exception {
        String id = WorkManager.getInstance(context()).getWorkInfosByTag(tag).get().get(0).getId().toString();
        long[] delay = new long[1];
        Thread reader = new Thread(() -> delay[0] = androidx.work.impl.WorkManagerImpl.getInstance(context())
                .getWorkDatabase().workSpecDao().getWorkSpec(id).initialDelay);
        reader.start();
        reader.join();
        return java.util.concurrent.TimeUnit.MILLISECONDS.toMinutes(delay[0]);
    }

    /**
     * Runs the work under that tag as WorkManager does once its delay is over. (WorkManager
     * measures the delay on the wall clock, which Robolectric's looper time does not move.)
     */
    static void runWork(String tag) throws Exception {
        String id = WorkManager.getInstance(context()).getWorkInfosByTag(tag).get().get(0).getId().toString();
        androidx.work.impl.WorkManagerImpl.getInstance(context()).startWork(
                new androidx.work.impl.StartStopToken(new androidx.work.impl.model.WorkGenerationalId(id, 0)));
    }

    static void grant(String... permissions) {
        shadowOf((Application) context()).grantPermissions(permissions);
    }

    /** Logs the registered user in from the launcher and waits for the cricket match cards. */
    static Activity home(FakeBackend backend) {
        initWorkManager();
        Activity home = AppLogin.logInFromStart(backend);
        AppLogin.await("the cricket match cards", () -> matchCard(home, "LIO") != null);
        // The home screen asked for the notification permission (the system's prompt, an
        // activity without a component here); the user leaves the prompt.
        Intent prompt = shadowOf(home).peekNextStartedActivity();
        if (prompt != null && prompt.getComponent() == null) {
            shadowOf(home).getNextStartedActivity();
        }
        return home;
    }

    /** The dialog fragment of that class the activity shows, or null. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        T d = fragment(activity, type);
        return d != null && d.getDialog() != null && d.getDialog().isShowing() ? d : null;
    }

    /** The visible match card (row_match_list) whose team names include shortName, or null. */
    static View matchCard(Activity activity, String shortName) {
        for (Fragment f : fragments(activity)) {
            View root = f.getView();
            RecyclerView list = root == null ? null : root.findViewById(R.id.rv_match_list);
            if (list == null || !list.isShown()) {
                continue;
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                View card = list.getChildAt(i);
                TextView team1 = card.findViewById(R.id.tv_team1_name);
                TextView team2 = card.findViewById(R.id.tv_team2_name);
                if (team1 != null && (shortName.contentEquals(team1.getText()) || shortName.contentEquals(team2.getText()))) {
                    return card;
                }
            }
        }
        return null;
    }

}
