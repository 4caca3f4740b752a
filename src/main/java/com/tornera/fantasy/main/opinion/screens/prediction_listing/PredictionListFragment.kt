/*
 * Shows the prediction screen for one match: a two-page pager with a tab strip, where the "All"
 * and "My Trades" pages are separate child fragments, and an optional live scorecard above them.
 * onCreate reads the match and sport from the arguments and attaches an ApiCallManager lifecycle
 * observer wrapping matchPresenter.fetchMatchInfo; the match that comes back through onMatch
 * redraws the scorecard. initTasks builds the pages and tabs and then sets tabsReady, after which
 * onResume and onRefresh ask tradesPresenter for the trades count, delivered to onTradesCount.
 * tabTitles is the shared state behind the tab badges: setupTabIcons, updateTabCounts and
 * onTradesCount all read or write it, and index 1 must stay the trades tab.
 */
package com.tornera.fantasy.main.opinion.screens.prediction_listing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.TabPagerAdapter
import app.callbacks.MatchDetailCallbacks
import app.matchdetails.ClickDispatcher
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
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
import com.tornera.fantasy.api.model.opinion.MyTradesCountRes
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes
import com.tornera.fantasy.helper.custom.CustomViewPager
import app.main.BaseUrlHolder
import app.image.ImageLoader
import app.contest.privateleague.MatchDetailPresenter
import app.api.ApiCallback
import app.api.ApiClient
import app.opinion.callback.OpinionView
import app.opinion.screens.AllPredictionsFragment
import app.opinion.screens.ListRefreshLambda
import app.opinion.screens.ListReloadLambda
import app.opinion.screens.MyTradesFragment
import app.opinion.OpinionPresenter

class PredictionListFragment : BaseFragment2(), SwipeRefreshLayout.OnRefreshListener, OpinionView, MatchDetailCallbacks {
    override fun getScreenName(): String? = null

    override fun getLayoutId() = R.layout.fragment_prediction_list

    override fun getCacheKey(): String? = "PredictionListFragment"
    private var match: MatchModel? = null
    private var sport: String? = null
    /**
     * Holds the pager position captured at the last pull-to-refresh; it starts at DEFAULT_INDEX,
     * the first page.
     */
    private var selectedTab = DEFAULT_INDEX
    /**
     * Filled in initTasks in the same order as tabTitles, so index 0 is AllPredictionsFragment and
     * index 1 is MyTradesFragment; reading it before initTasks has run throws.
     */
    private lateinit var categoryFragments: ArrayList<Fragment>

    private val tradesPresenter = OpinionPresenter(this)
    private val matchPresenter = MatchDetailPresenter(this)

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Each pair is a tab label and its badge count; a count of 0 or less hides the badge.
     */
    private var tabTitles = arrayListOf<Pair<String, Int>>()
    /**
     * Becomes true only at the end of tab setup, so onResume never requests a count before the
     * tabs and their custom views exist.
     */
    private var tabsReady = false

    override fun onEmpty() {}

