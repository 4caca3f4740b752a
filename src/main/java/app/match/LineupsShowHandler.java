package app.match;

import androidx.fragment.app.FragmentManager;

import app.leaderboard.LineupAnnouncementDialog;

import com.tornera.fantasy.api.model.home.MatchModel;

import app.kotlin.n_2;

import app.functions.l_2;

import ni.j_2;
import ni.k_2;

/**
 * Each call builds a new lineup dialog for the given match and hands it the child fragment manager
 * with tag "lineups_out". The return value is always n_2.a.
 */
public final class LineupsShowHandler extends k_2 implements l_2 {
    public final MatchListFragment fragment;

    public LineupsShowHandler(MatchListFragment matchListFragment) {
        super(1);
        this.fragment = matchListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MatchModel matchModel = (MatchModel) obj;
        j_2.f(matchModel, "it");
        LineupAnnouncementDialog lineupAnnouncementDialog = new LineupAnnouncementDialog(matchModel);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        j_2.e(childFragmentManager, "childFragmentManager");
        lineupAnnouncementDialog.C1(childFragmentManager, "lineups_out");
        return n_2.a;
    }
}
