package match;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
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
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stub.backend.FakeBackend;
import support.AppLogin;

/** Reaching the match screens from the launcher and reading what they show. */
final class MatchScreens extends support.Screens {

    /** The seeded match (stubs/backend/data/match.json), listed on the home screen as LIO vs TIG. */
    static final String MATCH_ID = "match-1";

    private MatchScreens() {
    }

    static Context context() {
        return ApplicationProvider.getApplicationContext();
    }

    /** Logs the registered user in from the launcher, taps the LIO vs TIG card; returns MatchDetailAct. */
    static Activity openMatch(FakeBackend backend) {
        initWorkManager();
        Activity match = openMatch(AppLogin.logInFromStart(backend), "LIO");
        AppLogin.await("the contests", () -> rowCount(match, R.id.rv_contests) > 0);
        return match;
    }

    /** On the home screen: taps the card of the match whose first team is shortName; returns MatchDetailAct. */
    static Activity openMatch(Activity home, String shortName) {
        AppLogin.await("the " + shortName + " card", () -> matchCard(home, shortName) != null);
        tap(matchCard(home, shortName).findViewById(R.id.root));
        return follow(home);
    }

    /** Gives the logged-in user a saved team for the match, as the team screens would have made it. */
    static String giveTeam(FakeBackend backend, String name) {
        JsonObject byMatch = backend.state.seed("teams").getAsJsonObject("byMatch");
        if (!byMatch.has(MATCH_ID)) {
            byMatch.add(MATCH_ID, new JsonArray());
        }
        JsonArray teams = byMatch.getAsJsonArray(MATCH_ID);
        JsonObject team = new JsonObject();
        String id = MATCH_ID + "-t" + (teams.size() + 1);
        team.addProperty("_id", id);
        team.addProperty("iMatchId", MATCH_ID);
        team.addProperty("sName", name);
        team.addProperty("sTeamName", name);
        team.addProperty("iCaptainId", "home-3");
        team.addProperty("iViceCaptainId", "away-3");
        JsonArray players = new JsonArray();
        for (String p : new String[] {"home-1", "home-3", "home-4", "home-5", "home-6", "home-7",
                "away-1", "away-3", "away-4", "away-6", "away-7"}) {
            players.add(p);
        }
        team.add("aPlayers", players);
        team.add("aBackupPlayers", new JsonArray());
        teams.add(team);
        return id;
    }

    /**
     * On a device the startup provider initialises WorkManager before the app; Robolectric runs no
     * providers, so the test does what it does.
     */
    static void initWorkManager() {
        try {
            WorkManager.getInstance(context());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(context(), new Configuration.Builder().build());
        }
    }

    /** The home screen's match card (row_match_list) whose team names include shortName, or null. */
    static View matchCard(Activity activity, String shortName) {
        for (Fragment f : fragments(activity)) {
            View root = f.getView();
            RecyclerView list = root == null ? null : root.findViewById(R.id.rv_match_list);
            if (list == null || !list.isShown()) {
                continue;
            }
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                shadowOf(android.os.Looper.getMainLooper()).idle();
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    continue;
                }
                View card = holder.itemView;
                TextView team1 = card.findViewById(R.id.tv_team1_name);
                if (team1 != null && shortName.contentEquals(team1.getText())) {
                    return card;
                }
            }
        }
        return null;
    }

    // ---- lists ----

    /** The list of that id on the screen or in one of its fragments or dialogs. */
    static RecyclerView list(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            for (Fragment f : fragments(activity)) {
                View root = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null
                        ? ((DialogFragment) f).getDialog().getWindow().getDecorView() : f.getView();
                v = root == null ? null : root.findViewById(id);
                if (v != null) {
                    break;
                }
            }
        }
        return (RecyclerView) v;
    }

    static int rowCount(Activity activity, int listId) {
        RecyclerView list = list(activity, listId);
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Each row of the list as the list binds it, scrolled into view one by one: the text of the
     * view viewId in every row ("" where the row has none or hides it).
     */
    static List<String> column(Activity activity, int listId, int viewId) {
        RecyclerView list = list(activity, listId);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(android.os.Looper.getMainLooper()).idle();
            final int position = i;
            AppLogin.idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null, 2_000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView t = holder == null ? null : holder.itemView.findViewById(viewId);
            out.add(t == null || t.getVisibility() != View.VISIBLE ? "" : t.getText().toString());
        }
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return out;
    }

    /** Taps the view of that id in row position of the list (bound into view first). */
    static void tapInRow(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = list(activity, listId);
        list.scrollToPosition(position);
        AppLogin.idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        tap(holder.itemView.findViewById(viewId));
    }

    // ---- fragments and dialogs ----

    /** The dialog fragment of that class the activity shows, or null. */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        T d = fragment(activity, type);
        Dialog shown = d == null ? null : d.getDialog();
        return shown != null && shown.isShowing() ? d : null;
    }

    /** The view of a shown dialog fragment. */
    static View dialogView(DialogFragment d) {
        return d.getView() != null ? d.getView() : d.getDialog().getWindow().getDecorView();
    }

    // ---- texts and taps ----

    /** The visible view under root showing exactly that text, or null. */
    static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the view showing that text, or the nearest clickable view holding it. */
    static void tapText(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows \"" + text + "\" in " + texts(root));
        }
        while (!v.hasOnClickListeners() && !v.isClickable() && !(v instanceof com.google.android.material.tabs.TabLayout.TabView) && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        tap(v);
    }

    /** Performs a click on the view; fails when nothing handles it. */
    public static void tap(View view) {
        // A checkable view (a chip) handles the tap by changing its state.
        if (!view.performClick() && !(view instanceof android.widget.Checkable)) {
            throw new AssertionError("nothing handled the click on " + view);
        }
        // Runs what the tap posted without letting time pass, so a top snackbar it shows is still up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the tab at index of the tab strip tabsId. */
    static void tapTab(Activity activity, int tabsId, int index) {
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(tabsId);
        tap(tabs.getTabAt(index).view);
    }

    /** The class name of the activity the app started last from host, without starting it, or null. */
    static String started(Activity host) {
        Intent next = shadowOf(host).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
