package app.leaderboard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentManager;

import com.tornera.fantasy.api.model.home.MatchModel;

/**
 * Shows the lineup announcement dialog for a match chosen in the upcoming match list, taking the
 * MatchModel as its only argument.
 */
public final class ShowLineupsLambda extends Lambda implements Function1 {
    public final UpcomingMatchListFrag fragment;

    public ShowLineupsLambda(UpcomingMatchListFrag upcomingMatchListFrag) {
        super(1);
        this.fragment = upcomingMatchListFrag;
    }

    @Override
    public final Object invoke(Object match) {
        MatchModel matchModel = (MatchModel) match;
        // A null match throws here, naming the parameter "it", before any dialog is created.
        Intrinsics.checkNotNullParameter(matchModel, "it");
        LineupAnnouncementDialog lineupAnnouncementDialog = new LineupAnnouncementDialog(matchModel);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        // The child fragment manager ties the dialog to this fragment, and the tag "lineups_out"
        // lets the dialog be found again by that name.
        lineupAnnouncementDialog.show(childFragmentManager, "lineups_out");
        return Unit.INSTANCE;
    }
}
