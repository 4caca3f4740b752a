package app.leaderboard;

import androidx.fragment.app.FragmentManager;

import com.tornera.fantasy.api.model.home.MatchModel;

/**
 * Opens the lineup announcement dialog for the tapped match.
 */
public final class ShowLineupsLambda extends ni.k_2 implements mi.l_2 {
    public final UpcomingMatchListFrag fragment;

    public ShowLineupsLambda(UpcomingMatchListFrag upcomingMatchListFrag) {
        super(1);
        this.fragment = upcomingMatchListFrag;
    }

    @Override
    public final Object invoke(Object match) {
        MatchModel matchModel = (MatchModel) match;
        ni.j_2.f(matchModel, "it");
        LineupAnnouncementDialog lineupAnnouncementDialog = new LineupAnnouncementDialog(matchModel);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        ni.j_2.e(childFragmentManager, "childFragmentManager");
        // The dialog is shown on the child fragment manager, so it belongs to this fragment, and
        // it is tagged "lineups_out" there.
        lineupAnnouncementDialog.show(childFragmentManager, "lineups_out");
        return di.n_2.a;
    }
}
