package team;

import static org.junit.Assert.assertTrue;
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
import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.fantasy.sg11.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.create_team.CreateTeamAct2;
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

import stub.backend.FakeBackend;
import support.AppLogin;

/** Drives the team screens and reads what they show, for the team tests. */
final class TeamScreens extends support.Screens {

    /** The seeded cricket match (home and match seeds), LIO vs TIG; its players are the team seed's. */
    static final String MATCH_ID = "match-1";

    static final String MATCH_JSON = "{\"_id\":\"match-1\",\"iMatchId\":\"match-1\",\"sName\":\"LIO vs TIG\",\"eStatus\":\"U\","
            + "\"oHomeTeam\":{\"iTeamId\":\"team-lions\",\"sKey\":\"lions\",\"sName\":\"Lions\",\"sShortName\":\"LIO\"},"
            + "\"oAwayTeam\":{\"iTeamId\":\"team-tigers\",\"sKey\":\"tigers\",\"sName\":\"Tigers\",\"sShortName\":\"TIG\"}}";

    private TeamScreens() {
    }

    static MatchModel match() {
        return new Gson().fromJson(MATCH_JSON, MatchModel.class);
    }

    static void idle() {
        AppLogin.idle();
    }

    // ---- from the start ----

    /** Logs the registered user in from the launcher and opens the LIO vs TIG match; returns MatchDetailAct. */
    static Activity openMatch(FakeBackend backend) {
        return openMatch(backend, "LIO");
    }

    /** The same for the match whose card shows that home team ("LIO", "ENG"). */
    static Activity openMatch(FakeBackend backend, String homeTeam) {
        initWorkManager();
        Activity home = AppLogin.logInFromStart(backend);
        AppLogin.await("the " + homeTeam + " card", () -> matchCard(home, homeTeam) != null);
        tap(matchCard(home, homeTeam).findViewById(R.id.root));
        Activity match = follow(home);
        AppLogin.await("the contests", () -> rowCount(match, R.id.rv_contests) > 0);
        return match;
    }

