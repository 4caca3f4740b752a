/*
 * Builds a tabbed match screen from a MatchModel passed in the arguments bundle. initTasks reads
 * the match and flags from the bundle, then passes the match id to the presenter's
 * fetchTeamContestCount. When a TeamContestCount arrives in onContestCount, it builds a list of
 * child fragments and a matching list of tab titles with badge counts. It hands both lists to a
 * TabPagerAdapter, links the tab layout to the pager and gives each tab a custom view.
 * refreshCurrentTab later reloads only the fragment on the visible page, and all views are found
 * through a cache that is emptied when the view is destroyed.
 */
package app.matchdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.TabPagerAdapter
import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter
import app.fantasy.fragments.CompletedPredictionsFragment
import app.fantasy.fragments.MyPredictionsFragment
import app.fantasy.fragments.OngoingPredictionsFragment
import app.leaderboard.ContestDetailFragment
import app.opinion.viewmodel.MatchPortfolioViewModel
import app.opinion.viewmodel.MatchPortfolioViewModel2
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
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct

class MatchDetailFragment : BaseFragment2(), MatchDetailCallbacks {



    /**
     * The simple class name, also used as this fragment's cache key in getCacheKey.
     */
    private val tag = MatchDetailFragment::class.java.simpleName

    /**
     * The presenter is built with this fragment as its callbacks, so its results come back through
     * the MatchDetailCallbacks overrides below.
     */
    private val analyticsHelper = MatchDetailPresenter(this)
    /**
     * This list is filled in onContestCount and indexed by pager position in refreshCurrentTab, so
     * that method throws if it runs before the list is first built.
     */
    lateinit var matchCategoryFragList: ArrayList<Fragment>
    @JvmField
    var onVisibilityChanged: ((Boolean) -> Unit)? = null
    // One listener for the category tabs; the tab layout adds the same listener only once.
    private val categoryTabListener by lazy { MatchCategoryTabListener(this) }
    /**
     * Each title is paired with the badge count shown on its tab, and it sits at the same index as
     * its fragment in matchCategoryFragList.
     */
    private var tabTitles = arrayListOf<Pair<String, Int>>()
    @JvmField
    var contestsFragment: ContestListFragment? = null
    lateinit var gameCategory: String



    /**
     * Of the callback overrides, only onContestCount has a body, so the other results delivered to
     * this screen are ignored here.
     */
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {

    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
        
    }


    override fun getLayoutId() = R.layout.frag_match


    override fun initTasks() {


        // The non-null assertion needs the view to exist, so initTasks must run after the layout
        // is inflated.
        getCachedView<CustomViewPager>(R.id.vp_match_category)!!.setEnableSwipe(true)

        val args = arguments
        var tempTitle = ""
        if (args != null) {

            // The bundle must carry a MatchModel under this key, because a missing value makes the
            // cast throw.
            matchModel =
                args.getSerializable("14") as MatchModel

            gameCategory = args.getString("15", "")
            val direct = args.getBoolean("95", false)
            showTrades = args.getBoolean("955", false)
            // Even when the contest detail screen is swapped in at once, the rest of the setup
            // below still runs.
            if (direct) {

                MatchDetailAct.replaceFragment(
                    requireActivity() as MatchDetailAct, ContestDetailFragment(), false,
                    true, args, 6
                )

            }
        }
        // If there were no arguments, matchModel is still uninitialized here and this read throws,
        // so the arguments bundle is required.
        tempTitle = matchModel.matchId ?: ""

        // matchModel has to be assigned before this call, because onContestCount does nothing
        // while matchModel is uninitialized.
        analyticsHelper.fetchTeamContestCount(MatchDetailFragment::class.java, tempTitle)

        // Pull-to-refresh is turned off here, and refreshCurrentTab only clears its spinner.
        getCachedView<SwipeRefreshLayout>(R.id.swipe_match_detail)!!.isEnabled = false


        // Check if the match is not upcoming and then find the TabLayout by ID.
        if (matchModel.matchStatus != MatchStatus.Upcoming) {
            view?.findViewById<View>(R.id.tab_match_category)?.let { tabLayout ->
                // Cast the layout parameters to MarginLayoutParams to modify the margins.
                val params = tabLayout.layoutParams as ViewGroup.MarginLayoutParams
                // Set the top margin for the TabLayout to create space.
                params.setMargins(0, 16, 0, 0)
                // Apply the modified layout parameters back to the TabLayout.
                tabLayout.layoutParams = params
            }
        }



        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new one is added each time initTasks runs for a new view.
        CreateTeamsAct.flagLiveData.observe(viewLifecycleOwner) {
            app.callbacks2.ResultObserver(this, 1).onChanged(it)
        }

    }



