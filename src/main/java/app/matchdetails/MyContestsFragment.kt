/*
 * Shows the contests the user has joined for one match, with win banners and an empty state, and
 * keeps that list current. Two responses feed it through MatchDetailPresenter: the teams response
 * (ResMyTeam) in onMyTeam, which fills myTeams and attaches a row adapter over the shared leagues
 * list, and request 28 in onMatchDetailLoaded, which refills leagues in place and redraws the
 * banners. onRefresh, edit results and EventBus join or category events re-run those requests. A
 * ResumeTimer is restarted after each load while the match is Live and on some resumes. At most
 * one contest card is expanded at a time, tracked by expandedView, and views come from a per-view
 * cache that onDestroyView clears.
 */
package app.matchdetails

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.callbacks2.LiveDataObserver
import app.contest.privateleague.MatchDetailPresenter
import app.decoration.DividerItemDecoration
import app.util.formatDecimal
import app.game.BooleanFlags
import app.game.TimeConstants
import app.leaderboard.ContestDetailFragment
import app.leaderboard.LeaderboardFragment
import network.ApiCaller as RequestHelper
import app.matchdetails.ClickDispatcher2 as NoDataClickListener
import app.ui.form.NavigationState
import com.facebook.shimmer.ShimmerFrameLayout
import com.fantasy.sg11.R
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.LeaguesModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel
import com.tornera.fantasy.api.model.match_details.response.ResCreateTeam
import com.tornera.fantasy.api.model.match_details.response.ResHeadToHeadStats
import com.tornera.fantasy.api.model.match_details.response.ResJoinLeague
import com.tornera.fantasy.api.model.match_details.response.ResJoinedMatchPlayers
import com.tornera.fantasy.api.model.match_details.response.ResMatchDetail
import com.tornera.fantasy.api.model.match_details.response.ResPlayerInfo
import com.tornera.fantasy.api.model.match_details.response.ResPlayerScore
import com.tornera.fantasy.api.model.match_details.response.ResPlayerStats
import com.tornera.fantasy.api.model.match_details.response.ResRecentResultsStats
import com.tornera.fantasy.api.model.match_details.response.ResSeasonPoints
import com.tornera.fantasy.api.model.match_details.response.ResTeamPlayers
import com.tornera.fantasy.api.model.match_details.response.ResVenueStats
import com.tornera.fantasy.api.service.MatchDetailModule
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Call

/**
 * Is passed to its own MatchDetailPresenter as the callback target, and many callbacks here have
 * empty bodies that ignore their response.
 */
