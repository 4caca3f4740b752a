/*
 * Routes taps on a player entry in SelectTeamPostLineupsFragment according to which child view was
 * tapped. The main area goes through a selection check built from the fragment's
 * findUnderfilledRoles result, the team rules and the host's selected count. That check ends in a
 * toggle or in an error message. The profile image starts the player info screen for a result.
 * Both branches cast the fragment's activity, so the fragment must be attached to a
 * CreateTeamsAct.
 */
package app.lineup

import android.view.View

import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import app.base2.BaseActivity as BaseAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

class PlayerIconClickHandler(private val fragment: SelectTeamPostLineupsFragment) :
    (View, MyTeamPlayerModel, Int) -> Unit {

    override fun invoke(
        view: View,
        model: MyTeamPlayerModel,
        position: Int
    ) {
        when (view.id) {
            R.id.ll_main -> {
                val (roles, remainingToFill) = SelectTeamPostLineupsFragment.findUnderfilledRoles(fragment)
                val selectedCount = (fragment.requireActivity() as CreateTeamsAct).selectedCount
                // The fragment's own role being in the list, or the player already being selected,
                // skips the slot check entirely.
                if (roles.any { it.roleName == fragment.playerRole } || model.isPlayerSelected) {
                    SelectTeamPostLineupsFragment.togglePlayerSelection(model, fragment)
                } else if (remainingToFill > 0) {
                    val remainingTotal = fragment.teamRules.totalPlayers - selectedCount
                    // When free slots are equal to or fewer than remainingToFill, an extra pick
                    // here could leave a required role short. For example, 11 total minus 9
                    // selected gives 2, so a remainingToFill of 2 shows the message.
                    if (remainingTotal <= remainingToFill) {
                        fragment.showErrorMessage(
                            fragment.getString(
                                R.string.message_must_select_minimum_players,
                                roles.first().minPlayer ?: 0,
                                roles.first().getPlayerRoleFullName(fragment.requireContext())
                            )
                        )
                    } else {
                        SelectTeamPostLineupsFragment.togglePlayerSelection(model, fragment)
                    }
                } else {
                    SelectTeamPostLineupsFragment.togglePlayerSelection(model, fragment)
                }
            }

            R.id.iv_player_profile -> {
                PlayerInfoAct.Navigator.startForResult(
                    activity = fragment.requireActivity() as BaseAct,
                    playersList = arrayListOf(model),
                    matchModel = fragment.matchModel,
                    gameCategory = fragment.gameCategory,
                    selectionCount = (fragment.requireActivity() as CreateTeamsAct).selectedCount
                )
            }
        }
    }

}