    /**
     * Rebuilds both lists from scratch on every call. Tabs are added in this order: Contests, My
     * Contests, My Trades, Expert Teams, Match Stats, My Teams, Player Stats and Fantasy Tips. For
     * example, an upcoming cricket match with approved experts, 2 contests, 1 team, no trades and
     * no post id gets Contests, My Contests (2), Expert Teams, Match Stats and My Teams (1).
     */
    override fun onContestCount(count: TeamContestCount) {
        if (this::matchModel.isInitialized) {
            matchCategoryFragList = arrayListOf()
            tabTitles = arrayListOf()




            if (matchModel.matchStatus == MatchStatus.Upcoming) {
                contestsFragment = ContestListFragment()


                tabTitles.add(Pair("Contests", 0))
                contestsFragment!!.setArguments(arguments)
                matchCategoryFragList.add(contestsFragment!!)

            }

            // A zero count leaves the tab out entirely rather than showing an empty one.
            if (count.nMyContestCount > 0) {


                matchCategoryFragList.add(MyContestsFragment().apply {
                    arguments = this@MatchDetailFragment.arguments
                })

                tabTitles.add(Pair("My Contests", count.nMyContestCount))

            }

            // The My Trades tab needs the trades flag from the arguments, a match id and at least
            // one question.
            if (showTrades) {
                if (matchModel.matchId!=null && count.nQuestionCount > 0) {
                    // show a new tab "My Trades" and a fragment

                    matchCategoryFragList.add(MyPredictionsFragment().apply {
                        arguments = this@MatchDetailFragment.arguments
                    })

                    tabTitles.add(Pair("My Trades", count.nQuestionCount))


                }
            }

            if (matchModel.matchStatus == MatchStatus.Upcoming) {
                if (gameCategory == "CRICKET") {
                    if (matchModel.bExpertsApproved) {
                        matchCategoryFragList.add(ExpertTeamFragment().apply {
                            arguments = this@MatchDetailFragment.arguments
                        })
                        tabTitles.add(Pair("Expert Teams", 0))
                    }
                    matchCategoryFragList.add(MatchStatsFragment().apply {
                        arguments = this@MatchDetailFragment.arguments
                    })
                    tabTitles.add(Pair("Match Stats", 0))

                }
            }

            if (count.nMyTeamCount > 0) {


                matchCategoryFragList.add(MyTeamsFragment().apply {
                    arguments = this@MatchDetailFragment.arguments
                })

                tabTitles.add(Pair("My Teams", count.nMyTeamCount))

            }

            // Player Stats replaces the pre-match tabs once the match is live, completed or in
            // review.
            if (listOf(MatchStatus.Live, MatchStatus.Completed, MatchStatus.InReview).contains(
                    matchModel.matchStatus
                )
            ) {
                val playerStatsFragment = PlayerStatsFragment()
                // This is the fragment's own arguments bundle, not a copy, so the flag is also
                // written into the bundle already given to the tabs added above.
                val playerStatsArgs = arguments
                playerStatsArgs?.putBoolean("36", true)
                playerStatsFragment.arguments = playerStatsArgs
                matchCategoryFragList.add(playerStatsFragment)
                tabTitles.add(Pair("Player Stats", 0))

            }


            // The web tab gets a fresh bundle holding only the URL, with the post id substituted
            // for the placeholder.
            if (!matchModel.postID.isNullOrBlank()) {
                matchCategoryFragList.add(WebViewFragment().apply {
                    arguments = Bundle().apply {
                        putString(
                            "61",
                            "https://tips.example/fantasytips/{POST_ID}".replace(
                                "{POST_ID}", matchModel.postID ?: ""
                            )
                        )
                    }
                })
                tabTitles.add(Pair("Fantasy Tips", 0))
            }

            // Setting the limit to the page count keeps every tab's fragment alive while the user
            // switches between tabs.
            getCachedView<CustomViewPager>(R.id.vp_match_category)!!.offscreenPageLimit =
                matchCategoryFragList.size
            getCachedView<TabLayout>(R.id.tab_match_category)!!.addOnTabSelectedListener(categoryTabListener)









            // Titles are taken from the same index positions as the fragments, so the two lists
            // must stay the same length and order.
            getCachedView<CustomViewPager>(R.id.vp_match_category)!!.adapter = TabPagerAdapter(
                childFragmentManager,
                matchCategoryFragList,
                ArrayList(tabTitles.map { it.first }),
                false
            )

            // setupWithViewPager recreates the tabs from the adapter, so the custom tab views can
            // only be set after this call.
            getCachedView<TabLayout>(R.id.tab_match_category)!!.setupWithViewPager(
                getCachedView<CustomViewPager>(R.id.vp_match_category)
            )

            getCachedView<TabLayout>(R.id.tab_match_category)!!.apply {
                // Up to three tabs share the width evenly, and four or more scroll, so the
                // five-tab example above scrolls.
                if (tabCount > 3) {
                    tabMode = TabLayout.MODE_SCROLLABLE
                } else {
                    tabMode = TabLayout.MODE_FIXED
                }

                post {
                }

            }

            for (index in tabTitles.indices) {
                // A missing tab at this index is skipped rather than failing the loop.
                val tab = getCachedView<TabLayout>(R.id.tab_match_category)!!.getTabAt(index) ?: continue
                val tabData = tabTitles[index]

                val customTabView = LayoutInflater.from(context)
                    .inflate(R.layout.match_detail_tab, null)
                val titleView = customTabView.findViewById<TextView>(R.id.tab_title)
                val countView = customTabView.findViewById<TextView>(R.id.tab_count)

                titleView.text = tabData.first

                val count = tabData.second
                // Tabs added with a count of 0, such as Contests or Match Stats, never show a
                // badge.
                if (count > 0) {
                    countView.text = count.toString()
                    countView.visibility = View.VISIBLE
                } else {
                    countView.visibility = View.GONE // hide if 0
                }

                tab.customView = customTabView
            }
        }
    }


