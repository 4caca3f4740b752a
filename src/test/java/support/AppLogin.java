package support;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fantasy.sg11.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stub.backend.AuthRoutes;
import stub.backend.FakeBackend;

/**
 * Logs in through the app's own screens, as a user would: the launcher (SplashAct) shows the login
 * screen to a new user; the helper types the mobile number, ticks the 18+/terms box, asks for the
 * OTP by SMS, types the code the backend stand-in sent, and follows the app to the screen it opens
 * (HomeAct for a registered number). Screen helpers (waiting, finding, typing) come with it.
 * The app's classes are named by string so this compiles whatever part of the app does.
 */
public final class AppLogin {

    /** The registered user of stubs/backend/data/auth.json (username ravi11). */
    public static final String REGISTERED_MOBILE = "9876500001";

    // Wall-clock time: generous, as a busy machine (a parallel build, CI) runs the app's threads slowly.
    private static final long TIMEOUT_MS = 60_000;

    private AppLogin() {
    }

    /** Starts the app from its launcher, logs the registered user in; returns HomeAct. */
    public static Activity logInFromStart(FakeBackend backend) {
        return logIn(backend, openLoginScreen(), REGISTERED_MOBILE);
    }

    /** Starts FantasyApp's launcher activity and waits for the login screen. */
    public static Activity openLoginScreen() {
        initFirebase();
        Activity splash = launch(new Intent(Intent.ACTION_MAIN), "com.tornera.fantasy.main.SplashAct");
        await("the login screen", () -> shown(splash, R.id.edt_mobile_number));
        return splash;
    }

    /**
     * On the login screen in host: logs in with mobile by SMS OTP. Returns the activity the app
     * starts next (HomeAct), or host itself when the app stays there (sign-up for a new number).
     */
    public static Activity logIn(FakeBackend backend, Activity host, String mobile) {
        requestOtp(backend, host, mobile, R.id.btn_login);
        enterOtp(host, AuthRoutes.lastOtp(backend.state, mobile));
        await("the screen after the OTP", () -> shadowOf(host).peekNextStartedActivity() != null
                || shown(host, R.id.edt_sign_up_name));
        Intent next = shadowOf(host).getNextStartedActivity();
        return next == null ? host : launch(next, next.getComponent().getClassName());
    }

    /** Types the number, ticks the 18+/terms box, taps the button (SMS or WhatsApp), waits for the OTP screen. */
    public static void requestOtp(FakeBackend backend, Activity host, String mobile, int buttonId) {
        type(host, R.id.edt_mobile_number, mobile);
        CheckBox age = view(host, R.id.cb_age);
        if (!age.isChecked()) {
            age.performClick();
        }
        idle();
        click(host, buttonId);
        await("the OTP screen", () -> shown(host, R.id.otp_view) && AuthRoutes.lastOtp(backend.state, mobile) != null);
    }

    /** Types the code into the OTP view; a full code is sent at once. */
    public static void enterOtp(Activity host, String otp) {
        type(host, R.id.otp_view, otp);
    }

    // ---- screen helpers ----

    /** Starts the activity class named, with the intent, through its whole start-up. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent, String className) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(className);
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** On a device the init provider starts Firebase before the app; Robolectric runs no providers. */
    public static void initFirebase() {
        Context context = ApplicationProvider.getApplicationContext();
        if (com.google.firebase.FirebaseApp.getApps(context).isEmpty()) {
            com.google.firebase.FirebaseApp.initializeApp(context);
        }
    }

    /** Runs posted work and lets time pass until the condition holds; fails after the timeout. */
    public static void await(String what, BooleanSupplier condition) {
        if (!idleUntil(condition, TIMEOUT_MS)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }

    /** Runs posted work and lets time pass (timers, debounces) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                // OkHttp calls run on real background threads.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    /** Lets time pass a little (debounced checks, posted work), without waiting for anything. */
    public static void idle() {
        idleUntil(() -> false, 600);
    }

    /** Re-creates the activity as a rotation does, and gives back the new one. */
    public static Activity recreate(Activity activity) {
        activity.recreate();
        idle();
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).stream()
                .filter(a -> a.getClass() == activity.getClass()).findFirst().get();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T view(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }

    /** Whether the view is on the screen: in the window and it and its parents visible. */
    public static boolean shown(Activity activity, int id) {
        View v = activity.findViewById(id);
        return v != null && v.isShown();
    }

    public static String text(Activity activity, int id) {
        TextView v = view(activity, id);
        return v == null ? null : v.getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        EditText field = view(activity, id);
        field.requestFocus();
        field.setText(text);
        idle();
    }

    public static void click(Activity activity, int id) {
        View v = view(activity, id);
        if (!v.performClick()) {
            throw new AssertionError("nothing handled the click on " + activity.getResources().getResourceEntryName(id));
        }
        idle();
    }
}
