package app.observers

import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.matchdetails.ContestListFragment
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.MatchStatus

/**
 * Runs a screen's setup each time the observed state changes; [kind] picks the screen and must
 * match the owner's type (4: the contest list, which builds its two adapters and loads the
 * contests for a logged-in user, as the shared LiveDataObserver does for its contest screen).
 */
class FragmentObserver(private val owner: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (kind) {
            4 -> with(owner as ContestListFragment) {
                val swipe = findCachedViewById(R.id.swipe_contest_list) as SwipeRefreshLayout?
                if (getPrefs().isLoggedIn()) {
                    // Pull-to-refresh stays off while the match is live.
                    swipe?.isEnabled = matchModel.matchStatus != MatchStatus.Live
                    sortedAdapter = createContestAdapter(leagues, false)
                    popularAdapter = createContestAdapter(leagues, true)
                    setupSortOptions()
                    (findCachedViewById(R.id.rv_contests) as RecyclerView).adapter = popularAdapter
                    loadLeagues()
                    (findCachedViewById(R.id.btn_filter) as TextView).visibility = View.VISIBLE
                } else {
                    swipe?.isEnabled = false
                    (findCachedViewById(R.id.btn_filter) as TextView).visibility = View.GONE
                }
            }
        }
    }
}
