package app.match;

import androidx.fragment.app.FragmentManager;

import app.leaderboard.LineupAnnouncementDialog;

import com.tornera.fantasy.api.model.home.MatchModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Each call builds a new lineup dialog for the given match and hands it the child fragment manager
 * with tag "lineups_out". The return value is always Unit.a.
 */
public final class LineupsShowHandler extends Lambda implements Function1 {
    public final MatchListFragment fragment;

    public LineupsShowHandler(MatchListFragment matchListFragment) {
        super(1);
        this.fragment = matchListFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        MatchModel matchModel = (MatchModel) obj;
        Intrinsics.checkNotNullParameter(matchModel, "it");
        LineupAnnouncementDialog lineupAnnouncementDialog = new LineupAnnouncementDialog(matchModel);
        FragmentManager childFragmentManager = this.fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        lineupAnnouncementDialog.show(childFragmentManager, "lineups_out");
        return Unit.INSTANCE;
    }
}
