/*
 * Shows a contest's leaderboard for one match, with the user's own teams pinned at the top and
 * everyone else's teams loaded in pages of 100 as the list scrolls. initTasks reads the match,
 * league and title from the arguments, sets the header by match status, wires the adapter and the
 * scroll paginator, and starts an initial load. onLeaderboard pins the user's teams in
 * previousTeams and then asks for the first page. onLeaderboardList merges each page into
 * teamList, the list the adapter shares, and keeps putTime and nextPageOffset for the next
 * request. Live matches restart a countdown timer after each page, and upcoming matches reload on
 * EventBus navigation events.
 */
package app.leaderboard

import android.app.AlertDialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.callbacks2.HomeDialogClickListener
import app.contest.privateleague.MatchDetailPresenter
import app.game.TimeConstants
import app.matchdetails.ContestListFragment
import app.matchdetails.MatchDetailFragment
import app.ui.form.NavigationState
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
import com.tornera.fantasy.helper.tooltip.Tooltip
import kotlinx.android.synthetic.main.frag_leaderboard.*
import network.DialogShowListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.pagination.PaginationHelper

/*
 * Leaderboard fragment
 */
class LeaderboardFragment : BaseFragment2(), MatchDetailCallbacks, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Read from the arguments on first access only; the non-null cast throws if the argument is
     * missing or holds another type.
     */
    private val matchModelLazy by lazy { arguments?.getSerializable("14") as MatchModel }
    private val logTag = LeaderboardFragment::class.java.simpleName
    /**
     * Built in initTasks before the first load; loadLeaderboard takes its apiClient, callback
     * class and enqueueCall from it, so no load may run before it is set.
     */
    lateinit var matchDetailModel: MatchDetailPresenter
    private var matchTitle: String = ""
    /**
     * Set in initTasks only when the arguments hold a LeaguesModel; loadLeaderboard, the download
     * row check and onBusEvent all read it, and a lateinit read before it is set throws.
     */
    lateinit var leagueModel: LeaguesModel
    @JvmField
    var previousTeams: List<MyTeamModel>? = null
    /**
     * The same list instance backs the adapter, so it is changed in place and the adapter is told
     * with notifyDataSetChanged.
     */
    val teamList = ArrayList<MyTeamModel>()
    /**
     * putTime from the last page response as a string, sent back with the next page request; an
     * initial load clears it so paging starts over.
     */
    private var putTime: String? = null
    @JvmField
    var lastSelectedTeamId: String? = null
    /**
     * Started by onLeaderboardList for live matches and cancelled in onPause, in onRefresh and
     * before each restart, so at most one of these timers runs from this field.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * The team picker that onMyTeam creates and shows.
     */
    var backNavFragment: TeamPickerDialogFragment? = null
    @JvmField
    var tooltip: Tooltip? = null
    @JvmField
    var canLoadMore = true
    private val scrollPaginator = PaginationHelper()
    /**
     * Offset of the next page; onLeaderboardList moves it forward and a partial onLeaderboard
     * resets it to 0.
     */
    @JvmField
    var nextPageOffset: Int? = 0
    /**
     * oldTeamId is the team switched out and newTeamId the team switched in; onGenericError swaps
     * the first for the second in the joined league's joinTeamIDs.
     */
    var oldTeamId: String? = null
    @JvmField
    var newTeamId: String? = null

    companion object {
        const val INITIAL_OFFSET = 0
        /**
         * Kept in the companion object, so all instances share it; it counts seconds since the
         * epoch and starts at class load.
         */
        var lastRefreshTime = System.currentTimeMillis() / 1000
    }

    fun getMatchModel(): MatchModel = matchModelLazy

    override fun getLayoutId() = R.layout.frag_leaderboard

    override fun getScreenName(): String? {
        return null
    }

    /**
     * Sets up views and the adapter, then starts the first load; the presenter must exist before
     * loadLeaderboard is called.
     */
    override fun initTasks() {
        layout_no_data.findViewById<TextView>(R.id.tv_no_data_message).text =
            getString(R.string.no_player_joined_league)

        matchDetailModel = MatchDetailPresenter(this)
        arguments?.let {
            val model = it.getSerializable("18")
            // The type check keeps a wrong argument from throwing here; leagueModel then stays
            // unset.
            if (model != null && model is LeaguesModel) {
                leagueModel = model
            }
        }
        arguments?.getString("15", "")?.let { matchTitle = it }
        val status = getMatchModel().getMatchStatus()
        // Points, rank and the side count only apply once the match is no longer upcoming; before
        // that the count is shown centred instead.
        if (status != MatchStatus.Upcoming) {
            txt_team_points.visibility = View.VISIBLE
            tv_team_rank.visibility = View.VISIBLE
            tv_all_team_count.visibility = View.VISIBLE
            tv_all_team_count_center.visibility = View.GONE
        } else {
            tv_all_team_count_center.visibility = View.VISIBLE
        }

        val teamBinder = TeamItemBinder(this)
        val clickableIds = listOf(R.id.ll_main, R.id.tv_switch_team, R.id.txt_winner)
        // The compare-selection handler is passed only for matches that are not upcoming; upcoming
        // matches get null there.
        val adapter = ListAdapter<MyTeamModel>(
            R.layout.row_leaderboard,
            teamList,
            teamBinder,
            clickableIds,
            LeaderboardItemClickListener(this),
            if (getMatchModel().getMatchStatus() == MatchStatus.Upcoming) {
                null
            } else {
                CompareSelectionHandler(this)
            },
            0,
        )

        rv_leaderboard.adapter = adapter

        val recyclerView: RecyclerView = rv_leaderboard
        // The paginator watches scrolling and calls LeaderboardLoadListener to ask for the next
        // page.
        scrollPaginator.attach(recyclerView, LeaderboardLoadListener(this))

        loadLeaderboard(initialLoad = true)

        ll_top_layout.visibility = if (status != MatchStatus.Upcoming) View.VISIBLE else View.GONE
        // The download row appears only when the league has a non-blank fair-play value.
        ll_download_player_data.visibility =
            if (!leagueModel.getSFairPlay().isNullOrBlank()) View.VISIBLE else View.GONE
        // Three separate views open the same download confirmation dialog.
        img_download_team.setOnClickListener { showDownloadConfirmDialog() }
        ll_download_player_data.setOnClickListener { showDownloadConfirmDialog() }
        tv_download_player_data.setOnClickListener { showDownloadConfirmDialog() }

        layout_no_data.findViewById<AppCompatImageView>(R.id.iv_no_data)
            .setImageResource(R.drawable.ic_no_data_leaderboard)
    }

    override fun onResume() {
        super.onResume()
        // Reloads once at least TimeConstants.hourMillis, turned into seconds, has passed since
        // the shared timestamp; if hourMillis were 3,600,000, a stamp of 1000 would trigger a
        // reload from second 4600 on.
        if (System.currentTimeMillis() / 1000 - lastRefreshTime >= TimeConstants.hourMillis / 1000) {
            loadLeaderboard(initialLoad = true)
            lastRefreshTime = System.currentTimeMillis() / 1000
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the live refresh timer while the fragment is not in front; onLeaderboardList
        // starts a new one after the next page.
        countDownTimer?.cancel()
    }

    /**
     * Does nothing when the league has no match league id. initialLoad takes priority over offSet;
     * otherwise a page is asked for only while the view exists.
     */
    fun loadLeaderboard(
        offSet: Int = INITIAL_OFFSET,
        initialLoad: Boolean = false,
    ) {

        leagueModel.getMatchLeagueId()?.let {
            when {
                initialLoad -> {
                    layout_no_data.visibility = View.GONE
                    // The shimmer stands in for the list until a response arrives.
                    shimmer_leaderboard.visibility = View.VISIBLE
                    rv_leaderboard.visibility = View.GONE
                    putTime = null
                    // A match id is required before asking for the leaderboard
                    getMatchModel().getMatchId()!!
                    val apiClient = matchDetailModel.apiClient
                    val callerClass = matchDetailModel.callback.javaClass
                    val module = apiClient.services.matchDetailModule!!
                    // Asks for the user's own teams in this league, not a page of the whole board.
                    val call = module.getLeaderboardMyTeams(it)
                    matchDetailModel.enqueueCall(63, call, callerClass, call)
                    canLoadMore = true
                }

                view != null -> {
                    // The bottom spinner shows only for pages after the first, since the first
                    // page already has the shimmer.
                    if (offSet != INITIAL_OFFSET) {
                        progress_load_more?.visibility = View.VISIBLE
                    }
                    getMatchModel().getMatchId()!!
                    val lastPutTime = putTime
                    val apiClient = matchDetailModel.apiClient
                    val callerClass = matchDetailModel.callback.javaClass
                    val module = apiClient.services.matchDetailModule!!
                    // Page of up to 100 rows starting at offSet, sent with the putTime from the
                    // previous page.
                    val call = module.getLeaderboard(it, offSet, lastPutTime, 100)
                    matchDetailModel.enqueueCall(64, call, callerClass, call)
                }
            }
        }
    }
    @JvmField
    var selectedPosition = -1
    override fun onLeaderboardList(response: ResLeaderboard) {
        // Saved so the next page request can send it back.
        putTime = response.putTime?.toString()
        val data = response.data?.toMutableList()
        // A full response restarts the offset at its own size; otherwise the page size is added,
        // so offset 100 plus a 100-row page gives 200. A partial response with no data adds
        // nothing, and a null offset stays null.
        if (response.isFullResponse == true) {
            nextPageOffset = data?.size
        } else {
            nextPageOffset = nextPageOffset?.let { offset -> (data?.size ?: 0) + offset }
        }
        // A full response replaces the list and resets the paginator, so scrolling starts again
        // from the top.
        if (response.isFullResponse == true) {
            teamList.clear()
            scrollPaginator.reset()
        }
        // Drops the user's pinned teams from the page so they appear only once; this relies on
        // MyTeamModel equality.
        data?.removeAll(previousTeams ?: emptyList())
        data?.let { teamList.addAll(it) }
        // Cached pages are sorted and deduplicated again, which also moves the pinned teams back
        // to the front.
        if (response.isCached == true) {
            sortAndDeduplicateTeams()
        }
        // An empty or null page stops further page requests until the next initial load or error.
        canLoadMore = !data.isNullOrEmpty()
        rv_leaderboard?.adapter?.notifyDataSetChanged()
        progress_load_more?.visibility = View.GONE
        hideProgress2()
        // The no-data view shows only when teamList, pinned teams included, is empty.
        layout_no_data?.visibility = if (teamList.isEmpty()) View.VISIBLE else View.GONE
        rv_leaderboard?.visibility = if (teamList.isEmpty()) View.GONE else View.VISIBLE
        ll_data_main?.visibility = if (teamList.isEmpty()) View.GONE else View.VISIBLE
        ll_header?.visibility = if (teamList.isEmpty()) View.GONE else View.VISIBLE
        shimmer_leaderboard.visibility = View.GONE
        rv_leaderboard.visibility = View.VISIBLE
        // A full response starts an initial load again, which asks for the user's teams and then
        // the first page once more.
        if (response.isFullResponse == true) {
            loadLeaderboard(initialLoad = true)
        }
        // Live matches refresh the leaderboard periodically
        if (getMatchModel().getMatchStatus() == MatchStatus.Live) {
            countDownTimer?.cancel()
            // Restarted after every page, with cancel first, so repeated pages never leave an
            // earlier timer running.
            countDownTimer = LeaderboardTimer(this, TimeConstants.hourMillis).start()
        }
    }

    /**
     * Sorts by rank with a stable sort, keeps the first row for each teamId, then gives tied
     * points the previous row's rank. Points 90, 90, 80 with ranks 1, 2, 3 become ranks 1, 1, 3.
     * Because ranks change in place, 90, 90, 90 become 1, 1, 1. Last, the pinned teams move to the
     * front.
     */
    private fun sortAndDeduplicateTeams() {
        // 1. Sort teams by rank
        val sortedTeams = teamList.sortedWith(compareBy { it.rank })
        // 2. Remove duplicates
        teamList.clear()
        val seen = HashSet<Any?>()
        // HashSet.add returns false for a teamId already seen, so later duplicates drop out; among
        // rows with a null teamId only the first stays.
        sortedTeams.filter { usr -> seen.add(usr.teamId) }.let { teamList.addAll(it) }
        // 3. Teams with equal points share the previous team's rank
        teamList.forEachIndexed { index, model ->
            if (index > 0 && index < teamList.size) {
                if (model.totalPoints == teamList[index - 1].totalPoints) {
                    model.rank = teamList[index - 1].rank
                }
            }
        }

        // 4. Re-add previousTeams at start
        teamList.removeAll(previousTeams ?: emptyList())
        teamList.addAll(0, previousTeams ?: emptyList())
    }

    /**
     * With a full response only the old pinned teams are removed and other rows stay; otherwise
     * the whole list and the page offset start from zero.
     */
    override fun onLeaderboard(response: ResLeaderboard) {
        val hasFullResponse = response.isFullResponse == true
        if (hasFullResponse) {
            teamList.removeAll(previousTeams ?: emptyList())
        } else {
            nextPageOffset = 0
            teamList.clear()
        }
        // Sorted by rank and flagged as the user's own before they are added, so the row binder
        // can tell them apart.
        previousTeams = response.data?.sortedWith(compareBy { it.rank })
        previousTeams?.forEach { usr ->
            usr.isMyTeam = true
        }
        teamList.addAll(previousTeams ?: emptyList())

        sortAndDeduplicateTeams()
        scrollPaginator.reset()

        // Both count labels show the joined total, or 0 when the response has none.
        tv_all_team_count?.text =
            getString(R.string.all_teams) + " (" + (
                response.noOfJoined
                    ?: 0
                ) + ')'
        tv_all_team_count_center?.text =
            getString(R.string.all_teams) + " (" + (
                response.noOfJoined
                    ?: 0
                ) + ')'

        hideProgress2()
        shimmer_leaderboard.visibility = View.GONE
        rv_leaderboard.visibility = View.VISIBLE
        // Starts the first page at offset 0; this goes through the view != null branch, so it is
        // skipped when the view is gone.
        loadLeaderboard(INITIAL_OFFSET)
    }

    override fun onEmpty() {
        // No operation
    }

    /**
     * Finds MatchDetailFragment by tag, then the joined league matching the contest list's
     * selected league, and swaps oldTeamId for newTeamId in its joinTeamIDs, using an empty string
     * for a null id. It then reloads the whole leaderboard.
     */
    override fun onGenericError(switchTeamResponse: BaseResponse) {
        // Keep the joined league's team ids in sync after a team switch
        activity?.supportFragmentManager
            ?.findFragmentByTag(MatchDetailFragment::class.java.simpleName)
            ?.let { it as? MatchDetailFragment }
            ?.let { matchDetailFragment ->
                matchDetailFragment.contestsFragment?.let { listFragment ->
                    val back = oldTeamId
                    val switch = newTeamId
                    ContestListFragment.joinedLeagues.firstOrNull { joined ->
                        joined.leagueID == listFragment.selectedLeague?.matchLeagueId
                    }?.let { league ->
                        (league.joinTeamIDs as MutableList<String>).remove(back ?: "")
                        (league.joinTeamIDs as MutableList<String>).add(switch ?: "")
                    }
                }
            }
        postStepOnUi()
        loadLeaderboard(initialLoad = true)
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {
        // No operation
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {
        // No operation
    }

    override fun onMyTeam(team: ResMyTeam) {
        hideProgress2()
        // Shows an error when the user has no teams, or when their team count equals the number
        // already pinned; otherwise it opens the picker.
        if ((team.getTeamList()?.size ?: 0) < 1 || team.getTeamList()?.size == previousTeams?.size) {
            showErrorMessage(getString(R.string.error_message_no_teams_to_switch))
        } else {
            // The picker gets the ids of the pinned teams, as strings, along with the full team
            // list.
            backNavFragment = TeamPickerDialogFragment(
                team.getTeamList()!!,
                LeaderboardTeamSelectListener(this),
                matchTitle,
                ArrayList(previousTeams?.map { it.userTeamId.toString() } ?: emptyList()),
            ).apply {
                // Shown only when the dialog is not already visible, to avoid showing it twice.
                if (!isVisible) show(this@LeaderboardFragment.childFragmentManager, tag)
            }
        }
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
        // No operation
    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
        // No operation
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
        // No operation
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
        // No operation
    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
        // No operation
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
        // No operation
    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {
        // No operation
    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
        // No operation
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
        // No operation
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
        // No operation
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
        // No operation
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
        // No operation
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
        // No operation
    }

    /**
     * The class's simple name serves as the cache key.
     */
    override fun getCacheKey() = logTag

    override fun onJsonResult(response: JsonObject) {
        // No operation
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registers only for upcoming matches; onDestroyView unregisters under the same check, so
        // the match status must not change between the two calls.
        if (getMatchModel().getMatchStatus() == MatchStatus.Upcoming) EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if (getMatchModel().getMatchStatus() == MatchStatus.Upcoming) EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        // Both reloads need needsInit and a logged-in user; a join reloads only when its contest
        // id matches this league, while any SuccessState reloads.
        if (needsInit && viewModel.isLoggedIn()) {
            if (event is NavigationState.JoinSuccessState && leagueModel.getMatchLeagueId() == event.contestId) {
                loadLeaderboard(initialLoad = true)
            }
            if (needsInit && event is NavigationState.SuccessState) loadLeaderboard(initialLoad = true)
        }
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun onMatch(model: MatchModel) {
        // No operation
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
        // No operation
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
        // No operation
    }

    override fun onContestCount(count: TeamContestCount) {
        // No operation
    }

    override fun onExpertTeam(team: ExpertTeam) {
        // No operation
    }

    override fun onRefresh() {
        // Cancels the live timer before reloading; the next page response starts a new one.
        countDownTimer?.cancel()
        loadLeaderboard(initialLoad = true)
    }

    override fun onExpertFilters(filters: ResExpertFilters) {
        // No operation
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
        // No operation
    }

    override fun onJsonPayload(pointSystem: JsonObject) {
        // No operation
    }

    /**
     * Runs on any failed request. Only the page request tag also turns paging back on, so
     * scrolling can try again. Every failure hides the spinners and the shimmer and shows the
     * message, or an empty string when it is null.
     */
    override fun onStatus(status: Int, subStatus: Int, message: String?) {
        postStepOnUi()
        when (status) {
            // Leaderboard page request
            64 -> {
                canLoadMore = true
            }
        }
        progress_load_more?.visibility = View.GONE
        showErrorMessage(message.orEmpty())
        hideProgress2()
        shimmer_leaderboard?.visibility = View.GONE
        rv_leaderboard?.visibility = View.VISIBLE
    }

    fun showDownloadConfirmDialog() {
        // Not cancelable, so only the download or cancel buttons close it; the show listener gets
        // the dialog itself.
        val alertDialog = AlertDialog.Builder(requireContext(), R.style.DialogLogout)
            .setTitle(R.string.download_teams)
            .setMessage(R.string.download_teams_message)
            .setCancelable(false)
            .setPositiveButton(R.string.action_download, HomeDialogClickListener(this, 2))
            .setNegativeButton(R.string.cancel, DismissClickListener(0))
            .create()
        alertDialog.setOnShowListener(DialogShowListener(alertDialog, this, 1))

        alertDialog.show()
    }

    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
}