    /**
     * Clears the refresh spinner and progress, then refreshes only the current page's fragment,
     * and only when that fragment is a BaseFragment2 whose needsInit is true.
     */
    fun refreshCurrentTab() {

        getCachedView<SwipeRefreshLayout>(R.id.swipe_match_detail)?.let { swipe ->
            swipe.isRefreshing = false
        }
        hideProgress2()

        postStepOnUi()


        val currentPosition = getCachedView<CustomViewPager>(R.id.vp_match_category)!!.currentItem

        val f = matchCategoryFragList[currentPosition] as? BaseFragment2
        if (f != null && f.needsInit) {
            when (f) {
                is MyTeamsFragment -> {
                    f.onRefresh()
                }

                is MyContestsFragment -> {
                    f.onRefresh()
                }

                is PlayerStatsFragment -> {
                    f.onRefresh()
                }

                is WebViewFragment -> {
                }

                is MyPredictionsFragment -> {
                    // Trades are reloaded only while the match is live or upcoming, and the reload
                    // goes to whichever child fragment is currently in R.id.frame_container.
                    if (matchModel.matchStatus == MatchStatus.Live || matchModel.matchStatus == MatchStatus.Upcoming ) {
                        val currentChildFragment = f.childFragmentManager.findFragmentById(R.id.frame_container)

                        when {
                            currentChildFragment is OngoingPredictionsFragment -> {
                                val viewModel = currentChildFragment.portfolioViewModel
                                viewModel.presenter.fetchQuestions(
                                    viewModel.contestId, "L", MatchPortfolioViewModel::class.java
                                )
                            }


                            currentChildFragment is CompletedPredictionsFragment -> {
                                val viewModel = currentChildFragment.portfolioViewModel
                                // The loading flag is set before the fetch, which the ongoing
                                // branch above does not do.
                                viewModel.isLoading.value = true
                                viewModel.presenter.fetchQuestions(
                                    viewModel.contestId, "CMP", MatchPortfolioViewModel2::class.java
                                )
                            }

                            else -> {

                            }
                        }


                    }
                }
                else -> {}
            }

        }
    }




    override fun onMyTeam(team: ResMyTeam) {

    }

    override fun onPlayerScore(resScore: ResPlayerScore){

    }

    override fun onExpertTeam(team: ExpertTeam) {
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
    }

    override fun onDestroy() {
        // Removes the flag observers whose owner is this fragment itself.
        CreateTeamsAct.flagLiveData.removeObservers(this)

        super.onDestroy()
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {
    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {
    }


    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
    }


    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {

    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
    }

    override fun onEmpty() {
    }

    override fun onStatus(status: Int, code: Int, message: String) {
    }

    override fun onMatch(model: MatchModel) {
    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
    }

    override fun onLeaderboard(response: ResLeaderboard) {
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
    }

    override fun onExpertFilters(filters: ResExpertFilters) {
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
    }

    override fun onJsonPayload(pointSystem: JsonObject) {
    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
    }

    override fun getScreenName(): String? = null


    lateinit var  matchModel: MatchModel
    var showTrades: Boolean = false


    override fun onJsonResult(response: JsonObject) {
    }

    override fun onLeaderboardList(response: ResLeaderboard) {
    }

    /**
     * Maps view ids to views already found, and holds views only for the current view hierarchy.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun clearCache() = viewCache.clear()
    override fun getCacheKey() = tag

    // Looks up a view of this fragment's layout, caching it once found.
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> getCachedView(id: Int): T? {
        // On the first request for an id, the view is searched once and stored. Before the view
        // exists, this returns null and caches nothing.
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id) ?: return null
            viewCache[id] = cached
        }
        // The cast is unchecked, so asking for the wrong type fails later, where the result is
        // used as that type.
        return cached as T
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a recreated view from being handed views left over from the
        // destroyed one.
        clearCache()
    }


}
