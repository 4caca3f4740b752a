/*
 * A leaderboard detail screen that fills a RecyclerView of series ranks and keeps two pinned
 * copies of the row layout, one above and one below the list, for the user's own rank.
 * onViewCreated hands the host's series to the Koin view model, sets up the adapter and subscribes
 * eight LiveData streams through observer objects that call back into this fragment. Scroll logic
 * in updateStickyVisibility decides which pinned row shows, using showStickyBottom,
 * hideStickyBottom and hideStickyTop. View lookups go through an id-keyed cache that must be
 * emptied when the view is destroyed.
 */
package app.leaderboard2

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.ListAdapter
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardRank
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries
import com.tornera.fantasy.api.model.leaderboard.response.User
import com.tornera.fantasy.helper.custom.CircularImageView
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct
import app.image.ImageLoader
import belvitra.LeaderboardViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import app.util.FormatUtils

/**
 * Holds no list data itself; rows and pinned views are filled from the view model's LiveData
 * through the observer objects and binders it passes itself to.
 */
class BelviTraFragment : BaseFragment2() {

    /**
     * Also returned as the cache key, so every instance of this fragment reports the same key.
     */
    val TAG = BelviTraFragment::class.java.simpleName
    override fun getScreenName(): String? = null
    override fun getLayoutId(): Int = R.layout.frag_series_leaderboard

