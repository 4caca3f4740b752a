package mymatches;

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

import app.match.MatchListFragment;
import app.match.MyMatchesFragment;
import stub.backend.FakeBackend;
import app.matchdetails.PlayerStatsFragment;
import support.AppLogin;

/** Reaching My Matches and the live streams from the launcher, and reading what they show. */
public final class MyMatchesScreens extends support.Screens {

    private MyMatchesScreens() {
    }

    /** Logs the registered user in from the launcher and opens the My Matches tab of the home screen. */
    public static Activity myMatches(FakeBackend backend) {
        Activity home = AppLogin.logInFromStart(backend);
        AppLogin.await("the home tabs", () -> {
            TabLayout tabs = home.findViewById(R.id.tab_layout_home);
            return tabs != null && tabs.getTabCount() > 1;
        });
        ((TabLayout) home.findViewById(R.id.tab_layout_home)).getTabAt(1).select();
        AppLogin.await("My Matches", () -> fragment(home, MyMatchesFragment.class) != null
                && fragment(home, MyMatchesFragment.class).getView() != null
                && fragment(home, MyMatchesFragment.class).getView().findViewById(R.id.tab_cricket_my_matches_status) != null);
        return home;
    }

    /** On My Matches, opens the first match of that status page (0 Upcoming, 1 Live, 2 Completed); returns the match screen. */
    public static Activity firstMatch(Activity home, int statusIndex, String statusName) {
        statusTab(home, statusIndex);
        AppLogin.await("the " + statusName + " match", () -> page(home, statusName) != null
                && ((RecyclerView) page(home, statusName).requireView().findViewById(R.id.rv_match_list)).getChildCount() > 0);
        tap(((RecyclerView) page(home, statusName).requireView().findViewById(R.id.rv_match_list)).getChildAt(0));
        return follow(home);
    }

    /** Logs in and opens the live match on its Player Stats tab, once more than two players are listed; returns the match screen. */
    static Activity livePlayerStats(FakeBackend backend) {
        Activity detail = firstMatch(myMatches(backend), 1, "Live");
        detailTab(detail, "Player Stats");
        AppLogin.await("the players", () -> fragment(detail, PlayerStatsFragment.class).getView() != null
                && rows(fragment(detail, PlayerStatsFragment.class).getView().findViewById(R.id.rv_player_stats)).size() > 2);
        return detail;
    }

    /** Selects a status page of the cricket tab (0 upcoming, 1 live, 2 completed). */
    public static void statusTab(Activity home, int index) {
        TabLayout tabs = fragment(home, MyMatchesFragment.class).getView().findViewById(R.id.tab_cricket_my_matches_status);
        tabs.getTabAt(index).select();
        AppLogin.idle();
    }

    /** The match list page of that status, once its view exists. */
    public static MatchListFragment page(Activity home, String statusName) {
        for (Fragment f : fragments(home)) {
            if (f instanceof MatchListFragment && ((MatchListFragment) f).getMatchStatus().name().equals(statusName) && f.getView() != null) {
                return (MatchListFragment) f;
            }
        }
        return null;
    }

    /** The rows of a list, each as the texts it shows. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

    /** Selects the match-detail tab with that title ("My Contests", "My Teams", "Player Stats"). */
    static void detailTab(Activity detail, String title) {
        AppLogin.await("the " + title + " tab", () -> tab(detail, title) != null);
        tab(detail, title).select();
        AppLogin.idle();
    }

    private static TabLayout.Tab tab(Activity detail, String title) {
        TabLayout tabs = detail.findViewById(R.id.tab_match_category);
        for (int i = 0; tabs != null && i < tabs.getTabCount(); i++) {
            TabLayout.Tab t = tabs.getTabAt(i);
            View custom = t.getCustomView();
            CharSequence text = custom != null ? ((TextView) custom.findViewById(R.id.tab_title)).getText() : t.getText();
            if (text != null && title.contentEquals(text)) {
                return t;
            }
        }
        return null;
    }

}