    /** The logged-in user starts the app again and opens the LIO vs TIG match; returns MatchDetailAct. */
    static Activity reopenMatch() {
        Activity splash = AppLogin.launch(new Intent(Intent.ACTION_MAIN), "com.tornera.fantasy.main.SplashAct");
        Intent[] homeIntent = new Intent[1];
        AppLogin.await("the home screen", () -> {
            for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().endsWith(".HomeAct")) {
                    homeIntent[0] = next;
                }
            }
            return homeIntent[0] != null;
        });
        Activity home = AppLogin.launch(homeIntent[0], homeIntent[0].getComponent().getClassName());
        AppLogin.await("the LIO vs TIG card", () -> matchCard(home, "LIO") != null);
        tap(matchCard(home, "LIO").findViewById(R.id.root));
        Activity match = follow(home);
        AppLogin.await("the contests", () -> rowCount(match, R.id.rv_contests) > 0);
        return match;
    }

    /** Without a team, joining the first contest leads (after the rules pop-up) to team creation. */
    static CreateTeamsAct createTeamFromContest(Activity match) {
        tapInRow(match, R.id.rv_contests, 0, R.id.btn_join_leagues);
        AppLogin.idleUntil(() -> shadowOf(match).peekNextStartedActivity() != null || withText(match.getWindow().getDecorView(), "Create Team") != null, 5_000);
        if (shadowOf(match).peekNextStartedActivity() == null) {
            for (Fragment f : fragments(match)) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                    tap(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView().findViewById(R.id.btn_continue));
                }
            }
        }
        return waitForRoles((CreateTeamsAct) follow(match));
    }

    /** My Teams tab of the match screen. */
    static void openMyTeams(Activity match) {
        openTab(match, "My Teams");
        AppLogin.await("the team list", () -> rowCount(match, R.id.rv_my_teams) > 0);
    }

    /** The edit button of the first saved team in My Teams; returns the selection screen it opens. */
    static CreateTeamsAct editFirstTeam(Activity match) {
        tapInRow(match, R.id.rv_my_teams, 0, R.id.iv_edit_team);
        AppLogin.idleUntil(() -> shadowOf(match).peekNextStartedActivity() != null, 5_000);
        return waitForRoles((CreateTeamsAct) follow(match));
    }

    // ---- the team screens ----

    /** The player-selection screen for a new cricket team, started as the match screen starts it. */
    static CreateTeamsAct openCreateTeam() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), CreateTeamsAct.class);
        intent.putExtras(CreateTeamsAct.Companion.buildArguments(match(), "CRICKET", null, null, null, null, false, false, false, null, null));
        return waitForRoles(Robolectric.buildActivity(CreateTeamsAct.class, intent).setup().get());
    }

    private static CreateTeamsAct waitForRoles(CreateTeamsAct act) {
        assertTrue("role pages loaded", AppLogin.idleUntil(() -> act.roleFragments.size() == 4 && rows(act, 0).size() > 0, 20_000));
        return act;
    }

    /** The player rows of one role page (0 WK, 1 BATS, 2 ALLR, 3 BWL). */
    static List<View> rows(CreateTeamsAct act, int page) {
        List<View> out = new ArrayList<>();
        Fragment f = (Fragment) act.roleFragments.get(page);
        if (f.getView() == null) {
            return out;
        }
        RecyclerView rv = pageList(f.getView());
        if (rv == null) {
            return out;
        }
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** Taps the row of the named player (its shown short name, e.g. "A Mehta") on the given role page. */
    static void tapPlayer(CreateTeamsAct act, int page, String shownName) {
        tapPlayer(act.findViewById(R.id.vp_create_team), (Fragment) act.roleFragments.get(page), page, shownName);
    }

    /** The same on the backup-player screen's role pages. */
    static void tapBackup(BackupPlayerAct act, int page, String shownName) {
        tapPlayer(act.findViewById(R.id.vp_backup_team), act.getFragments().get(page), page, shownName);
    }

    private static void tapPlayer(ViewPager pager, Fragment fragment, int page, String shownName) {
        pager.setCurrentItem(page, false);
        idle();
        RecyclerView rv = pageList(fragment.getView());
        List<String> seen = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(i);
            String name = holder == null ? "?" : ((TextView) holder.itemView.findViewById(R.id.txt_player_name)).getText().toString();
            if (name.equals(shownName)) {
                holder.itemView.findViewById(R.id.ll_main).performClick();
                // Runs what the tap posted without letting time pass: a refusal's top snackbar stays up.
                shadowOf(android.os.Looper.getMainLooper()).idle();
                return;
            }
            seen.add(name);
        }
        throw new AssertionError("no row " + shownName + " on page " + page + " among " + seen);
    }

    /** The eleven of the job test: 99.5 of the 100 credits, 5 Lions and 6 Tigers, C Rao and U Kumar among them. */
    static void pickEleven(CreateTeamsAct act) {
        pick(act, new String[] {"A Mehta"}, new String[] {"C Rao", "E Gill", "N Sen", "O Joshi"},
                new String[] {"G Nair", "S Kapoor"}, new String[] {"K Das", "Y Thakur", "U Kumar", "V Patil"});
    }

    /** Taps the named players (shown names) of each role page, WK, BATS, ALLR then BWL. */
    static void pick(CreateTeamsAct act, String[]... byRole) {
        for (int page = 0; page < byRole.length; page++) {
            for (String name : byRole[page]) {
                tapPlayer(act, page, name);
            }
        }
    }

    /** A team the registered user saved earlier for the match: the eleven above, C Rao captain, U Kumar vice. */
    static JsonObject seedTeam(FakeBackend backend) {
        JsonObject team = JsonParser.parseString("{\"_id\":\"match-1-team-1\",\"iMatchId\":\"match-1\",\"iUserId\":\"u1001\","
                + "\"sName\":\"T1\",\"sTeamName\":\"T1\",\"iCaptainId\":\"home-3\",\"iViceCaptainId\":\"away-9\",\"aBackupPlayers\":[],"
                + "\"aPlayers\":[\"home-1\",\"home-3\",\"home-5\",\"away-3\",\"away-4\",\"home-7\",\"away-7\",\"home-11\",\"away-11\",\"away-9\",\"away-10\"]}")
                .getAsJsonObject();
        stub.backend.TeamRoutes.teamsOf(backend.state, MATCH_ID).add(team);
        return team;
    }

    /** Sets a flag of the LIO vs TIG match as both the home list and the match details give it. */
    static void matchFlag(FakeBackend backend, String name, boolean value) {
        for (com.google.gson.JsonElement m : backend.state.seed("home").getAsJsonObject("matches").getAsJsonArray("CRICKET")) {
            if (MATCH_ID.equals(m.getAsJsonObject().get("_id").getAsString())) {
                m.getAsJsonObject().addProperty(name, value);
            }
        }
        for (com.google.gson.JsonElement m : backend.state.seed("match").getAsJsonArray("matches")) {
            if (MATCH_ID.equals(m.getAsJsonObject().get("_id").getAsString())) {
                m.getAsJsonObject().addProperty(name, value);
            }
        }
    }

    /** The backup-player screen the tapped backup row opened, once its role pages show players. */
    static BackupPlayerAct openBackups(Activity match) {
        AppLogin.idleUntil(() -> shadowOf(match).peekNextStartedActivity() != null, 5_000);
        BackupPlayerAct act = (BackupPlayerAct) follow(match);
        assertTrue("backup pages loaded", AppLogin.idleUntil(() -> act.getFragments().size() == 4
                && act.getFragments().get(0).getView() != null && pageList(act.getFragments().get(0).getView()).getChildCount() > 0, 20_000));
        return act;
    }

    /** Next on the last role page saves the backups; waits for the screen to close. */
    static void saveBackups(BackupPlayerAct act) {
        act.<ViewPager>findViewById(R.id.vp_backup_team).setCurrentItem(3, false);
        idle();
        tap(act.findViewById(R.id.btn_next));
        AppLogin.await("the saved backups", act::isFinishing);
    }

    /** The preview grid read row by row: each role's title, then its players' shown names. */
    static List<String> previewByRole(Activity preview) {
        List<String> out = new ArrayList<>();
        RecyclerView roles = list(preview, R.id.rv_player_role_preview_list);
        for (int i = 0; i < roles.getAdapter().getItemCount(); i++) {
            roles.scrollToPosition(i);
            idle();
            View row = roles.findViewHolderForAdapterPosition(i).itemView;
            StringBuilder line = new StringBuilder(((TextView) row.findViewById(R.id.tv_player_role_title)).getText() + ":");
            RecyclerView players = row.findViewById(R.id.rv_player_preview_list);
            for (int j = 0; j < players.getChildCount(); j++) {
                line.append(' ').append(((TextView) players.getChildAt(j).findViewById(R.id.txt_captain_name)).getText());
            }
            out.add(line.toString());
        }
        return out;
    }

    /** A tab of the match screen by its title (e.g. "Expert Teams"). */
    static void openTab(Activity match, String title) {
        AppLogin.await("the " + title + " tab", () -> withText(match.getWindow().getDecorView(), title) != null);
        View tab = withText(match.getWindow().getDecorView(), title);
        while (!(tab instanceof com.google.android.material.tabs.TabLayout.TabView)) {
            tab = (View) tab.getParent();
        }
        tap(tab);
    }

    /** Taps the row of the open filter sheet that shows the label. */
    static void tapSheetRow(String label) {
        View row = withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), label);
        while (row.getId() != R.id.cl_expert_root) {
            row = (View) row.getParent();
        }
        tap(row);
    }

    /** Taps Next on the last role page. */
    static void tapNext(CreateTeamsAct act) {
        act.<ViewPager>findViewById(R.id.vp_create_team).setCurrentItem(3, false);
        idle();
        if (!act.findViewById(R.id.btn_next).performClick()) {
            throw new AssertionError("nothing handled Next");
        }
        // Runs what the tap posted without letting time pass: a refusal's top snackbar stays up.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A role page's player list: one list before the lineups are out, the announced players after. */
    static RecyclerView pageList(View page) {
        RecyclerView rv = page.findViewById(R.id.rv_team_player_list);
        return rv != null ? rv : page.findViewById(R.id.rv_announced);
    }

    /** Next from the last role page, as the user would; returns the captain screen it opens. */
    static CreateTeamAct2 next(CreateTeamsAct act) {
        act.<ViewPager>findViewById(R.id.vp_create_team).setCurrentItem(3, false);
        idle();
        tap(act.findViewById(R.id.btn_next));
        CreateTeamAct2 captains = (CreateTeamAct2) follow(act);
        AppLogin.await("the captain list", () -> rowCount(captains, R.id.rv_sticky_captain_v_captain) == 11);
        return captains;
    }

    /** Taps C on the captain's row and VC on the vice-captain's row. */
    static void chooseCaptains(CreateTeamAct2 act, String captain, String viceCaptain) {
        tapInRow(act, R.id.rv_sticky_captain_v_captain, rowOf(act, captain), R.id.tv_select_captain);
        tapInRow(act, R.id.rv_sticky_captain_v_captain, rowOf(act, viceCaptain), R.id.tv_select_v_captain);
    }

    static int rowOf(CreateTeamAct2 act, String shownName) {
        RecyclerView list = act.findViewById(R.id.rv_sticky_captain_v_captain);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && shownName.contentEquals(((TextView) holder.itemView.findViewById(R.id.tv_player_name)).getText())) {
                return i;
            }
        }
        throw new AssertionError("no captain row " + shownName);
    }

    /** Taps Save team, running what the tap posted without letting time pass (a refusal's snackbar stays up). */
    static void tapSave(CreateTeamAct2 act) {
        if (!act.findViewById(R.id.btn_next_c_vc).performClick()) {
            throw new AssertionError("nothing handled Save team");
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Saves the team and waits for the screen to close with the team's id. */
    static String save(CreateTeamAct2 act) {
        tap(act.findViewById(R.id.btn_next_c_vc));
        AppLogin.await("the saved team", act::isFinishing);
        return shadowOf(act).getResultIntent().getStringExtra("26");
    }

    // ---- lists, taps, texts ----

    static void initWorkManager() {
        try {
            WorkManager.getInstance(ApplicationProvider.getApplicationContext());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(ApplicationProvider.getApplicationContext(), new Configuration.Builder().build());
        }
    }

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

    static RecyclerView list(Activity activity, int id) {
        View v = activity.findViewById(id);
        if (v == null) {
            for (Fragment f : fragments(activity)) {
                v = f.getView() == null ? null : f.getView().findViewById(id);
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

    static void tapInRow(Activity activity, int listId, int position, int viewId) {
        RecyclerView list = list(activity, listId);
        list.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("row " + position + " is not laid out");
        }
        tap(holder.itemView.findViewById(viewId));
    }

    static TextView withText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static List<String> screenTexts(Activity act) {
        return texts(act.getWindow().getDecorView());
    }

    /** Whether the screen shows that text within 5 s of the looper's time (top snackbars queue and slide in). */
    static boolean shows(Activity act, String text) {
        for (int i = 0; i < 25 && !screenTexts(act).contains(text); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        }
        return screenTexts(act).contains(text);
    }

}
