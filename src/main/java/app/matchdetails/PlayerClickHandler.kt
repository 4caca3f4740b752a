/*
 * Handles click events from a player list as a three-argument function taking a view, a
 * PlayerMatchModel and a position. A click on the player-info area opens PlayerInfoFragment2 on
 * top of the host activity. The handler builds one player entry per season match of the parent
 * fragment, aligned by index with those matches' ids and short names.
 */
package app.matchdetails

import android.view.View
import app.base2.BaseActivity
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerMatchModel
import kotlin.jvm.internal.Lambda

class PlayerClickHandler(private val parentFragment: PlayerSeasonInfoFragment) :
    Lambda<Any>(3), Function3<Any?, Any?, Any?, Any> {

    override fun invoke(viewParam: Any?, modelParam: Any?, positionParam: Any?): Any {
        val view = viewParam as View
        val model = modelParam as PlayerMatchModel
        // Each parameter is cast to its expected type, so a wrong argument type throws here.
        val position = (positionParam as Number).toInt()

        if (view.id == R.id.cl_player_info) {
            val playerInfoFragment = PlayerInfoFragment2()

            val playerModels = ArrayList<MyTeamPlayerModel>()
            // For 3 season matches this gives 3 copies of the parent's player, each carrying the
            // clicked row's season points. The parent's playerModel must be non-null whenever any
            // season matches exist.
            for (i in 0 until parentFragment.seasonMatches.size) {
                val pm = parentFragment.playerModel!!
                val copy = pm.copy().apply { playerPoints = model.seasonPoints }
                playerModels.add(copy)
            }

            // Missing ids and short names become empty strings, so all three lists keep the same
            // length.
            val playerIds = ArrayList(parentFragment.seasonMatches.map { it.id ?: "" })
            val matchType = parentFragment.matchModel?.matchFormat
            val shortNameIds = parentFragment.seasonMatches.mapTo(ArrayList()) { it.match?.shortname ?: "" }

            playerInfoFragment.arguments = PlayerInfoFragment2.ArgsBuilder.buildArgs(
                playerModels,
                playerIds,
                matchType,
                shortNameIds,
                position
            )

            (parentFragment.activity as BaseActivity).addFragment(
                playerInfoFragment,
                R.id.container,
                true,
                withAnimation = true,
                hideBottomBar = true
            )
        }

        return Unit
    }
}
