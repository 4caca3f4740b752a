/*
 * Handles taps on one player entry on the lineup screen of SelectTeamPostLineupsFragment and
 * branches on the id of the view that was tapped. A tap on the main area gets a list of roles and
 * a remaining count from the fragment. It then either toggles the player's selection or shows an
 * error message instead. A tap on the profile image opens the player info screen for a result. All
 * state is read from the fragment and its CreateTeamsAct host, so the fragment must be attached to
 * that activity when a tap arrives.
 */
package app.lineup

import android.view.View

import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import app.base2.BaseActivity as BaseAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

class PlayerCardClickHandler(private val fragment: SelectTeamPostLineupsFragment) :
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
                // An already-selected player, or one whose screen role appears in the returned
                // list, always goes straight to the toggle.
                if (roles.any { it.roleName == fragment.playerRole } || model.isPlayerSelected) {
                    SelectTeamPostLineupsFragment.togglePlayerSelection(model, fragment)
                } else if (remainingToFill > 0) {
                    val remainingTotal = fragment.teamRules.totalPlayers - selectedCount
                    // Blocks the pick once the free slots no longer exceed the count still owed:
                    // with 11 total and 8 selected, 3 slots remain, so a remainingToFill of 3
                    // blocks and 2 lets the pick through.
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
