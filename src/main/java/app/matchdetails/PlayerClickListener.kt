/*
 * Opens the player info screen when a player row in PlayerStatsFragment is tapped, passing the
 * fragment's player list, match and the tapped position.
 */
package app.matchdetails

import android.view.View
import app.base2.BaseActivity
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.main.dashboard.matchdetails.activity.PlayerInfoAct

internal class PlayerClickListener(private val fragment: PlayerStatsFragment) : (View, MyTeamPlayerModel, Int) -> Unit {
    override fun invoke(view: View, myTeamPlayerModel: MyTeamPlayerModel, position: Int) {
        when (view.id) {
            // Only taps on these two views react, and a null contestId is sent as an empty string.
            R.id.horizontal_scroll_child, R.id.ll_main -> {
                PlayerInfoAct.Navigator.start(fragment.requireActivity() as BaseActivity, fragment.players, fragment.matchModel, fragment.contestId
                        ?: "", position, true)
            }
        }
    }
}
