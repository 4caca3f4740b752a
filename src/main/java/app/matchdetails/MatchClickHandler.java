/*
 * Zero-argument callback that opens the team-creation screen from ContestListFragment, building
 * its launch arguments from the fragment's current match, game category and private-league data.
 */
package app.matchdetails;
import android.os.Bundle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.base2.BaseFragment2;
import com.tornera.fantasy.TeamCreationFlow;
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct;

public final class MatchClickHandler extends Lambda implements Function0 {
    public final ContestListFragment fragment;

    @Override
    public final Object invoke() {
        // Launches CreateTeamsAct for a result under request code 111; the args carry the
        // fragment's privateLeagueData and the source tag.
        Bundle args = PrivateLeagueAct.BundleFactory.buildArgs(this.fragment.getMatchModel(), this.fragment.getGameCategory(), this.fragment.privateLeagueData, 56);
        // This is written after buildArgs, so it replaces any "source" entry already in the same
        // Bundle.
        args.putString("source", TeamCreationFlow.CREATE_NEW_TEAM.getLabel());
        BaseFragment2.launchActivityForResult(this.fragment, CreateTeamsAct.class, 111, args, false, 56);
        return Unit.INSTANCE;
    }

    public MatchClickHandler(ContestListFragment contestsFragment) {
        // Arity 0 passed to Lambda matches Function0; the fragment is read on every invoke, so
        // later changes to its match or league data are used.
        super(0);
        this.fragment = contestsFragment;
    }
}