class MyContestsFragment : BaseFragment2(), MatchDetailCallbacks, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read on first use from argument "14"; requireArguments throws when there are no arguments,
     * and the cast throws if the value is not a MatchModel.
     */
    private val matchModel: MatchModel by lazy { requireArguments().getSerializable("14") as MatchModel }

    private val session = System.currentTimeMillis()

    val match: MatchModel
        get() = matchModel

    /**
     * Set in initTasks from argument "15", or empty when that key is missing.
     */
    private lateinit var gameCategory: String

    // Backing field for lazy caching
    private val cachedViews = mutableMapOf<Int, View>()
    /**
     * Created in initTasks with this fragment as its callback; fetchMyLeagues also uses its
     * apiClient.
     */
    private lateinit var matchDetailModel: MatchDetailPresenter

    private lateinit var contestDetailFragment: ContestDetailFragment
    /**
     * Only one timer is kept: each start cancels the previous one, and onPause, onRefresh and some
     * bus events cancel it.
     */
    private var liveTimer: CountDownTimer? = null
    @JvmField var minPrice: Double? = null
    @JvmField var maxPrice: Double? = null

    /**
     * The card whose team panel is open, or null; expandTeamDetail sets it and collapseTeamDetail
     * clears it, so at most one panel stays open.
     */
    private var expandedView: View? = null
    /**
     * Built on first access, which calls requireActivity, so the first access must happen while
     * the fragment is attached.
     */
    val spacingDecoration by lazy {
        DividerItemDecoration(requireActivity(), resources.getDimensionPixelSize(R.dimen._6sdp))
    }

    private val className = MyContestsFragment::class.java.simpleName


    /**
     * While true, fetchMyLeagues swaps the list for the shimmer during loading; onMatchDetail sets
     * it back to true after each load.
     */
    @JvmField var needsReload = true
    /**
     * The same list object is given to the adapter in onMyTeam, and onMatchDetail and bus events
     * change it in place before notifyDataSetChanged.
     */
    @JvmField val leagues = ArrayList<LeaguesModel>()
    @JvmField val myTeams = ArrayList<MyTeamModel>()

    /**
     * BINDING HELPERS
     */
    fun bindCaptainNames(view: View, myTeamModel: MyTeamModel) {
        // Uses the first player flagged captain == 1; when none is found the TextView keeps its
        // current text, and the vice-captain lookup below works the same way.
        myTeamModel.playerList.find { it.captain == 1 }?.let {
            view.findViewById<TextView>(R.id.tv_captain_name).text = it.playerName
        }
        myTeamModel.playerList.find { it.viceCaptain == 1 }?.let {
            view.findViewById<TextView>(R.id.tv_vice_captain_name).text = it.playerName
        }
        // Example: a team named T1 shows as "Team (T1)".
        view.findViewById<TextView>(R.id.tv_expanded_team_name).text = "Team (${myTeamModel.teamName})"
    }

    override fun getLayoutId() = R.layout.frag_my_contests

    override fun initTasks() {
        // Must run before fetchMatchDetail, which reads gameCategory through getGameCategory.
        arguments?.let { gameCategory = it.getString("15", "") }

        matchDetailModel = MatchDetailPresenter(this)
        fetchMatchDetail()

        // The empty-state button gets its listener once here; updateEmptyState only changes its
        // text, tag and visibility.
        findViewCached<View>(R.id.layout_do_login).findViewById<TextView>(R.id.btn_no_data_view)
            .setOnClickListener(NoDataClickListener(this, 0))

        findViewCached<SwipeRefreshLayout?>(R.id.swipe_my_contest)?.setOnRefreshListener(this)

        // Bound to viewLifecycleOwner, so observation stops when the view is destroyed.
        preferences.visible.observe(viewLifecycleOwner, LiveDataObserver(this, 5))
    }

    override fun onMyTeam(response: ResMyTeam) {
        // Replaces the team list rather than appending, so a repeated response does not duplicate
        // teams.
        myTeams.clear()
        myTeams.addAll(response.teamList ?: emptyList())
        // A new adapter is built on every teams response, bound to the leagues list, and clicks on
        // the root, join button and share icon go to LeagueItemClickHandler.
        val adapter =
            ListAdapter<LeaguesModel>(
                R.layout.row_contest_list,
                leagues,
                // BINDING LOGIC
                LeagueCardBinder(this),
                // CLICK LOGIC
                listOf(
                    R.id.root,
                    R.id.btn_join_leagues,
                    R.id.iv_share_private_league
                ),
                LeagueItemClickHandler(this), null, 0
            )

        findViewCached<RecyclerView>(R.id.rv_my_contests).adapter = adapter
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {

    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {

    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
        // Unless the flag allows all contests, only free contests stay: a price that is null or
        // 0.0. Example: prices 0.0, null and 25.0 keep the first two.
        if (!BooleanFlags.SHOW_ALL_CONTEST_FOR_COMPLETED_LIVE_MATCH) {
            resMatchDetail.leagueList = resMatchDetail.leagueList?.filter {
                (it.price ?: 0.0) == 0.0
            }?.toCollection(ArrayList<LeaguesModel>())
        }
        // Refilled in place so the list object the adapter holds stays the same.
        leagues.clear()
        resMatchDetail.leagueList?.let { leagues.addAll(it) }

        // Count the won teams across all contests
        val winning = leagues.sumOf { contest ->
            contest.contestAffiliatedTeams?.count { it.isWon } ?: 0
        }

        // Example: contests with 2 and 1 won teams give winning = 3; this row then shows only for
        // Completed or InReview, while the text below shows for any status except Live.
        findViewCached<LinearLayout>(R.id.ll_winning).visibility =
            if (winning > 0 && (match.matchStatus == MatchStatus.Completed ||  match.matchStatus == MatchStatus.InReview)) View.VISIBLE else View.GONE

        findViewCached<TextView>(R.id.congo_text_tv_1).apply {
            visibility = if (winning > 0 && match.matchStatus != MatchStatus.Live) View.VISIBLE else View.GONE
            text = getString(R.string.congratulation_you_have_won_in_contest, winning)
        }

        // The breakdown needs both the multiple-prize flag and Completed; each gadget, amount and
        // bonus part is made visible only when its own flag is set, and the single amount line is
        // hidden. Every other case shows the single amount line with winAmount at two decimals.
        if (match.isWonMultiplePrize && match.matchStatus==MatchStatus.Completed) {
            findViewCached<LinearLayoutCompat>(R.id.layout_multiple_win_contest).visibility = View.VISIBLE

            if (match.isWonGadgets) {
                findViewCached<TextView>(R.id.tv_won_gadgets_contest).apply {
                    visibility = View.VISIBLE
                    // Only the first gadget's text is shown; it is null when the list is empty or
                    // absent.
                    text = match.winGadgetList?.firstOrNull()?.gadgetInfo
                }
            }
            if (match.isWonAmount) {
                findViewCached<TextView>(R.id.iv_plus_contest).visibility = View.VISIBLE
                findViewCached<TextView>(R.id.tv_won_multiple_amount_contest).apply {
                    visibility = View.VISIBLE
                    text = match.winAmount?.formatDecimal(2, 2)
                }
            }
            if (match.isWonBonus) {
                findViewCached<TextView>(R.id.iv_plus_1_contest).visibility = View.VISIBLE
                findViewCached<TextView>(R.id.tv_won_bonus_contest).apply {
                    visibility = View.VISIBLE
                    text = match.winBonus?.formatDecimal(2, 2)
                }
            }
            findViewCached<TextView>(R.id.tv_winning_contest_amount).visibility = View.GONE
        } else {
            findViewCached<LinearLayoutCompat>(R.id.layout_multiple_win_contest).visibility = View.GONE
            findViewCached<TextView>(R.id.tv_winning_contest_amount).apply {
                visibility = View.VISIBLE
                text = getString(R.string.contest_win_amount, match.winAmount?.formatDecimal(2, 2))
            }
        }


        // A Live match restarts the ResumeTimer on every load, and the earlier timer is cancelled
        // first so two never run at once.
        if(match.matchStatus == MatchStatus.Live){
            liveTimer?.cancel()
            liveTimer = ResumeTimer(this, TimeConstants.shortTimeoutMillis).start()
        }

        // Uses adapter?. because the RecyclerView has no adapter until onMyTeam has run.
        findViewCached<RecyclerView?>(R.id.rv_my_contests)?.adapter?.notifyDataSetChanged()
        updateEmptyState()
        needsReload = true

        // Ends both loading indicators and reveals the list, whichever one the load started with.
        findViewCached<SwipeRefreshLayout?>(R.id.swipe_my_contest)?.isRefreshing = false
        findViewCached<ShimmerFrameLayout>(R.id.shimmer_contests).visibility = View.GONE
        findViewCached<RecyclerView>(R.id.rv_my_contests).visibility = View.VISIBLE
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {

    }

    override fun onRefresh() {
        // Collapses any open panel so that a reload starts with every card closed.
        expandedView?.let { collapseTeamDetail(it) }
        expandedView = null

        // Cancelled here; onMatchDetail starts it again if the match is still Live.
        liveTimer?.cancel()
        // The pull spinner stops at once, and fetchMyLeagues shows the shimmer instead while
        // needsReload is set.
        findViewCached<SwipeRefreshLayout?>(R.id.swipe_my_contest)?.isRefreshing = false

        // Reset UI
        findViewCached<View?>(R.id.layout_do_login)?.visibility = View.GONE
        // Only the contests reload here; teams come from fetchMatchDetail, which callers such as
        // onActivityResult run separately.
        fetchMyLeagues()
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {

    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {

    }

    /**
     * Animates the panel's height from its current value to 0 over 150 ms and sets it GONE only at
     * the end, so the row shrinks instead of jumping.
     */
    fun collapseTeamDetail(cardView: View) {
        val expandedLayout = cardView.findViewById<ConstraintLayout>(R.id.cl_team_detail_expanded)
        // Cleared first so that expandTeamDetail can collapse the old card through this method and
        // then record the new one.
        expandedView = null
        val anim = ValueAnimator.ofInt(expandedLayout.height, 0).apply {
            duration = 150
            addUpdateListener {
                expandedLayout.layoutParams.height = (it.animatedValue as Int)
                expandedLayout.requestLayout()
            }

            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animator: android.animation.Animator) {}
                override fun onAnimationEnd(animator: android.animation.Animator) {
                    expandedLayout.visibility = View.GONE
                }

                override fun onAnimationCancel(animator: android.animation.Animator) {}
                override fun onAnimationRepeat(animator: android.animation.Animator) {}
            })
        }
        anim.start()


        // context?.let gives a null drawable when the fragment is detached.
        cardView.findViewById<ImageView>(R.id.iv_expandable_button)
            .setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_expandable_arrow_down
                    )
                }
            )
    }

    /**
     * Only one panel opens at a time, so any open card is collapsed first.
     */
    fun expandTeamDetail(cardView: View) {
        expandedView?.let { collapseTeamDetail(it) }
        val expandedLayout = cardView.findViewById<ConstraintLayout>(R.id.cl_team_detail_expanded)
        expandedLayout.visibility = View.VISIBLE

        // Measured at the parent's exact width with unbounded height to get the panel's natural
        // height before it grows. For example, a panel that lays out to 240 px animates from 0 to
        // 240 px in 150 ms.
        val parent = cardView.parent as View
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.EXACTLY)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        expandedLayout.measure(widthSpec, heightSpec)
        val targetHeight = expandedLayout.measuredHeight

        // Height is set to 0 before the animation starts, so the panel that was just made visible
        // does not draw at full size before the first frame.
        expandedLayout.layoutParams.height = 0
        expandedLayout.requestLayout()

        // After the animation the height stays a fixed pixel value rather than returning to
        // wrap_content.
        val anim = ValueAnimator.ofInt(0, targetHeight).apply {
            duration = 150
            addUpdateListener {
                expandedLayout.layoutParams.height = (it.animatedValue as Int)
                expandedLayout.requestLayout()
            }
        }
        anim.start()
        cardView.findViewById<ImageView>(R.id.iv_expandable_button)
            .setImageDrawable(
                context?.let {
                    ContextCompat.getDrawable(
                        it,
                        R.drawable.ic_expandable_arrow_up
                    )
                }
            )

        expandedView = cardView
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {

    }

    override fun onContestCount(itemCount: TeamContestCount?) {

    }

    override fun onMatch(data: MatchModel?) {

    }

    /**
     * Runs only when the match has an id, which is passed as promoCode to loadMyTeams.
     */
    private fun fetchMatchDetail() {
        match.matchId?.let {
            matchDetailModel.loadMyTeams(
                gameCategory = getGameCategory(),
                promoCode = it,
                clazz = MyContestsFragment::class.java
            )
        }

    }

    override fun onPlayerScore(resScore: ResPlayerScore) {

    }

    fun fetchMyLeagues() {
        // Shows the shimmer in place of the list while needsReload is set.
        if (needsReload) {
            findViewCached<RecyclerView>(R.id.rv_my_contests).visibility = View.GONE
            findViewCached<ShimmerFrameLayout>(R.id.shimmer_contests).visibility = View.VISIBLE
        }

        // Without a match id no request is sent and the current list stays as it is.
        match.matchId?.let {
            val apiClient = matchDetailModel.apiClient
            // The !! throws if the service module is null.
            val module: MatchDetailModule = apiClient.services.matchDetailModule!!
            val myLeagues: Call<ResMatchDetail> = module.getMyLeagues(it)
            RequestHelper.enqueue(matchDetailModel, 28, myLeagues, MyContestsFragment::class.java, myLeagues)
        }
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {

    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {

    }

    /**
     * Shows the empty-state layout only when no contest is left after the price filter in
     * onMatchDetail, and picks its texts by match status.
     */
    private fun updateEmptyState() {
        if (leagues.isEmpty()) {

            // Any status other than Upcoming offers upcoming matches instead of joining.
            if (match.matchStatus != MatchStatus.Upcoming) {
                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.tv_no_data_message).text =
                    getString(R.string.no_match_data)

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.btn_no_data_view).visibility =
                    View.VISIBLE

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.btn_no_data_view).text =
                    getString(R.string.view_upcoming_matches)

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.btn_no_data_view).setTag("NoDataMyContest")

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.tv_match_start).visibility =
                    View.VISIBLE

                // Example: InReview is not Live, so it shows the completed text.
                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.tv_match_start).text =
                    if (match.matchStatus == MatchStatus.Live) {
                        getString(R.string.this_match_is_live)
                    } else {
                        getString(R.string.this_match_is_completed)
                    }

            } else {
                // An Upcoming match invites the user to join a contest and hides the status line.
                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.tv_no_data_message).text =
                    getString(R.string.do_join_contest_description)

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.btn_no_data_view).text =
                    getString(R.string.do_join_contest_btn)
                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.btn_no_data_view).visibility =
                    View.VISIBLE

                findViewCached<View>(R.id.layout_do_login)
                    .findViewById<TextView>(R.id.tv_match_start).visibility = View.GONE
            }
            findViewCached<View>(R.id.layout_do_login).visibility = View.VISIBLE
        } else {
            findViewCached<View>(R.id.layout_do_login).visibility = View.GONE
        }
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}

    override fun onJsonResult(response: JsonObject) {

    }

    override fun onJsonPayload(pointSystem: JsonObject) {

    }

    /**
     * On the error path the message is shown, empty when null, and the shimmer and spinner are
     * cleared so the screen is not left loading; gameCategory is read again from argument "15".
     */
    override fun onStatus(status: Int, code: Int, message: String?) {
        arguments?.let { gameCategory = it.getString("15", "") }
        showErrorMessage(message ?: "")
        findViewCached<ShimmerFrameLayout?>(R.id.shimmer_contests)?.visibility = View.GONE
        findViewCached<RecyclerView?>(R.id.rv_my_contests)?.visibility = View.VISIBLE
        findViewCached<SwipeRefreshLayout?>(R.id.swipe_my_contest)?.isRefreshing = false
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {

    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {

    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {

    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {

    }

    override fun onLeaderboard(response: ResLeaderboard) {

    }

    override fun onSeasonPoints(response: ResSeasonPoints) {

    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
    }

    /**
     * Result 106 comes from editTeam. With RESULT_OK, both 106 and 126 reload teams through
     * fetchMatchDetail and contests through onRefresh; other codes or a cancel change nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            fetchMatchDetail()
            onRefresh()
        }

        if (requestCode == 126 && resultCode == Activity.RESULT_OK) {
            fetchMatchDetail()
            onRefresh() // to refresh my leagues
        }
    }

    /**
     * MAIN_ORDERED always queues delivery to the main thread, even when the event is posted from
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(data: NavigationState) {
        // Events are ignored unless needsInit holds and the user has an auth token.
        if (needsInit && viewModel.hasAuthToken()) {
            when (data) {
                is NavigationState.JoinSuccessState -> {
                    // Both fields must match for the in-place update; otherwise only the reload
                    // below runs.
                    if (data.matchId == getGameCategory() && data.teamName == match.matchId) {
                        // Check if this league exists in the CURRENT view
                        val existingContest =
                            leagues.find { it.matchLeagueId == data.contestId }
                        // A contest already in the list is updated in place and redrawn without a
                        // request, while an unknown one triggers a refresh.
                        if (existingContest != null) {
                            existingContest.updateLeagueDetails(data.joinDetail)
                            findViewCached<RecyclerView>(R.id.rv_my_contests).adapter?.notifyDataSetChanged()
                            updateEmptyState()
                        } else {
                            liveTimer?.cancel()
                            onRefresh()
                        }
                    }
                    // These two run for every JoinSuccessState that passes the guard, whether or
                    // not the ids matched above, so a matching event refreshes contests again and
                    // also reloads teams.
                    onRefresh()
                    fetchMatchDetail()
                }
                is NavigationState.CategoryState -> {
                    // Only a category event for this game category and this match reloads the
                    // contests.
                    if (data.gameCategory == getGameCategory() && data.categoryTitle == match.matchId) {
                        liveTimer?.cancel()
                        onRefresh()
                    }
                }
                is NavigationState.LoadingState -> {
                    // Redraws the rows from current data without sending a request.
                    findViewCached<RecyclerView>(R.id.rv_my_contests).adapter?.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * Unregisters to pair with the register in onViewCreated, and empties the view cache so a
     * later view is never served views from the destroyed one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        clearCache()
    }

    /**
     * Stops the timer so it does not fire while the fragment is paused.
     */
    override fun onPause() {
        super.onPause();
        liveTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // lastRefreshTime is shared with LeaderboardFragment and kept in seconds, so the millis
        // constant is divided by 1000 before comparing. Example: if the constant were 60,000 ms
        // and lastRefreshTime 1,000 s, a resume at 1,059 s does nothing and one at 1,060 s passes.
        if ((System.currentTimeMillis() / 1000L) - LeaderboardFragment.lastRefreshTime >= TimeConstants.hourMillis / 1000L) {
            if (isVisible && isResumed) {
                liveTimer?.cancel()
                liveTimer = ResumeTimer(this, TimeConstants.shortTimeoutMillis).start()
            }
            // Stamped even when no timer was started, so the next check waits a full interval
            // again.
            LeaderboardFragment.lastRefreshTime = System.currentTimeMillis() / 1000L
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        private val sessionStartSeconds = System.currentTimeMillis() / 1000L

        /**
         * Writes the chosen contest (18), the match (14) and the category (15) into this
         * fragment's own arguments, then hands that bundle to MatchDetailAct as extras for the new
         * fragment, with back stack and request code 12. With no arguments nothing happens, and
         * the cast throws if the host is not a MatchDetailAct.
         */
        @JvmStatic fun openLeagueDetail(thisRef: MyContestsFragment, model: LeaguesModel) =
            with(thisRef) {
                contestDetailFragment = ContestDetailFragment()
                arguments?.putSerializable("18", model)
                arguments?.putSerializable("14", match)
                arguments?.putSerializable("15", gameCategory)

                arguments?.let {
                    (activity as MatchDetailAct).replaceFragment(
                        replacingFragment = contestDetailFragment,
                        isAddToBackStack = true,
                        isShowClearAll = false,
                        extras = it,
                        requestCode = 12
                    )
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered once per view, so events reach this fragment only while it has a view.
        EventBus.getDefault().register(this)
    }

    override fun onLeaderboardList(response: ResLeaderboard) {

    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {

    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
        onMatchDetail(resMatchDetail) // the presenter answers this screen's request 28 here
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun getScreenName() = null

    /**
     * Returns the cached view for the id, or looks it up in the fragment's view and caches it.
     * Returns null when the view is not there.
     */
    private fun <T : View?> findViewCached(id: Int): T {
        // Found views are cached, but a miss is not, so the next call looks the id up again.
        var cached = cachedViews[id]
        if (cached == null) {
            cached = view?.findViewById<View>(id)
            if (cached != null) {
                cachedViews[id] = cached
            }
        }
        // The cast is unchecked, so a wrong T fails only where the caller uses the view; callers
        // that pass a nullable T handle a missing view with ?. .
        @Suppress("UNCHECKED_CAST")
        return cached as T
    }

    /**
     * Throws UninitializedPropertyAccessException if called before initTasks sets gameCategory.
     */
    private fun getGameCategory(): String {
        return gameCategory
    }

    override fun onExpertTeam(response: ExpertTeam?) {
    }

    override fun onExpertFilters(response: ResExpertFilters?) {
    }

    override fun onEmpty() {

    }

    /**
     * Called from onDestroyView, because the cache holds views from one view hierarchy only.
     */
    override fun clearCache() {
        cachedViews.clear()
    }

    override fun getCacheKey(): String = className

    /** The expand button of a joined contest's card: opens or closes its teams, as the contest remembers. */
    fun toggleTeamDetail(cardView: View, league: LeaguesModel) {
        // Example: tapping the open card gives expand = false and collapses it. Tapping another
        // card, or a flagged contest now shown in a different view, expands that card, and
        // expandTeamDetail collapses the old one.
        val expand = !(league.isExpanded && expandedView === cardView)
        if (expand) expandTeamDetail(cardView) else collapseTeamDetail(cardView)
        // All flags are reset so that only this contest stays marked expanded, in line with
        // expandedView.
        leagues.forEach { it.isExpanded = false }
        league.isExpanded = expand
    }

    /** The edit icon of a joined team: edits that team (result 106 reloads the teams and contests). */
    fun editTeam(model: MyTeamModel) {
        // Passes the match, the category, the team's players and the team itself to CreateTeamsAct
        // under request 106.
        BaseFragment2.launchActivityForResult(this, CreateTeamsAct::class.java, 106,
            CreateTeamsAct.buildArguments(match, gameCategory, model.playerList, null, model))
    }

}
