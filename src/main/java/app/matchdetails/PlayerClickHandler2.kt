/*
 * Handles taps on a player in the team preview by opening PlayerInfoAct. For an upcoming match it
 * passes only the tapped player. Otherwise it passes every player of the team, taken role by role.
 */
package app.matchdetails

import android.view.View
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import app.base2.BaseActivity as BaseAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

class PlayerClickHandler2(
    val frag2: TeamPreviewFragment,
) : Function3<View, MyTeamPlayerModel, Int, Unit> {
    override fun invoke(
        view: View,
        model: MyTeamPlayerModel,
        position: Int
    ) {
        when (view.id) {
            R.id.ll_main -> {

                val players = arrayListOf<MyTeamPlayerModel>()
                // Example: roles holding 4 and 5 players, and the 2nd player of the second role is
                // tapped: indexOf gives 5, so the screen opens on that player. Before the match
                // starts the list holds one player and the index is 0.
                if (frag2.matchModel?.matchStatus == MatchStatus.Upcoming) {
                    players.add(model)
                } else {
                    frag2.playerRoleList.forEach {
                        players.addAll(it.players ?: emptyList())
                    }
                }
                // Throws if matchModel is null.
                PlayerInfoAct.Navigator.start(
                    (frag2.requireActivity() as BaseAct),
                    (players),
                    matchModel = frag2.matchModel!!,
                    gameCategory =  frag2.teamType,
                    players.indexOf(model),
                    false
                )
            }
        }
    }
}
