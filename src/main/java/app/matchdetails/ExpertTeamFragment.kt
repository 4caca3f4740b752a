/*
 * Shows expert-built fantasy teams for one match, with filters that narrow the list from the
 * server. initTasks creates the MatchDetailPresenter, requests the teams (code 107) and the filter
 * definitions (code 115), and wires pull-to-refresh and the filter label. Answers come back
 * through the MatchDetailCallbacks overrides: onExpertFilters builds the filter chips, and
 * onExpertTeam swaps the expertTeams list and rebuilds the nested row adapters. The active filter
 * is kept as a single-entry map in selectedFilterMap, which refreshes send again so the same
 * filter stays applied.
 */
package app.matchdetails

import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter
import com.fantasy.sg11.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textview.MaterialTextView
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.ExpertsTeams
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
import network.ApiCaller

/**
 * Acts as the presenter's callback target and as the swipe layout's refresh listener; only the
 * expert-team, filter, status and empty callbacks do any work.
 */
class ExpertTeamFragment : BaseFragment2(), MatchDetailCallbacks, SwipeRefreshLayout.OnRefreshListener {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    @JvmField var counter = 0
    lateinit var matchDetailModel: MatchDetailPresenter
    /**
     * Throws if the fragment has no arguments or the value under "14" is not a MatchModel.
     */
    val matchModel: MatchModel by lazy {
        requireArguments().getSerializable("14") as MatchModel
    }
    /**
     * Falls back to "" when the argument is absent.
     */
    val gameCategory: String by lazy { requireArguments().getString("15", "") }
    val className = ExpertTeamFragment::class.java.simpleName
    /**
     * Position of the checked row in the LIST bottom sheet; -1 means no row is checked, and both
     * the TOGGLE and default branches of showFilter reset it to -1.
     */
    var selectedIndex = -1
    @JvmField var expertTeams: ArrayList<ExpertsTeams> = arrayListOf()
    @JvmField
    var selectedFilter: ResExpertFilters.Data.Filter? = null
    /**
     * Holds at most one entry, filter key to value, and is reused by onRefresh; null means the
     * unfiltered list.
     */
    var selectedFilterMap: Map<String, Any>? = null

    override fun getLayoutId(): Int = R.layout.fragment_expert_team

    companion object {
        /** The first expert group / team, where the pick and preview handlers start. */
        const val DEFAULT_INDEX = 0
    }

    override fun initTasks() {
        // Must come first: matchDetailModel is lateinit, and fetchExpertTeams on the next lines
        // reads it.
        matchDetailModel = MatchDetailPresenter(this)
        updateEmptyState()
        fetchExpertTeams(null)
        // Filters are only requested when the match has an id; without one no filter chips are
        // ever built.
        matchModel.matchId?.let { matchId ->
            val presenter = matchDetailModel
            presenter.promoCode = matchId
            val module = presenter.apiService.services.matchDetailModule!!
            val call = module.getExpertTeamFilters(matchId)
            // request code 115 delivers the expert team filters
            ApiCaller.enqueue(presenter, 115, call, ExpertTeamFragment::class.java, call)
        }
        // Binds an adapter over the current, still empty, expertTeams so the list exists before
        // the first answer arrives.
        setupExpertTeamList()
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_expert_team)
            .setOnRefreshListener(this)