    /**
     * Created on first access under a lock, so onViewCreated and any observer callback get the
     * same view model instance.
     */
    val leaderboardViewModel: LeaderboardViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, LeaderboardViewModel::class, null)
    }
    private val ranksObserver = LeaderboardDataObserver(this, 0)
    private val stateObserver = LeaderboardStateObserver(this, 0)

    private val userRankObserver = LeaderboardObserver2(this, 0)

    private val eventObserver = LeaderboardDataObserver(this, 1)

    private val pinnedObserver = LeaderboardStateObserver(this, 1)

    private val selectedObserver = LeaderboardObserver2(this, 1)

    override fun initTasks() {}

    /**
     * Order matters: the series is copied into the view model before the adapter reads series2 and
     * before any observer is subscribed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (activity as LeaderboardDetailAct).series?.let {
            // Only a non-null series from the host replaces the view model's; the cast throws
            // ClassCastException if any activity other than LeaderboardDetailAct hosts this
            // fragment.
            leaderboardViewModel.series = it
        }

        (findCachedView(R.id.rv_leaderboard) as RecyclerView).adapter =
            ListAdapter(
                R.layout.row_series_leaderboard,
                leaderboardViewModel.series2.value,
                LeaderboardRankBinder(this)
            )

        // Every subscription uses viewLifecycleOwner, so callbacks stop when the view is
        // destroyed, the same point at which the view cache is cleared.
        leaderboardViewModel.liveData1.observe(viewLifecycleOwner, stateObserver)
        leaderboardViewModel.event.observe(viewLifecycleOwner, eventObserver)
        leaderboardViewModel.series2.observe(viewLifecycleOwner, ranksObserver)
        leaderboardViewModel.userRank.observe(viewLifecycleOwner, userRankObserver)
        leaderboardViewModel.selected.observe(viewLifecycleOwner, selectedObserver)
        leaderboardViewModel.selected2.observe(viewLifecycleOwner, LeaderboardStateObserver(this, 2))
        leaderboardViewModel.liveData2.observe(viewLifecycleOwner, pinnedObserver)
        leaderboardViewModel.liveData3.observe(viewLifecycleOwner, LeaderboardObserver2(this, 2))

        val inflater = layoutInflater
        // Both pinned rows are inflated with their container as parent only for layout params
        // (attachToRoot false) and attached explicitly below.
        val stickyTopView =
            inflater.inflate(
                R.layout.row_series_leaderboard,
                findCachedView(R.id.sticky_element_top) as LinearLayout?,
                false
            )
        val stickyBottomView =
            inflater.inflate(
                R.layout.row_series_leaderboard,
                findCachedView(R.id.sticky_element_bottom) as LinearLayout?,
                false
            )

        (findCachedView(R.id.sticky_element_top) as LinearLayout).apply {
            // Clearing first leaves each container holding exactly the one inflated row, whatever
            // the layout declared inside it.
            removeAllViews()
            addView(stickyTopView)
        }

        (findCachedView(R.id.sticky_element_bottom) as LinearLayout).apply {
            removeAllViews()
            addView(stickyBottomView)
        }

        findCachedView(R.id.rv_leaderboard)?.let {
            // Posting defers the task until the list has been attached and laid out, instead of
            // running it during onViewCreated.
            it.post(LeaderboardPostTask(this, 0))
        }
    }

    /**
     * Drops cached views so lookups after a view re-creation hit the new hierarchy.
     */
    override fun clearCache() {
        cache.clear()
    }

    override fun getCacheKey(): String {
        return TAG
    }

    /**
     * Maps a view id to the View found for it in the current view hierarchy; filled lazily by
     * findCachedView.
     */
    private val cache = mutableMapOf<Int, View>()

    /**
     * Returns the cached view if present, else searches the fragment's view; a null result (no
     * view yet, or unknown id) is not cached, so a later call tries again.
     */
    fun findCachedView(viewId: Int): View? {
        return cache[viewId] ?: view?.findViewById<View?>(viewId)?.also { cachedView ->
            cache[viewId] = cachedView
        }
    }

    /** The same lookup under the name the screen's observers use. */
    fun findCachedViewById(viewId: Int): View? = findCachedView(viewId)

    /** Brings the user's own row into the rank list's view once the ranks have loaded. */
    fun scrollToUserRank(position: Int) {
        // Negative positions, such as -1 for a user with no row, are ignored rather than scrolled
        // to.
        if (position >= 0) (findCachedView(R.id.rv_leaderboard) as RecyclerView).scrollToPosition(position)
    }

    companion object {

        /**
         * Fills a winner card from one rank: profile image with an initial fallback, name, winning
         * info, score and a medal badge.
         */
        @JvmStatic
        fun bindWinnerSection(view: View, rank: LeaderboardRank) {
            val userInfo = rank?.user

            view.findViewById<CircularImageView>(R.id.iv_winner_profile_pic).apply {
                ImageLoader.loadProfileImage(
                    this,
                    userInfo?.getProfilePic(),
                    view.findViewById<TextView>(R.id.tv_player_initial),
                    userInfo?.username ?: ""
                )
            }

            view.findViewById<TextView>(R.id.tv_winner_name).apply {
                text = if (userInfo?.username != null) userInfo.username else ""
            }

            // An empty winning string hides the field; a non-empty one only sets the text and
            // leaves visibility as the layout has it.
            if (rank.sWinningInfo.isEmpty())
                view.findViewById<TextView>(R.id.tv_winning_info).apply { visibility = View.GONE }
            else view.findViewById<TextView>(R.id.tv_winning_info).apply { text = rank.sWinningInfo }

            view.findViewById<TextView>(R.id.tv_winner_points).apply {
                text = rank.userScore
            }

            // Only ranks 1 to 3 set a badge; any other rank leaves the badge view's visibility and
            // image as they were.
            when (rank.userRank) {
                1 -> {
                    view.findViewById<ImageView>(R.id.iv_winner_rank_badge)
                        .apply {
                            visibility = View.VISIBLE
                            setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_1st_rank_leaderboard
                                )
                            )
                        }
                }
                2 -> {
                    view.findViewById<ImageView>(R.id.iv_winner_rank_badge)
                        .apply {
                            visibility = View.VISIBLE
                            setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_2nd_rank_leaderboard
                                )
                            )
                        }
                }
                3 -> {
                    view.findViewById<ImageView>(R.id.iv_winner_rank_badge)
                        .apply {
                            visibility = View.VISIBLE
                            setImageDrawable(
                                ContextCompat.getDrawable(
                                    context,
                                    R.drawable.ic_3rd_rank_leaderboard
                                )
                            )
                        }
                }
            }
        }
    }

    /**
     * The view hierarchy is gone at this point, so cached references would point at dead views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

    override fun onResume() {
        super.onResume()
    }


    /**
     * Also zeroes the list's padding on all four sides while the bottom row is hidden.
     */
    fun hideStickyBottom() {
        (findCachedView(R.id.sticky_element_bottom) as LinearLayout).setVisibility(View.GONE)
        (findCachedView(R.id.rv_leaderboard) as RecyclerView).setPadding(0, 0, 0, 0)
    }

    /**
     * Shows the bottom pinned row, optionally animated by a task posted to run after layout.
     */
    fun showStickyBottom(animate: Boolean) {
        // Only an explicit true suppresses the bottom row; null or false lets it show.
        if(leaderboardViewModel.liveData3.value==true){
            return
        }
        val bottomLayout =
            findCachedView(R.id.sticky_element_bottom) as LinearLayout

        // Returning when already visible keeps repeated scroll callbacks from re-posting the
        // animation.
        if (bottomLayout.getVisibility() == View.VISIBLE) return
        bottomLayout.setVisibility(View.VISIBLE)
        if (animate) {
            (findCachedView(R.id.sticky_element_bottom) as LinearLayout).post(LeaderboardPostTask(this, 1))
        }
    }

    /**
     * Chooses the pinned row from where the given position lies against the fully visible range.
     * Example with items 5 to 12 fully visible: 3 or 5 shows the top row, 8 hides both, 12 shows
     * the bottom without animation, 15 shows it animated.
     */
    fun updateStickyVisibility(firstVisibleItem: Int) {

        // A negative position has no row in the list, so the bottom pinned row is shown animated.
        if (firstVisibleItem < 0) {
            showStickyBottom(true)
            return
        }

        val layoutManager =
            (findCachedView(R.id.rv_leaderboard) as RecyclerView).layoutManager
        // Requires a LinearLayoutManager on the list; any other manager makes this cast throw.
        val linearLayoutManager = layoutManager as LinearLayoutManager
        val firstCompletelyVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
        // If no item is fully visible both positions are -1, so any position of 0 or more falls to
        // the bottom branch.
        if (firstVisibleItem <= firstCompletelyVisible) {
            if(leaderboardViewModel.liveData3.value!=true) {
                (findCachedView(R.id.sticky_element_top) as LinearLayout).setVisibility(View.VISIBLE)
            }
            hideStickyBottom()
        } else if (firstVisibleItem >= lastCompletelyVisible) {
            // Equality means the item sits on the last fully visible slot, so the row appears
            // without animation.
            if (firstVisibleItem == lastCompletelyVisible) {
                showStickyBottom(false)
            } else {
                showStickyBottom(true)
            }
            hideStickyTop()
        } else {
            hideStickyTop()
            hideStickyBottom()
        }
    }

    fun hideStickyTop() {
        (findCachedView(R.id.sticky_element_top) as LinearLayout).visibility = View.GONE
    }

    /**
     * Binds a row layout as the user's own highlighted rank: avatar, name, points and winnings
     * hidden when null or empty, and a medal or text rank.
     */
    fun bindMyRank(layout: LinearLayout, rank: LeaderboardRank) {
        val imgUser = layout.findViewById<CircularImageView>(R.id.img_user)
        val tvInitial = layout.findViewById<TextView>(R.id.tv_player_initial)
        val tvName = layout.findViewById<TextView>(R.id.tv_name)
        val tvPoints = layout.findViewById<TextView>(R.id.tv_points)
        val tvWinning = layout.findViewById<TextView>(R.id.tv_winning_info)
        val parentLayout = layout.findViewById<LinearLayout>(R.id.ll_main)
        val divider = layout.findViewById<View>(R.id.divider)

        val icRank = layout.findViewById<ImageView>(R.id.iv_rank)
        val tvRank = layout.findViewById<TextView>(R.id.tv_rank)

        ImageLoader.loadProfileImage(
            imgUser,
            rank.user?.profilePic,
            tvInitial,
            rank.user?.username ?: ""
        )

        tvName.text = rank.user?.username

        if (rank.userScore.isNullOrEmpty())
            tvPoints.visibility = View.GONE
        else tvPoints.apply { visibility = View.VISIBLE; text = "${rank.userScore}" }

        if (rank.sWinningInfo.isNullOrEmpty())
            tvWinning.visibility = View.GONE
        else
            tvWinning.apply { visibility = View.VISIBLE; text = rank.sWinningInfo }

        // Selected state plus the my-rank background mark the row; the divider is hidden on it.
        parentLayout.isSelected = true
        parentLayout.setBackgroundResource(R.drawable.bg_my_rank_leader_board)
        divider.visibility = View.GONE
        // A rank of 0 is treated as no rank
        val userRank =
            if (rank.userRank != null && rank.userRank == 0) null else rank.userRank

        // A medal replaces the number only while selected2 is not -1; an unset (null) selected2
        // also allows the medal.
        if (userRank == 1 && leaderboardViewModel.selected2.value != -1) {
            tvRank.visibility = View.GONE
            icRank.visibility = View.VISIBLE
            icRank.setImageDrawable(
                ContextCompat.getDrawable(layout.context, R.drawable.ic_1st_rank_leaderboard)
            )
        } else if (userRank == 2 && leaderboardViewModel.selected2.value != -1) {
            tvRank.visibility = View.GONE
            icRank.visibility = View.VISIBLE
            icRank.setImageDrawable(
                ContextCompat.getDrawable(layout.context, R.drawable.ic_2nd_rank_leaderboard)
            )
        } else if (userRank == 3 && leaderboardViewModel.selected2.value != -1) {
            tvRank.visibility = View.GONE
            icRank.visibility = View.VISIBLE
            icRank.setImageDrawable(
                ContextCompat.getDrawable(layout.context, R.drawable.ic_3rd_rank_leaderboard)
            )
        } else {
            // INVISIBLE rather than GONE keeps the icon's space so the text rank stays aligned.
            icRank.visibility = View.INVISIBLE
            tvRank.visibility = View.VISIBLE
            // Gives the hash string, a space and the rank, e.g. rank 7 yields hash string + " 7";
            // with no rank only the dash string is shown.
            tvRank.text =
                layout.context.getString(if (userRank != null) R.string.hash else R.string.dash) + (if (userRank == null) "" else " $userRank")
            // The words passed come from the raw userRank, so a rank of 0 passes "0" even though
            // the text shows only the dash.
            FormatUtils.highlightWords(
                tvRank,
                listOf(
                    rank.userRank?.toString() ?: "",
                    layout.context.getString(R.string.dash)
                ),
                false,
                R.color.text_color_black_light
            )

        }

    }
}
