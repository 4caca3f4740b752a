/*
 * Shows a match's per-player stats in a RecyclerView that can be sorted by points, selected-by
 * count, captain picks or vice-captain picks. loadPlayerStats reads the arguments and shows the
 * shimmer. It then asks MatchDetailPresenter for the stats and, while no joined player ids are
 * held, for those ids, either for the match or for the selected league. The presenter answers
 * through the MatchDetailCallbacks methods: onPlayerStats stores the response, restarts the
 * refresh timer, chooses the active sort header and runs applySort, and onJoinedPlayersList fills
 * playerIds. onStep copies timer steps into sortOption, which every PlayerViewHolder observes, and
 * the timer is cancelled in onPause and restarted in onResume.
 */
package app.matchdetails

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.callbacks.MatchDetailCallbacks
import app.callbacks2.LiveDataObserver
import app.callbacks2.ResultObserver
import app.contest.privateleague.MatchDetailPresenter
import app.decoration.TimerCallback
import app.game.TimeConstants
import network.ApiCaller as ApiCallHelper
import com.fantasy.sg11.R
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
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
import com.tornera.fantasy.main.dashboard.HomeAct
import kotlinx.android.synthetic.main.frag_player_stats.*
import retrofit2.Call

/**
 * Receives presenter results as MatchDetailCallbacks and timer steps as TimerCallback; only the
 * stats, joined-player, status and step callbacks do any work, and the rest are empty.
 */