    /**
     * Rebuilds both lists from scratch each time it runs, so the pager adapter and tabs always
     * match one fresh set of child fragments.
     */
    override fun initTasks() {
        requireView().findViewById<AppCompatTextView>(R.id.txt_title).text =
            getString(R.string.match_title, match?.teamA?.teamShortName, match?.teamB?.teamShortName)
        // With only two pages, a limit of 2 keeps both child fragments alive while switching tabs,
        // so neither page is rebuilt on every swipe.
        requireView().findViewById<CustomViewPager>(R.id.vp_prediction).offscreenPageLimit = 2

        categoryFragments = arrayListOf()
        tabTitles = arrayListOf()

        val allPredictionsFragment = AllPredictionsFragment(ListRefreshLambda(this))
        val myTradesFragment = MyTradesFragment(ListReloadLambda(this))

        // Both children receive this fragment's own arguments Bundle, so they read the same match
        // and sport keys.
        allPredictionsFragment.arguments = arguments
        myTradesFragment.arguments = arguments

        categoryFragments.add(allPredictionsFragment)
        categoryFragments.add(myTradesFragment)
        // Counts start at 0, so the badges stay hidden until onTradesCount supplies a real number.
        tabTitles.add(Pair("All", 0))
        tabTitles.add(Pair("My Trades", 0))

        requireView().findViewById<CustomViewPager>(R.id.vp_prediction).adapter =
            TabPagerAdapter(childFragmentManager, categoryFragments, tabTitles.map { it.first }, false)
        // setupWithViewPager creates the tabs from the adapter's titles, so setupTabIcons must run
        // after this line or getTabAt would find no tabs.
        requireView().findViewById<TabLayout>(R.id.tab_prediction_category).setupWithViewPager(requireView().findViewById<CustomViewPager>(R.id.vp_prediction))
        // Posting defers the badge refresh until after the current layout pass, when the custom
        // views set just below are already attached.
        requireView().findViewById<TabLayout>(R.id.tab_prediction_category).post(Runnable { updateTabCounts() })

        setupTabIcons()
        tabsReady = true

        match?.let { m ->
            if (m.matchStatus == MatchStatus.Live && sport?.isNotEmpty() == true && sport == "CRICKET") {
                // Made visible first, but showScorecard hides it again when neither team has a
                // score yet.
                requireView().findViewById<ConstraintLayout>(R.id.ll_scorecard).visibility = View.VISIBLE
                showScorecard(m)
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.iv_back).setOnClickListener(
            ClickDispatcher(this, 25)
        )

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            // The match must be present under key "14"; if it is absent, the non-null cast throws
            // during creation.
            match = getSerializable("14") as MatchModel
            sport = getString("15")
        }
        match?.run {
            // A missing matchId is sent as an empty string rather than skipping the request.
            val callManager = ApiCallManager { matchPresenter.fetchMatchInfo(PredictionListFragment::class.java, matchId ?: "") }
            lifecycle.addObserver(callManager)
        }
    }
    override fun onResume() {
        super.onResume()
        // Refreshes the trades badge each time the screen returns to the foreground, for example
        // after the user has placed a trade elsewhere.
        if (tabsReady) loadMyTradesCount()
    }

    /**
     * Replaces each tab's default view with an inflated match_detail_tab layout that holds a title
     * and a count badge, which updateTabCounts and onTradesCount later look up by id.
     */
    private fun setupTabIcons() {
        for (i in 0 until tabTitles.size) {
            val tabOne = requireView().findViewById<TabLayout>(R.id.tab_prediction_category).getTabAt(i)
            if (tabOne != null) {
                val tabTitle = tabTitles[i]
                val vw = LayoutInflater.from(context).inflate(R.layout.match_detail_tab, null)
                val matchTabName = vw.findViewById<TextView>(R.id.tab_title)
                val matchTabCount = vw.findViewById<TextView>(R.id.tab_count)
                matchTabName.text = tabTitle.first
                val count = tabTitle.second
                // With a count of 3 the badge reads "3" and is visible; with 0 it is removed from
                // the layout with GONE.
                if (count > 0) {
                    matchTabCount.text = count.toString()
                    matchTabCount.visibility = View.VISIBLE
                } else matchTabCount.visibility = View.GONE
                tabOne.customView = vw
            }
        }
    }

    /**
     * Reuses the custom views made by setupTabIcons instead of inflating new ones; a tab with no
     * custom view is skipped.
     */
    private fun updateTabCounts() {
        for (i in 0 until tabTitles.size) {
            val tabOne = requireView().findViewById<TabLayout>(R.id.tab_prediction_category).getTabAt(i)
            if (tabOne != null) {
                val tabTitle = tabTitles[i]
                val vw = tabOne.customView
                if (vw != null) {
                    val matchTabCount = vw.findViewById<TextView>(R.id.tab_count)
                    val count = tabTitle.second
                    if (count > 0) {
                        matchTabCount.text = count.toString()
                        matchTabCount.visibility = View.VISIBLE
                    } else matchTabCount.visibility = View.GONE
                }
            }
        }
    }

