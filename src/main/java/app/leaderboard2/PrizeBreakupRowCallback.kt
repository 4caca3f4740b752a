package app.leaderboard2

import android.view.View
import com.tornera.fantasy.api.model.leaderboard.response.PrizeBreakup

/**
 * The tap on a prize row of the series prize breakup (its root view): the rows only show the
 * prizes, so the tap does nothing.
 */
object PrizeBreakupRowCallback : (View, PrizeBreakup, Int) -> Unit {
    override fun invoke(view: View, prize: PrizeBreakup, position: Int) = Unit
}