class PlayerStatsFragment : BaseFragment2(),
    MatchDetailCallbacks,
    SwipeRefreshLayout.OnRefreshListener,
    TimerCallback {
    companion object {
        /**
         * Used both as the item count when the adapter's list is null and as the adapter's single
         * view type.
         */
        const val DEFAULT_INT = 0
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_player_stats
    }

    /**
     * Returned by getCacheKey, so every instance of this fragment shares one cache key.
     */
    val simpleName = PlayerStatsFragment::class.java.simpleName

    var contestId: String? = null
        private set
    /**
     * The last stats response; applySort rebuilds players from it on every sort, so each sort
     * starts from the response order rather than the previous sort.
     */
    var playerStats: ResPlayerStats? = null
        private set
    /**
     * A non-blank value makes loadPlayerStats request the league's player ids instead of the
     * match's.
     */
    var selectedLeagueId: String? = null
        private set

    /**
     * At most one timer is kept; every place that starts one cancels the previous timer first.
     */
    var refreshTimer: CountDownTimer? = null
        private set


    /**
     * Read on first access from the arguments under "14"; requireArguments throws if the fragment
     * has no arguments, and the cast throws if the value is not a MatchModel.
     */
    val matchModelLazy: MatchModel by lazy {
        requireArguments().getSerializable(
            "14"
        ) as MatchModel
    }

    // The name PlayerClickListener opens player info with.
    val matchModel: MatchModel get() = matchModelLazy

    /**
     * Created on first use with this fragment as the callback target, so all presenter results
     * come back into this class.
     */
    val apiProviderLazy: MatchDetailPresenter by lazy {
        MatchDetailPresenter(this)
    }

    /**
     * Sorted in place; cleared and refilled from playerStats in both onPlayerStats and applySort.
     */
    val players = ArrayList<MyTeamPlayerModel>()
    /**
     * Starts at 0; onStep writes to it only when the step differs, so observers are not notified
     * again for a repeated step.
     */
    val sortOption = MutableLiveData<Int>(0)

    /**
     * Ids from the last joined-players response; while this set is non-empty, loadPlayerStats does
     * not request the ids again.
     */
    @JvmField val playerIds = mutableSetOf<String>()
    /**
     * When true, loadPlayerStats hides the list behind the shimmer; onPlayerStats sets it back to
     * true after showing the list.
     */
    @JvmField
    var shimmerEnabled = true

    /** A sorting header tapped (the name the Java listeners use). */
    fun handleClick(view: View) = applySort(view)



    override fun onSeasonPoints(response: ResSeasonPoints) {

    }

    /**
     * Swipe refresh is disabled here, so the pull gesture never triggers onRefresh; the shared
     * state is observed only for the lifetime of the fragment's view.
     */
    override fun initTasks() {
        layout_no_data.findViewById<TextView>(R.id.tv_no_data_message).text = getString(R.string.no_data_found)
        swipe_player_stats?.isEnabled = false
        HomeAct.sharedState.observe(viewLifecycleOwner, ResultObserver(this, 2))
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
    }


    fun onSwitchTeam(switchTeamResponse: BaseResponse) {
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {
    }

    /**
     * A null id list from the response leaves the set empty; the safe calls skip the refresh when
     * the list view is gone, and any exception from the adapter is only printed.
     */
    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {
        playerIds.clear()
        playerIds.addAll(response.getPlayerIds() ?: emptyList())

        try {
            rv_player_stats?.adapter?.notifyDataSetChanged()

        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the spinner at once rather than on completion; a new refresh timer starts only when
     * onPlayerStats arrives.
     */
    override fun onRefresh() {
        refreshTimer?.cancel()
        swipe_player_stats.isRefreshing = false
        loadPlayerStats()
    }


    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
    }

     /**
      * Both values default to "" when their keys are absent; if the fragment has no arguments, the
      * fields keep their previous values.
      */
     fun readArguments() {
        arguments?.let {
            contestId = it.getString("15", "")
            it.getBoolean("36", false)
            selectedLeagueId =  it.getString("70", "")
        }

        (contestId ?: "").trim()
    }


    /**
     * Inflates row_player_state for every item; bind fills a row, and taps on the child views
     * listed in ids go to onItemClick with the item and its position.
     */
    inner class PlayerAdapter<T>(
       items: ArrayList<T>?,
       bind: ((RecyclerView.ViewHolder, Int, T) -> Unit)?,
        ids: List<Int>,
        private val onItemClick: ((View, T, Int) -> Unit)?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items: List<T>? = items
        private val onItemBind: ((RecyclerView.ViewHolder, Int, T) -> Unit)? = bind
        private val clickableIds = ArrayList<Int>()


        init {
            clickableIds.addAll(ids)
        }

        private val layoutRes = R.layout.row_player_state

        override fun getItemCount(): Int {
            return items?.size ?: DEFAULT_INT
        }

        override fun getItemViewType(position: Int): Int {
            return DEFAULT_INT
        }

        /**
         * Uses the holder's adapterPosition rather than position and returns early for an empty
         * list or NO_POSITION; an exception from the bind callback is printed so that one bad row
         * does not stop the others.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val vh = holder as PlayerAdapter<T>.PlayerViewHolder
            if (items.isNullOrEmpty() || vh.adapterPosition == RecyclerView.NO_POSITION) {
                return
            }

            if (items.size >= vh.adapterPosition) {
                try {
                    onItemBind?.invoke(vh, vh.adapterPosition, items.get(vh.adapterPosition))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * With a single view type, every holder comes from the same layout; the view is inflated
         * without being attached, because RecyclerView attaches it itself.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {

            val inflateView =
                LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
            return PlayerViewHolder(view = inflateView)


        }


        inner class PlayerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

            /**
             * One observer per holder, built on the row view and registered on sortOption below.
             */
            private val rowBinder = LiveDataObserver(view, 7)

            init {

                // The position is read when the tap happens, so a recycled holder reports its
                // current item; during a layout change adapterPosition is -1, getOrNull returns
                // null and the tap is ignored.
                clickableIds.forEach { clickableView ->
                    view.findViewById<View>(clickableView)?.setOnClickListener { clicked ->
                        items?.getOrNull(adapterPosition)?.let { item ->
                            onItemClick?.invoke(clicked, item, adapterPosition)
                        }
                    }
                }
                // Bound to the fragment's view lifecycle, so the row observer stays registered
                // until the fragment's view is destroyed, not when the row is recycled.
                sortOption.removeObserver(rowBinder)
                sortOption.observe(viewLifecycleOwner, rowBinder)

            }

        }
    }


    /**
     * Every comparator here parses the value as a Double and treats null or unparsable text as
     * 0.0. This one compares p1 against p0, so it sorts captain picks in descending order: "12",
     * "3" and null give 12, 3, then null.
     */
    inner class CaptainTakenComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p1?.getCapTakenBy()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p0?.getCapTakenBy()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Same key as CaptainTakenComparator but compares p0 against p1, so the order is ascending.
     */
    inner class CaptainTakenComparator2 : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p0?.getCapTakenBy()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p1?.getCapTakenBy()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Vice-captain picks in descending order.
     */
    inner class ViceCaptainTakenComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p1?.getViceCapTakenBy()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p0?.getViceCapTakenBy()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Vice-captain picks in ascending order.
     */
    inner class ViceCaptainTakenComparator2 : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p0?.getViceCapTakenBy()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p1?.getViceCapTakenBy()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Points in ascending order.
     */
    inner class ScoredPointsComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p0?.getPoints()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p1?.getPoints()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Points in descending order.
     */
    inner class ScoredPointsDescComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p1?.getPoints()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p0?.getPoints()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Selected-by count in ascending order.
     */
    inner class TakenCountComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p0?.getTakenByCount()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p1?.getTakenByCount()?.toDoubleOrNull() ?: 0.0)
        }
    }

    /**
     * Selected-by count in descending order.
     */
    inner class PlayerTakenComparator : Comparator<MyTeamPlayerModel> {
        override fun compare(p0: MyTeamPlayerModel?, p1: MyTeamPlayerModel?): Int {
            return (p1?.getTakenByCount()?.toDoubleOrNull() ?: 0.0)
                .compareTo(p0?.getTakenByCount()?.toDoubleOrNull() ?: 0.0)
        }
    }


    /**
     * Does nothing when the match has no id; otherwise the stats are always requested, and
     * joined-player ids are requested only while playerIds is empty.
     */
    fun loadPlayerStats() {
        readArguments()
        matchModelLazy.getMatchId()?.let { matchId ->
            if (shimmerEnabled) {
                shimmer_player_stats.visibility = View.VISIBLE
                rv_player_stats.visibility = View.GONE
            }
            // The no-data layout is hidden before each load.
            layout_no_data.visibility = View.GONE
            apiProviderLazy.fetchPlayerStats(PlayerStatsFragment::class.java, matchId)

            if (playerIds.isEmpty()) {
                if (selectedLeagueId.isNullOrBlank()) {
                    apiProviderLazy.fetchSelectedMatchPlayers(PlayerStatsFragment::class.java, matchId)

                } else {
                    val presenter = apiProviderLazy
                    // The league request is built from the presenter's module and queued through
                    // ApiCallHelper with the presenter and this class, instead of going through a
                    // presenter fetch method.
                    val module: MatchDetailModule =
                        presenter.apiClient.services.matchDetailModule!!
                    val selectedLeaguePlayerIDs: Call<ResJoinedMatchPlayers> =
                        module.getSelectedLeaguePlayerIDs(selectedLeagueId ?: "")
                    ApiCallHelper.enqueue(
                        presenter,
                        94,
                        selectedLeaguePlayerIDs,
                        PlayerStatsFragment::class.java,
                        selectedLeaguePlayerIDs
                    )

                }
            }
        }
    }


   /**
    * Clears the icon, selected and activated states of all four headers, then activates the tapped
    * one and inverts its selected flag; that inverted flag sets the direction. For example,
    * tapping an unselected points header makes it selected, which sorts ascending; tapping it
    * again sorts descending.
    */
   fun applySort(tagHolder: View) {

        val sortHighToLow = tagHolder.isSelected
       iv_sort_icon.visibility = View.INVISIBLE
       iv_sel_by.visibility = View.INVISIBLE
       iv_sel_by_c.visibility = View.INVISIBLE
       iv_sel_by_vc.visibility = View.INVISIBLE
       btn_point_sorting.isSelected = false
       btn_sel_by_sorting.isSelected = false
       btn_sel_by_c_sorting.isSelected = false
       btn_sel_by_vc_sorting.isSelected = false
       btn_point_sorting.isActivated = false
       btn_sel_by_sorting.isActivated = false
       btn_sel_by_c_sorting.isActivated = false
       btn_sel_by_vc_sorting.isActivated = false


        tagHolder.apply {
            isSelected = !sortHighToLow
            isActivated = true
        }

        // 1: selected by, 2: points, 4: selected as captain, 5: selected as vice-captain
        val sortBy = when (tagHolder) {
           btn_point_sorting -> {
                iv_sort_icon.visibility = View.VISIBLE
                2
            }
           btn_sel_by_sorting -> {
                iv_sel_by.visibility = View.VISIBLE
                1
            }
           btn_sel_by_c_sorting -> {
                iv_sel_by_c.visibility = View.VISIBLE
                4
            }
           btn_sel_by_vc_sorting -> {
                iv_sel_by_vc.visibility = View.VISIBLE
                5
            }
            else -> {
                iv_sort_icon.visibility = View.VISIBLE

                2
            }
        }

        val sort = sortBy

        // Read after the toggle above; true means ascending and false means descending for every
        // key.
        val sortType =  tagHolder.isSelected
        // When the response holds no players, nothing is sorted and the adapter is not notified.
        players.clear()
        players.addAll(playerStats?.getData()?.getPlayers() ?: emptyList())
        if (players.isNotEmpty()) {
            when (sort) {
                1 -> {
                    if (sortType == true ) {
                        if (players.size > 1) {
                            players.sortWith(TakenCountComparator())
                        }
                    } else {
                        if (players.size > 1) {
                            players.sortWith(PlayerTakenComparator())
                        }
                    }
                }

                2 -> {
                    if (sortType == true) {
                        if (players.size > 1) {
                            players.sortWith(ScoredPointsComparator())
                        }
                    } else {
                        if (players.size > 1) {
                            players.sortWith(ScoredPointsDescComparator())
                        }
                    }
                }

                4 -> {
                    if (sortType == true) {
                        if (players.size > 1) {
                            players.sortWith(CaptainTakenComparator2())
                        }
                    } else {
                        if (players.size > 1) {
                            players.sortWith(CaptainTakenComparator())
                        }
                    }
                }
                5 -> {
                    if (sortType == true) {
                        if (players.size > 1) {
                            players.sortWith(ViceCaptainTakenComparator2())
                        }
                    } else {
                        if (players.size > 1) {
                            players.sortWith(ViceCaptainTakenComparator())
                        }
                    }
                }
            }

            // A full refresh, because sorting can move every row.
            rv_player_stats.adapter?.notifyDataSetChanged()
        }
    }


    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
        playerStats = playerStatsResponse
        players.clear()
        players.addAll(playerStats?.getData()?.getPlayers() ?: emptyList())
        // Restarted on every response, so the next refresh is timed from the latest data.
        refreshTimer?.cancel()
        refreshTimer =
            ResultCountDownTimer(this, TimeConstants.shortTimeoutMillis)
                .start()
        var filtview: View? =  null
       val pointsSorting =  btn_point_sorting
       val selBySorting =  btn_sel_by_sorting
       val selCsSorting =  btn_sel_by_c_sorting
       val selVcSorting =  btn_sel_by_vc_sorting
        // Finds the first header, in the order points, selected-by, captain, vice-captain, that is
        // selected or activated; on the first load none is, so points is activated with selected
        // false.
        if (!pointsSorting.isSelected && !pointsSorting.isActivated) {
            if (!selBySorting.isSelected && !selBySorting.isActivated) {
                if (!selCsSorting.isSelected && !selCsSorting.isActivated) {
                    if (!selVcSorting.isSelected && !selVcSorting.isActivated) {
                        pointsSorting.isSelected = false
                        pointsSorting.isActivated = true
                        filtview = pointsSorting

                    } else {
                        filtview = selVcSorting
                    }
                } else {
                    filtview = selCsSorting

                }
            } else {
                filtview = selBySorting

            }
        } else {
            filtview = pointsSorting

        }

        // This toggle cancels the one inside applySort, so the current direction survives a
        // reload. On the first load, points becomes selected true here, applySort turns it back to
        // false, and the list shows points in descending order.
        filtview?.apply {
            isSelected = !isSelected
            isActivated = !isActivated
        }

        if (filtview != null) {
            applySort(tagHolder = filtview)

        }else {
            rv_player_stats.adapter?.notifyDataSetChanged()
        }

        // Shows the list and hides the shimmer once the data is bound.
        shimmerEnabled = true
        shimmer_player_stats.visibility = View.GONE
        rv_player_stats.visibility = View.VISIBLE
    }

    /**
     * Called on each timer step; the value goes to every row observer through sortOption.
     */
    override fun onStep(step: Int) {
        if (sortOption.value != step) {
            sortOption.value = step
        }
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
    }

    fun onAddBackUp(addBackUpResponse: BaseResponse) {
    }


    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
    }

    override fun onLeaderboard(response: ResLeaderboard) {
    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
    }

    override fun onMatch(matchResponse: MatchModel?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("SG-1911", "playerstats onCreate")
    }

    override fun onEmpty() {
    }


    override fun onJsonPayload(pointSystem: JsonObject) {
    }

    /**
     * Cancelling stops steps while the fragment is paused; the field is not cleared, so onResume
     * cancels it again before replacing it.
     */
    override fun onPause() {
        super.onPause()
        if (refreshTimer != null) {
            refreshTimer?.cancel()
        }
    }

    /**
     * A new timer starts only when the fragment is both visible and resumed.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible == true && isResumed == true) {
            if (refreshTimer != null) {
                refreshTimer?.cancel()
            }
            refreshTimer =
                ResultCountDownTimer(this, TimeConstants.shortTimeoutMillis).start()

        }
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    override fun onMyTeam(team: ResMyTeam?) {
    }

    override fun onContestCount(team: TeamContestCount?) {
    }



    override fun onJsonResult(response: JsonObject) {
    }

    fun onEditTeam(editTeamResponse: BaseResponse) {
    }

    override fun onLeaderboardList(response: ResLeaderboard) {
    }

    override fun onExpertTeam(response: ExpertTeam?) {
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    /**
     * On a failed call, shows the message (empty text when it is null) and swaps the shimmer for
     * the list so the screen does not stay in the loading state; the safe calls cover a destroyed
     * view.
     */
    override fun onStatus(code: Int, responseCode: Int, message: String?) {
        readArguments()
        showErrorMessage(message ?: "")
        shimmer_player_stats?.visibility = View.GONE
        rv_player_stats?.visibility = View.VISIBLE
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    /**
     * Joined-player results take the same path as onJoinedPlayersList.
     */
    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
        onJoinedPlayersList(response)
    }

    override fun onExpertFilters(filters: ResExpertFilters?) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getCacheKey(): String = simpleName

    override fun onGenericSuccess(response: BaseResponse) {
    }

    override fun onGenericError(response: BaseResponse) {
    }

    override fun onGenericResult(model: BaseResponse) {
    }

    /** The view of this fragment's layout with that id (TeamPlayerBinder, CallbackObserver). */
    fun <T : View> findCachedView(id: Int): T = requireView().findViewById(id)
}

// The names the sort comparators read the player's pick counts and points under.
private fun MyTeamPlayerModel.getCapTakenBy(): String? = captainTakenCount?.toString()
/**
 * A null count gives a null string here, which every comparator sorts as 0.0.
 */
private fun MyTeamPlayerModel.getViceCapTakenBy(): String? = viceCaptainTakenCount?.toString()
private fun MyTeamPlayerModel.getPoints(): String? = scoredPoints?.toString()
private fun MyTeamPlayerModel.getTakenByCount(): String? = playerTakenCount.toString()
