package app.matchdetails

import android.view.View
import app.leaderboard.ContestFilterSheet
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PrivateLeagueAct

/**
 * The contest list's buttons; [kind] picks the action: 0 opens the filter sheet with the list's
 * options and applied filters, 1 opens the private contest screen (create or join by code) for the
 * match, whose result (the new contest's code "43" and link "63") comes back under request 111.
 */
class ContestsClickListener(private val fragment: ContestListFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        with(fragment) {
            when (kind) {
                0 -> ContestFilterSheet(
                    entryFeeOptions, teamCountOptions, prizePoolOptions, contestTypeOptions, leagueTypeOptions,
                    appliedFilters, ContestRefreshListener(this)
                ).show(childFragmentManager, ContestFilterSheet::class.java.simpleName)
                else -> openActivityForResult(
                    PrivateLeagueAct::class.java, 111,
                    PrivateLeagueAct.BundleFactory.buildArgs(matchModel, gameCategory, null, 0)
                )
            }
        }
    }
}