    override fun onRefresh() {
        // The spinner is dismissed at once; reloading happens in the child fragments and is not
        // tied to it.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        selectedTab = requireView().findViewById<CustomViewPager>(R.id.vp_prediction).currentItem
        val fragment = categoryFragments[requireView().findViewById<CustomViewPager>(R.id.vp_prediction).currentItem]
        // Only a child whose needsInit flag is set reloads its list, so a page that is already
        // loaded keeps its current data.
        if (fragment is BaseFragment2 && fragment.needsInit) {
            when (fragment) {
                is AllPredictionsFragment -> {
                    fragment.loadPredictions()
                }
                is MyTradesFragment -> {
                    fragment.loadMyTrades()
                }
            }
        }
        // The trades count is requested on every refresh, whichever page is showing.
        loadMyTradesCount()
    }

    fun loadMyTradesCount() {
        val matchId = match?.matchId ?: ""
        // The `!!` throws if getOpinionModule returns null. The call is enqueued with an
        // ApiCallback for tradesPresenter and code 122, whose result reaches onTradesCount;
        // trackCall registers it under this fragment's name.
        tradesPresenter.apiClient.services.getOpinionModule()!!.getMyTradesCount(matchId).apply {
            enqueue(ApiCallback(tradesPresenter, 122))
            ApiClient.trackCall("PredictionListFragment", this)
        }
    }

