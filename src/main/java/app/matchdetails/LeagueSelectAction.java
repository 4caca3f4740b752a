/*
 * Deferred action that holds a fragment and a league. When invoked, it passes both to the static
 * MyContestsFragment.openLeagueDetail and returns Unit, so any caller expecting a no-argument
 * Kotlin function can trigger it later.
 */
package app.matchdetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.tornera.fantasy.api.model.match_details.LeaguesModel;

// Callback that hands a league to MyContestsFragment.openLeagueDetail
public final class LeagueSelectAction extends Lambda implements Function0 {
    public final MyContestsFragment fragment;
    public final LeaguesModel leaguesModel;

    public LeagueSelectAction(MyContestsFragment myContestsFragment, LeaguesModel leaguesModel) {
        // The arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = myContestsFragment;
        this.leaguesModel = leaguesModel;
    }

    // Opens league detail via MyContestsFragment.openLeagueDetail(fragment, leaguesModel) and returns Unit
    @Override
    public final Object invoke() {
        MyContestsFragment.openLeagueDetail(this.fragment, this.leaguesModel);
        return Unit.INSTANCE;
    }
}
