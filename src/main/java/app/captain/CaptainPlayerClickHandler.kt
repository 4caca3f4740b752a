/*
 * Handles taps inside a captain-picker row. The profile image opens the player info screen for
 * that one player. The captain and vice-captain buttons store the chosen id on the owning
 * SelectCaptainFragment, update its header labels and the flags on its selectedPlayers, then
 * refresh the sticky list. The fragment's activity and view must exist when a click arrives.
 */
package app.captain

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseActivity
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct
import app.util.FormatUtils

/** Handles clicks on a player's profile, captain and vice-captain views. */
internal class CaptainPlayerClickHandler(
    private val fragment: SelectCaptainFragment,
) : (View, MyTeamPlayerModel, Int) -> Unit {
    /**
     * Picks the branch from the tapped view's id; taps on any other view do nothing.
     */
    override fun invoke(view: View, item: MyTeamPlayerModel, pos: Int) {
        when (view.id) {
            R.id.iv_player_profile -> {
                val activity = fragment.requireActivity() as BaseActivity
                val playerList: ArrayList<MyTeamPlayerModel> = arrayListOf(item)
                val match = fragment.matchModel
                PlayerInfoAct.Navigator.start(
                    activity,
                    playerList, match,
                    fragment.contestId, 0,
                    true,
                )
            }
            R.id.tv_select_captain -> {
                fragment.captainId = item.playerId
                fragment.requireView().findViewById<TextView>(R.id.tv_captain_text).text = FormatUtils.format(item.playerName)
                // One player cannot hold both roles, so choosing the current vice-captain as
                // captain resets the vice-captain label and clears its id.
                if (fragment.viceCaptainId == item.playerId) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_vice_captain_text).text = "Vice Captain"
                    fragment.viceCaptainId = null
                }
                // Sets captain to 1 only on the chosen player and 0 on every other player, and the
                // chosen player also loses vice-captain; if the item's player id is null, no flags
                // change.
                fragment.selectedPlayers.forEach { p ->
                    item.playerId?.let { if (p.playerId == it) { p.captain = 1; p.viceCaptain = 0 } else p.captain = 0 }
                }
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_sticky_captain_v_captain).adapter?.notifyDataSetChanged()
            }
            R.id.tv_select_v_captain -> {
                fragment.viceCaptainId = item.playerId
                fragment.requireView().findViewById<TextView>(R.id.tv_vice_captain_text).text = FormatUtils.format(item.playerName)
                if (fragment.captainId == item.playerId) {
                    fragment.requireView().findViewById<TextView>(R.id.tv_captain_text).text = "Captain"
                    fragment.captainId = null
                }
                // Same as the captain branch with the roles swapped.
                fragment.selectedPlayers.forEach { p ->
                    item.playerId?.let { if (p.playerId == it) { p.viceCaptain = 1; p.captain = 0 } else p.viceCaptain = 0 }
                }
                fragment.requireView().findViewById<RecyclerView>(R.id.rv_sticky_captain_v_captain).adapter?.notifyDataSetChanged()
            }
        }
    }
}
