/*
 * Serves as a click callback for player entries in SelectTeamPostLineupsFragment, with behaviour
 * chosen by the tapped view's id. On the main area it combines the fragment's findUnderfilledRoles
 * pair with the team size and the CreateTeamsAct selected count. From that it decides whether to
 * toggle the player or show an error message. On the profile image it launches the player info
 * screen for a result, passing the player, the match, the game category and the current selected
 * count.
 */
package app.lineup

import android.view.View

import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import app.base2.BaseActivity as BaseAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

class PlayerRowClickHandler(private val fragment: SelectTeamPostLineupsFragment) :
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
                // The slot check applies only to unselected players whose role is not in the
                // returned list. The other players always toggle.
                if (roles.any { it.roleName == fragment.playerRole } || model.isPlayerSelected) {
                    SelectTeamPostLineupsFragment.togglePlayerSelection(model, fragment)
                } else if (remainingToFill > 0) {
                    val remainingTotal = fragment.teamRules.totalPlayers - selectedCount
                    // An error is shown when free slots are equal to or fewer than the roles'
                    // remaining need. For example, 11 total with 7 selected leaves 4, so a
                    // remainingToFill of 4 blocks the pick and 3 allows it.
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
