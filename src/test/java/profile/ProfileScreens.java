package profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowActivity;

import stub.backend.FakeBackend;
import support.AppLogin;

/** Reaching the profile tab from the launcher and reading what its screens show. */
final class ProfileScreens extends support.Screens {

    private ProfileScreens() {
    }

    /** Logs the registered user in from the launcher and opens the profile tab (the fourth). */
    static Activity profileTab(FakeBackend backend) {
        // A device where notifications are already allowed: HomeAct asks for nothing on start.
        shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .grantPermissions("android.permission.POST_NOTIFICATIONS");
        Activity home = AppLogin.logInFromStart(backend);
        AppLogin.await("the home tabs", () -> AppLogin.shown(home, R.id.tab_layout_home));
        TabLayout tabs = AppLogin.view(home, R.id.tab_layout_home);
        tabs.getTabAt(3).select();
        AppLogin.await("the profile options", () -> option(home, home.getString(R.string.kyc_n_verify_details)) != null);
        return home;
    }

    /** The row of the profile option list whose title is the text, or null. */
    static View option(Activity activity, String title) {
        for (RecyclerView list : lists(activity.getWindow().getDecorView(), new ArrayList<>())) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                TextView text = row.findViewById(R.id.tv_option_title);
                if (text != null && title.contentEquals(text.getText()) && row.isShown()) {
                    return row.findViewById(R.id.ll_main);
                }
            }
        }
        return null;
    }

    private static List<RecyclerView> lists(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                lists(group.getChildAt(i), out);
            }
        }
        return out;
    }

    /** Taps the profile option with that title and follows the screen it opens. */
    static Activity openOption(Activity home, int titleRes) {
        View row = option(home, home.getString(titleRes));
        if (row == null) {
            throw new AssertionError("no profile option " + home.getString(titleRes));
        }
        tap(row);
        return follow(home);
    }

    /** Taps the row titled text in the item picker the activity shows (the state picker). */
    static void pick(Activity activity, String text) {
        AppLogin.await("the picker's row " + text, () -> pickerRow(activity, text) != null);
        tap(pickerRow(activity, text));
    }

    private static View pickerRow(Activity activity, String text) {
        app.main.ItemPickerDialog picker = fragment(activity, app.main.ItemPickerDialog.class);
        RecyclerView rows = picker == null || picker.getView() == null ? null : picker.getView().findViewById(R.id.item_list);
        for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
            TextView title = rows.getChildAt(i).findViewById(R.id.title);
            if (title != null && text.contentEquals(title.getText())) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** The fragment of that class the activity shows (nested ones included), or null. */
    @SuppressWarnings("unchecked")
    public static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>();
        collect(((FragmentActivity) activity).getSupportFragmentManager(), all);
        for (Fragment f : all) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    static boolean shows(Activity activity, String text) {
        for (String t : texts(activity.getWindow().getDecorView())) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The intent of the screen follow() opened last. */
    static Intent lastStarted;

    /** The activity the app started last from host, launched through its whole start-up. */
    public static Activity follow(Activity host) {
        AppLogin.await("a screen started from " + host.getClass().getSimpleName(),
                () -> shadowOf(host).peekNextStartedActivity() != null);
        lastStarted = shadowOf(host).getNextStartedActivity();
        return AppLogin.launch(lastStarted, lastStarted.getComponent().getClassName());
    }

    /** Hands the result the screen follow() opened finished with back to host, as the system does. */
    static void returnResult(Activity host, Activity child) {
        ShadowActivity shadow = shadowOf(child);
        shadowOf(host).receiveResult(lastStarted, shadow.getResultCode(), shadow.getResultIntent());
        AppLogin.idle();
    }
}
