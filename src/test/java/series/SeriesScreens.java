package series;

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

import app.leaderboard2.BelviTraFragment;
import app.leaderboard2.LeaderboardListFragment;
import stub.backend.FakeBackend;
import support.AppLogin;

/** Reaching the series leaderboard from the launcher, opening a series, and reading what they show. */
final class SeriesScreens extends support.Screens {

    private SeriesScreens() {
    }

    /** Logs the registered user in from the launcher and opens the home screen's leaderboard tab (index 2). */
    static Activity leaderboardTab(FakeBackend backend) {
        Activity home = AppLogin.logInFromStart(backend);
        AppLogin.await("the home tabs", () -> {
            TabLayout tabs = home.findViewById(R.id.tab_layout_home);
            return tabs != null && tabs.getTabCount() > 2;
        });
        ((TabLayout) home.findViewById(R.id.tab_layout_home)).getTabAt(2).select();
        AppLogin.await("the series list", () -> list(home) != null
                && !list(home).findViewById(R.id.shimmer_leaderboard_list).isShown());
        return home;
    }

    /** The series list screen's view, once it exists. */
    static View list(Activity home) {
        LeaderboardListFragment f = fragment(home, LeaderboardListFragment.class);
        return f == null ? null : f.getView();
    }

    /** Taps the series row at that position of the list and starts the screen it opens. */
    static Activity openSeries(Activity home, int listId, int position) {
        RecyclerView rv = list(home).findViewById(listId);
        tap(rv.findViewHolderForAdapterPosition(position).itemView);
        Intent next = shadowOf(home).getNextStartedActivity();
        if (next == null) {
            throw new AssertionError("the series row opened nothing");
        }
        Activity detail = AppLogin.launch(next, next.getComponent().getClassName());
        AppLogin.await("the ranks of the series", () -> ranks(detail) != null && loaded(detail));
        return detail;
    }

    /** Whether the ranks screen shows its ranks or its no-ranks view. */
    private static boolean loaded(Activity detail) {
        View v = ranks(detail);
        RecyclerView rv = v.findViewById(R.id.rv_leaderboard);
        return v.findViewById(R.id.layout_no_data).isShown()
                || (rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0 && rv.getChildCount() > 0);
    }

    /** The ranks tab's view (BelviTraFragment), once it exists. */
    static View ranks(Activity detail) {
        BelviTraFragment f = fragment(detail, BelviTraFragment.class);
        return f == null ? null : f.getView();
    }

    /** The rank row at that position, scrolled into view. */
    static View rankRow(Activity detail, int position) {
        RecyclerView rv = ranks(detail).findViewById(R.id.rv_leaderboard);
        rv.scrollToPosition(position);
        AppLogin.idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows of a list as the texts each shows. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            out.add(texts(list.getChildAt(i)));
        }
        return out;
    }

}