    private fun showScorecard(match: MatchModel) {
        // The card is shown if either team has a non-blank score; otherwise it is hidden in the
        // else branch below.
        if (!match.teamA?.teamScore.isNullOrBlank() || !match.teamB?.teamScore.isNullOrBlank()) {
            requireView().findViewById<ConstraintLayout>(R.id.ll_scorecard).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tv_team_1_name).text = match.teamA?.teamName
            requireView().findViewById<AppCompatTextView>(R.id.tv_team_2_name).text = match.teamB?.teamName
            // A score list is joined one entry per line, so ["120/3", "45/1"] shows as two lines;
            // an empty or missing list falls back to the single teamScore string.
            if (match.teamA?.teamScoreList?.isNotEmpty() == true) requireView().findViewById<AppCompatTextView>(R.id.tv_team_1_score).text = (match.teamA?.teamScoreList ?: emptyList()).joinToString("\n")
            else requireView().findViewById<AppCompatTextView>(R.id.tv_team_1_score).text = match.teamA?.teamScore
            if (match.teamB?.teamScoreList?.isNotEmpty() == true) requireView().findViewById<AppCompatTextView>(R.id.tv_team_2_score).text = (match.teamB?.teamScoreList ?: emptyList()).joinToString("\n")
            else requireView().findViewById<AppCompatTextView>(R.id.tv_team_2_score).text = match.teamB?.teamScore
            ImageLoader.load(requireView().findViewById(R.id.iv_team_1_flag), BaseUrlHolder.mediaBaseUrl + match.teamA?.teamImage, R.drawable.ic_left_team_placeholder)
            ImageLoader.load(requireView().findViewById(R.id.iv_team_2_flag), BaseUrlHolder.mediaBaseUrl + match.teamB?.teamImage, R.drawable.ic_left_team_placeholder)
            if (sport == "CRICKET") {
                // Each flag is 1 when that side has a non-empty score. For example, teamA "150/4"
                // and teamB "" give 1 + 0 = 1, so the "yet to bat" hint goes on team 2. Here a
                // whitespace-only score counts as present, while the visibility check above treats
                // it as blank.
                val teamAScore = if (!match.teamA?.teamScore.isNullOrEmpty()) 1 else 0
                val teamBScore = if (!match.teamB?.teamScore.isNullOrEmpty()) 1 else 0
                // Only one side has a score: mark the other one as yet to bat
                if (teamAScore + teamBScore == 1) {
                    if (match.teamA?.teamScore.isNullOrEmpty())
                        // A hint is shown only while the TextView's text is empty, which is the
                        // case for the side without a score.
                        requireView().findViewById<AppCompatTextView>(R.id.tv_team_1_score).hint = getText(R.string.yet_to_bat)
                    else
                        requireView().findViewById<AppCompatTextView>(R.id.tv_team_2_score).hint = getText(R.string.yet_to_bat)
                }
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.ll_scorecard).visibility = View.GONE
        }
        // Using INVISIBLE rather than GONE keeps the result line's space in the layout when there
        // is no result text.
        if (match.winning.isNullOrBlank()) {
            requireView().findViewById<TextView>(R.id.tv_match_result).visibility = View.INVISIBLE

        } else {
            requireView().findViewById<TextView>(R.id.tv_match_result).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_match_result).text = match.winning
        }
        // Only the live state is applied here; for any other status, tv_live and tv_completed keep
        // whatever visibility they already had.
        if (match.matchStatus == MatchStatus.Live) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_live).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_completed).visibility = View.GONE
        }
    }

    /**
     * Unlike initTasks, this path draws the scorecard without checking live status or sport.
     */
    override fun onMatch(model: MatchModel) {
        showScorecard(model)
    }

    /**
     * Like most callbacks below, this is a no-op here; only onMatch and onTradesCount change the
     * screen.
     */
    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
    }

    override fun onMyTeam(team: ResMyTeam) {
    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    override fun onLeaderboardList(response: ResLeaderboard) {
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
    }

    override fun onLeaderboard(response: ResLeaderboard) {
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
    }

    override fun onContestCount(model: TeamContestCount) {
    }

    override fun onExpertFilters(model: ResExpertFilters) {
    }

    /**
     * Nothing happens when data or nQuestionCount is null; otherwise the count is converted to
     * Int. The stored pair and the badge are updated only while the fragment is visible and
     * attached, but the posted updateTabCounts below runs in every case and re-applies whatever
     * tabTitles then holds. Both requireView calls need the fragment's view to exist when the
     * response arrives.
     */
    override fun onTradesCount(resMyTradesCountRes: MyTradesCountRes) {
        resMyTradesCountRes.data?.nQuestionCount?.toInt()?.let { count ->
            if (isVisible && !isDetached) {
                // Writes to index 1, which matches the "My Trades" entry added second in
                // initTasks.
                tabTitles[1] = Pair("My Trades", count)
                requireView().findViewById<TabLayout>(R.id.tab_prediction_category).getTabAt(1)?.customView?.findViewById<TextView>(R.id.tab_count).apply {
                    if (count > 0) {
                        this?.text = count.toString()
                        this?.visibility = View.VISIBLE
                    } else this?.visibility = View.GONE
                }
            }
            requireView().findViewById<CustomViewPager>(R.id.vp_prediction).post {
                updateTabCounts()
            }
        }
    }

    override fun onQuestionDetails(resQuestionDetailsRes: QuestionDetailsRes) {
    }

    override fun onPortfolio(resMyPortfolioRes: MyPortfolioRes) {
    }

    override fun onPredictionList(resPredictionListingRes: PredictionListingResponseDTO) {
    }

    override fun onOrderBook(resOrderBookRes: OrderBookRes) {
    }

    override fun onJsonPayload(pointSystem: JsonObject) {
    }

    override fun onActivityBook(resActivityBookRes: ActivityBookRes) {
    }

    override fun onPredictionDetails(resPredictionDetailsRes: PredictionDetailsRes) {
    }

    override fun onBidPlaced(resPlaceBidRes: PlaceBidRes) {
    }

    override fun onPredictionListUpdate(resPredictionListingRes: PredictionListingResponseDTO) {
    }

    /**
     * Errors from both presenters are dropped here without any message to the user.
     */
    override fun onError(error: String) {
    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {
    }

    override fun onJsonResult(response: JsonObject) {
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
    }

    override fun onExpertTeam(model: ExpertTeam) {
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
    }
    override fun onPlayerScore(resScore: ResPlayerScore) {
    }

    /**
     * Status notifications are ignored on this screen.
     */
    override fun onStatus(status: Int, what: Int, payload: String) {
    }
}
