package team;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.gson.Gson;
import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Drives the team screens and reads what they show, for the team tests. */
final class TeamScreens {

    /** The match the stand-in's players belong to (sides "lions" and "tigers"). */
    static final String MATCH_JSON = "{\"_id\":\"m-team\",\"iMatchId\":\"m-team\",\"sName\":\"LIO vs TIG\",\"eStatus\":\"U\","
            + "\"oHomeTeam\":{\"iTeamId\":\"team-lions\",\"sKey\":\"lions\",\"sName\":\"Lions\",\"sShortName\":\"LIO\"},"
            + "\"oAwayTeam\":{\"iTeamId\":\"team-tigers\",\"sKey\":\"tigers\",\"sName\":\"Tigers\",\"sShortName\":\"TIG\"}}";

    private TeamScreens() {
    }

    static MatchModel match() {
        return new Gson().fromJson(MATCH_JSON, MatchModel.class);
    }

    /** Runs posted work and lets time pass until the condition holds (network replies arrive on other threads). */
    static boolean idleUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return condition.getAsBoolean();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    /** The player-selection screen for a new cricket team, with its four role pages loaded. */
    static CreateTeamsAct openCreateTeam() {
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), CreateTeamsAct.class);
        intent.putExtras(CreateTeamsAct.Companion.buildArguments(match(), "CRICKET", null, null, null, null, false, false, false, null, null));
        CreateTeamsAct act = Robolectric.buildActivity(CreateTeamsAct.class, intent).setup().get();
        assertTrue("role pages loaded", idleUntil(() -> act.roleFragments.size() == 4 && rows(act, 0).size() > 0, 20_000));
        return act;
    }

    /** The player rows of one role page (0 WK, 1 BATS, 2 ALLR, 3 BWL). */
    static List<View> rows(Activity act, int page) {
        List<View> out = new ArrayList<>();
        androidx.fragment.app.Fragment f = (androidx.fragment.app.Fragment) ((CreateTeamsAct) act).roleFragments.get(page);
        if (f.getView() == null) {
            return out;
        }
        RecyclerView rv = f.getView().findViewById(R.id.rv_team_player_list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(rv.getChildAt(i));
        }
        return out;
    }

    /** Taps the row of the named player (its shown short name, e.g. "A Mehta") on the given role page. */
    static void tapPlayer(CreateTeamsAct act, int page, String shownName) {
        act.<androidx.viewpager.widget.ViewPager>findViewById(R.id.vp_create_team).setCurrentItem(page, false);
        idle();
        for (View row : rows(act, page)) {
            TextView name = row.findViewById(R.id.txt_player_name);
            if (name.getText().toString().equals(shownName)) {
                row.findViewById(R.id.ll_main).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + shownName + " on page " + page);
    }

    /** Texts of the visible TextViews under a view, in layout order. */
    static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        addTexts(root, out);
        return out;
    }

    private static void addTexts(View view, List<String> out) {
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
                addTexts(group.getChildAt(i), out);
            }
        }
    }

    static boolean shows(Activity act, String text) {
        return texts(act.getWindow().getDecorView()).contains(text);
    }
}
