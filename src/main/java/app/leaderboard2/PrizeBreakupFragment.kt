/*
 * Shows a series' prize breakup in one of three layouts, chosen by list size. Two or more entries
 * fill a RecyclerView through ListAdapter. One entry fills a standalone card, and no entries show
 * the empty layout. Data comes from the host activity's series, and views are looked up once into
 * viewCache.
 */
package app.leaderboard2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.RankType
import com.tornera.fantasy.api.model.leaderboard.response.PrizeBreakup
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct
import app.base2.BaseFragment2 as BaseFrag
import app.base2.ListAdapter
import app.main.BaseUrlHolder

class PrizeBreakupFragment :BaseFrag(){

    /**
     * Refilled from the series on each initTasks; if the series is null, it keeps its previous
     * contents.
     */
    val prizeList: ArrayList<PrizeBreakup> = ArrayList()
    override fun getLayoutId(): Int = R.layout.frag_prize_breakup_leaderboard
    override fun getScreenName(): String? = null

    private val viewCache = mutableMapOf<Int, View?>()
    val logTag: String = PrizeBreakupFragment::class.java.simpleName

    override fun initTasks() {
        val series = (activity as LeaderboardDetailAct).series
        series?.let {
            prizeList.clear()
            prizeList.addAll(it.prizeBreakupList ?: emptyList())
        }
        // With two or more entries, the single-item card is hidden and the list is shown.
        if (prizeList.size > 1) {
            (getCachedView(R.id.single_item_layout) as ConstraintLayout).visibility = View.GONE
            (getCachedView(R.id.non_empty_layout) as LinearLayout).visibility = View.VISIBLE
            val adapter = ListAdapter<PrizeBreakup>(R.layout.row_prize_breakup_leaderboard, prizeList,
                PrizeBreakupBinder(this), R.id.root, PrizeBreakupRowCallback)
            (getCachedView(R.id.rv_prize_breakup) as RecyclerView).adapter = adapter
        }
        if (prizeList.size == 1) {
            (getCachedView(R.id.single_item_layout) as ConstraintLayout).visibility = View.VISIBLE
            (getCachedView(R.id.non_empty_layout) as LinearLayout).visibility = View.GONE
            val prize = prizeList[0]
            (getCachedView(R.id.tv_rank) as TextView).text = prize.rank
            (getCachedView(R.id.tv_wins) as TextView).text = prize.prize ?: ""
            // For the Extra rank type, the gadget image loads from the media base URL plus its
            // path, and the gadget info replaces the prize text.
            if (prize.rankType == RankType.Extra) {
                Glide.with(requireContext()).load(BaseUrlHolder.mediaBaseUrl + prize.gadgetImage).into(getCachedView(
                    R.id.img_prophy
                ) as ImageView)
                (getCachedView(R.id.tv_wins) as TextView).text = prize.gadgetInfo ?: ""
            }
        }
        // Only the empty layout is changed; the other two layouts keep the visibility set in the
        // layout file.
        if (prizeList.isEmpty()) {
            getCachedView(R.id.empty_layout)!!.visibility = View.VISIBLE
        }
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getCacheKey(): String = logTag

    /**
     * Only views that are found get cached; the cache is cleared in onDestroyView.
     */
    fun getCachedView(id: Int): View? {
        if (!viewCache.containsKey(id)) {
            val view = view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view

            }
        }
        return viewCache[id]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }
}