        requireView()
            .findViewById<MaterialTextView>(R.id.tv_filter_type)
            .setOnClickListener { showFilter(selectedFilter) }
    }

    /**
     * Picks a branch on d.type. LIST shows the label and, only if the filter has options, opens a
     * sheet to pick one. TOGGLE applies the filter's key with the value true at once. Anything
     * else, including a null d or the "all" chip, clears the filter and fetches the unfiltered
     * list.
     */
    fun showFilter(d: ResExpertFilters.Data.Filter?) {

        if (d?.type == "LIST") {
            requireView().findViewById<View>(R.id.tv_filter_type).isVisible = true
            if (!d.list.isNullOrEmpty()) {
                // Create bottom sheet
                val dialog =
                    BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialogTheme)
                dialog.apply {
                    val view = View.inflate(requireContext(), R.layout.dialog_expert_filter, null)
                    view.findViewById<RecyclerView>(R.id.rv_expert_filter_bottom).apply {
                        // The sheet lists a copy of d.list, one checkable row per option.
                        val ada = ListAdapter(
                            R.layout.row_expert_filters,
                            d.list.toMutableList(),
                            { holder, pos, item ->
                                holder.itemView.apply {
                                    findViewById<TextView>(R.id.tv_filter_name).text = item?.label
                                    // A row is checked only if it is the last one picked and the
                                    // active map still belongs to this filter. Example: option 2
                                    // of filter "role" picked, then a TOGGLE applied: the map no
                                    // longer has "role" and selectedIndex is -1, so no row is
                                    // checked on reopening.
                                    findViewById<CheckBox>(R.id.cb_filter_expert).isChecked =
                                        selectedIndex == pos &&
                                            selectedFilterMap?.containsKey(d.key.toString()) == true
                                }
                            },
                            R.id.cl_expert_root,
                            { v, it, pos ->

                                selectedIndex = pos
                                // Redraws the whole sheet so the old checkmark clears and the new
                                // one shows before the sheet closes.
                                this.adapter?.notifyDataSetChanged()


                                requireView().findViewById<MaterialTextView>(R.id.tv_filter_type)
                                    .text = it?.label
                                // Replaces any earlier filter rather than adding to it: the
                                // request carries only this filter's key mapped to the option's
                                // key as text.
                                val map = hashMapOf<String, Any>()
                                map[d.key.toString()] = it?.key.toString()
                                selectedFilterMap = map
                                fetchExpertTeams(map)
                                dialog.dismiss()
                            }
                        )

                        adapter = ada
                    }

                    setContentView(view)

                    view.findViewById<TextView>(R.id.label_total_balance).text = "Select " + d.label
                    view.findViewById<ImageView>(R.id.btn_close).setOnClickListener {
                        this.dismiss()
                    }
                }
                dialog.show()
            }
        }
        else if (d?.type == "TOGGLE") {

            // A toggle has no option to show, so the label is hidden and blanked.
            requireView().findViewById<View>(R.id.tv_filter_type).isVisible = false
            requireView().findViewById<MaterialTextView>(R.id.tv_filter_type).text = ""
            val map = hashMapOf<String, Any>()
            map[d.key.toString()] = true
            selectedFilterMap = map
            fetchExpertTeams(map)
            selectedIndex = -1
        }


        else{
            requireView().findViewById<View>(R.id.tv_filter_type).isVisible = false
            requireView().findViewById<MaterialTextView>(R.id.tv_filter_type).text = ""
            selectedFilterMap = null
            selectedIndex=-1
            fetchExpertTeams(null)
        }
    }

    /**
     * The adapter is handed the list object held in expertTeams at this call; onExpertTeam assigns
     * a new list and so calls this again. Each expert row builds its own horizontal adapter from
     * that expert's teamList. ExpertTeamBinder gets the outer row position, and taps on
     * btn_pick_team go to PickTeamHandler. Taps on the outer row itself do nothing.
     */
    fun setupExpertTeamList() {

        val adapter = ListAdapter(
            R.layout.row_expert_team,
            expertTeams,
            { holder, pos, item ->
                holder.itemView.apply {
                    findViewById<TextView>(R.id.tv_expert_name).text = item?.sName

                    findViewById<RecyclerView>(R.id.rv_expert_slider).apply {
                        val t = expertTeams.get(pos)
                        val adapter = ListAdapter(
                            R.layout.row_expert_team_multiple,
                            t?.teamList,
                            ExpertTeamBinder(this@ExpertTeamFragment, pos),
                            listOf(R.id.btn_pick_team),
                            PickTeamHandler(this@ExpertTeamFragment),
                            )
                        this.adapter = adapter
                    }

                }
            },
            R.id.root_expert_time
        ) { _, _, _ ->

        }
        requireView().findViewById<RecyclerView>(R.id.rv_expert_teams).adapter = adapter
    }

    /**
     * A null response, data or filter list leaves any chips already shown unchanged.
     */
    override fun onExpertFilters(filter: ResExpertFilters?) {
        filter?.data?.filters?.let { filterList ->

            val filters = filterList.toMutableList()
            // A chip with key "all" and a null type is put in front of the server's filters, and
            // null filters are dropped. With its null type, showFilter takes its last branch for
            // this chip.
            val listT = ArrayList<ResExpertFilters.Data.Filter>().apply {
                add(
                    ResExpertFilters.Data.Filter(
                        key = "all",
                        label = "All", list = null
                        ,
                        type = null,
                    )
                )
                addAll(filters.filterNotNull())
            }

            requireView().findViewById<RecyclerView>(R.id.rv_all).adapter = ListAdapter(
                R.layout.row_horizontal_expert_team_filters,
                listT,
                FilterChipBinder(this),
                R.id.tv_all,
                FilterSelectHandler(this)
            )
        }
    }

    /**
     * Same as fetchExpertTeams(selectedFilterMap): it asks again with the current filter, or with
     * none.
     */
    override fun onRefresh() {
        selectedFilterMap?.let { it1 -> fetchExpertTeams(it1) } ?: run {
            fetchExpertTeams(null)
        }
    }

    /**
     * The presenter's promoCode and expertParams are set before the call, since the request is
     * built from them. A match with no id sends nothing.
     */
    fun fetchExpertTeams(map: Map<String, Any>?) {
        matchModel.matchId?.let {
            val presenter = matchDetailModel
            // the game category argument is resolved before each request
            gameCategory
            presenter.promoCode = it
            presenter.expertParams = map
            // request code 107 delivers the expert teams
            presenter.apiService.fetchPlayerStats(107, presenter, ExpertTeamFragment::class.java, it)
        }

    }

    /**
     * Calls requireView, so it throws unless the view exists; initTasks and onExpertTeam both run
     * while it does.
     */
    fun updateEmptyState() {
        if (expertTeams.isEmpty()) {
            requireView().findViewById<View>(R.id.layout_no_data_expert)?.findViewById<TextView>(
                R.id.tv_no_data_message
            )
                ?.text = getString(R.string.do_no_team_description_expert)
            requireView().findViewById<View>(R.id.layout_no_data_expert)?.isVisible = true
        } else {
            requireView().findViewById<View>(R.id.layout_no_data_expert)?.isVisible = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * An empty answer is handled like a pull-to-refresh: the same request is sent again with the
     * current filter.
     */
    override fun onEmpty() {
        onRefresh()
    }

    /**
     * Every status stops the refresh spinner; the safe calls make it do nothing once the view is
     * gone.
     */
    override fun onStatus(code: Int, subCode: Int, message: String?) {
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_expert_team)?.isRefreshing = false

    }

    override fun getScreenName(): String? {
        return className
    }

    /**
     * On a non-null list the old rows are cleared and redrawn empty first. Then the new list
     * replaces expertTeams, the empty-state view is updated, and setupExpertTeamList builds a
     * fresh adapter over the new list.
     */
    override fun onExpertTeam(team: ExpertTeam?) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_expert_team).isRefreshing =
            false
        // The response is checked before the old rows are cleared. A null team or a null
        // expertsTeamsList leaves the current rows in place.
        val newTeams = team?.expertsTeamsList ?: return
        expertTeams.clear()

        requireView().findViewById<RecyclerView>(R.id.rv_expert_teams)?.adapter?.notifyDataSetChanged()

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_expert_team)?.isRefreshing =
            false
        expertTeams = newTeams
        requireView().findViewById<RecyclerView>(R.id.rv_expert_teams)?.adapter?.notifyDataSetChanged()

        updateEmptyState()
        requireView().findViewById<RecyclerView>(R.id.rv_expert_teams).isVisible = true

        setupExpertTeamList()
    }

    override fun getCacheKey(): String? = null

    /**
     * The remaining MatchDetailCallbacks methods have no work on this screen and are left empty.
     */
    override fun onSeasonPoints(response: ResSeasonPoints) {}

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}

    override fun onGenericError(switchTeamResponse: BaseResponse) {}

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}

    override fun onTeamPlayers(response: ResTeamPlayers) {}

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}

    override fun onPlayerScore(resScore: ResPlayerScore) {}

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}

    override fun onJsonResult(response: JsonObject) {}

    override fun onGenericResult(editTeamResponse: BaseResponse) {}

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}

    override fun onLeaderboard(response: ResLeaderboard) {}

    override fun onLeaderboardList(response: ResLeaderboard) {}

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}

    override fun onJsonPayload(pointSystem: JsonObject) {}

    override fun onMyTeam(team: ResMyTeam?) {}

    override fun onContestCount(count: TeamContestCount?) {}

    override fun onMatch(model: MatchModel?) {}
}
