/*
 * One observer class serves two observed values on MyTeamsFragment, chosen by constructIndex. For
 * index 0, a true value triggers a refresh. For any other index, the emitted value is ignored and
 * the screen is rebuilt from the view model's login state.
 */
package app.matchdetails;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamAdapter;

// Observer for MyTeamsFragment; constructIndex 0 handles refresh requests, any other value handles the login state
public final class MatchDetailsObserver implements Observer {

    public final int constructIndex;
    public final MyTeamsFragment fragment;

    public MatchDetailsObserver(MyTeamsFragment fragment, int constructIndex) {
        this.constructIndex = constructIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        int constructIndex = this.constructIndex;
        MyTeamsFragment myTeamsFragment = this.fragment;
        switch (constructIndex) {
            case 0:
                // Unboxing a null Boolean in the if throws NullPointerException.
                Boolean it = (Boolean) t;
                if (it) {
                    myTeamsFragment.onRefreshRequested();
                }
                break;
            default:
                Boolean it2 = (Boolean) t;
                // When logged in, pull-to-refresh is enabled only for Upcoming matches, the login
                // prompt is hidden (8 is GONE), a new adapter over fragment.teams is installed and
                // the teams are reloaded.
                if (myTeamsFragment.getViewModel().isLoggedIn()) {
                    SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) myTeamsFragment.findCachedView(R.id.swipe_my_teams);
                    if (swipeRefreshLayout != null) {
                        swipeRefreshLayout.setEnabled(myTeamsFragment.getMatchModel().getMatchStatus() == MatchStatus.Upcoming);
                    }
                    myTeamsFragment.findCachedView(R.id.layout_do_login).setVisibility(8);
                    Context requireContext = myTeamsFragment.requireContext();
                    // A fresh adapter is created on every emission, so earlier adapter state is
                    // dropped.
                    MyTeamAdapter myTeamAdapter = new MyTeamAdapter(requireContext, myTeamsFragment.teams, myTeamsFragment, myTeamsFragment.getMatchModel().getMatchStatus(), myTeamsFragment.getGameCategory(), myTeamsFragment.getMatchModel().getLineupsOut(), false, 0, true, myTeamsFragment.getMatchModel(), 192);
                    ((RecyclerView) myTeamsFragment.findCachedView(R.id.rv_my_teams)).setAdapter(myTeamAdapter);
                    myTeamsFragment.refreshMyTeams();
                } else {
                    // When logged out, refresh is disabled and the login prompt is shown (0 is
                    // VISIBLE).
                    SwipeRefreshLayout swipeRefreshLayout2 = (SwipeRefreshLayout) myTeamsFragment.findCachedView(R.id.swipe_my_teams);
                    if (swipeRefreshLayout2 != null) {
                        swipeRefreshLayout2.setEnabled(false);
                    }
                    myTeamsFragment.findCachedView(R.id.layout_do_login).setVisibility(0);
                }
                break;
        }
    }
}
