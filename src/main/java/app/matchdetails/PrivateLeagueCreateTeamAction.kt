package app.matchdetails

import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct

/**
 * The contest list's "create team" action, run after the rules pop-up: opens team creation for the
 * match; the new team comes back under request 108 like the one made when joining.
 */
class PrivateLeagueCreateTeamAction(private val fragment: ContestListFragment) : () -> Unit {

    override fun invoke() {
        fragment.openActivityForResult(
            CreateTeamsAct::class.java, 108,
            CreateTeamsAct.buildArguments(fragment.matchModel, fragment.gameCategory), true
        )
    }
}
