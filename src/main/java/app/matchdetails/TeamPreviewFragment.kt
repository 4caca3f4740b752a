package app.matchdetails

import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.contest.privateleague.MatchDetailPresenter
import app.util.ComparatorUtils
import app.util.getTeamRules
import com.fantasy.sg11.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.getPlayerRoleList
import com.tornera.fantasy.api.model.match_details.request.ReqBackupTeam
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
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct
import kotlinx.android.synthetic.main.frag_team_preview.*
import kotlinx.android.synthetic.main.row_preview_single_grid.view.*

class TeamPreviewFragment : BaseFragment2(), MatchDetailCallbacks {
    lateinit var playerRoleList: ArrayList<PlayerRoleModel>
    @JvmField var matchModel: MatchModel? = null
    @JvmField var backupTeams: ArrayList<ReqBackupTeam>? = null
    private var presenter: MatchDetailPresenter? = null
    @JvmField var teamId = ""
    var teamType = ""
    private val className = TeamPreviewFragment::class.java.simpleName

    override fun getLayoutId(): Int {
        return R.layout.frag_team_preview
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getCacheKey(): String {
        return className
    }

    override fun initTasks() {
        val bundle = arguments
        if (bundle != null) {
            if (bundle.getSerializable("17") is ArrayList<*>) {
                playerRoleList = bundle.getSerializable("17") as ArrayList<PlayerRoleModel>
            }
            bundle.getString("15")?.let { teamType = it }
            bundle.getSerializable("14")?.let { matchModel = it as MatchModel }
            bundle.getSerializable("99")?.let { backupTeams = it as ArrayList<ReqBackupTeam> }
        }
        // This runs after the bundle is read, so it gets an empty string when key "15" is absent.
        getTeamRules(teamType)
        // The role list is lateinit and is set only when key "17" holds a list, so this guard must
        // come before any read. Both a missing list and an empty one fall through to fetching the
        // players by user team id.
        if (::playerRoleList.isInitialized && playerRoleList.isNotEmpty()) {
            if (playerRoleList.isNotEmpty() && playerRoleList[DEFAULT_INDEX].players?.isNotEmpty() == true) {
                // The team id comes from the first player of the first role. It stays empty when
                // there are no roles, the first role has no players, or that player has no team.
                teamId = playerRoleList[DEFAULT_INDEX].players?.get(DEFAULT_INDEX)?.team?.iTeamId ?: ""
            }
        } else {
            // No roles were passed in, so load the team's players by its user team id
            val userTeamId = arguments?.getString("26", "") ?: ""
            if (userTeamId.isNotBlank()) {
                // This pairs with postStepOnUi in onTeamPlayers and onStatus, the two ways this
                // fetch comes back.
                postStepOnUiCompat()
                // The presenter is created once and reused by later fetches.
                if (presenter == null) {
                    presenter = MatchDetailPresenter(this)
                }
                presenter?.fetchTeamPlayers(TeamPreviewFragment::class.java, userTeamId)
            }
        }
        // This does nothing until the role list is set. In the fetch path, drawing happens again
        // in onTeamPlayers.
        renderPlayerRoles()
    }

    // The callbacks with empty bodies are ones this screen takes no action on.
    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}
    override fun onGenericError(switchTeamResponse: BaseResponse) {}
    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}
    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}

    private fun renderPlayerRoles() {
        if (::playerRoleList.isInitialized) {
            // The outer list has one row per role. Each row's players are laid out by a centred
            // flexbox that wraps across lines.
            rv_player_role_preview_list.adapter = ListAdapter(R.layout.row_preview_single_grid, playerRoleList) { vh, _, item ->
                vh.itemView.tv_player_role_title.text = item.getPlayerRoleFullName(vh.itemView.context)
                vh.itemView.rv_player_preview_list.adapter = ListAdapter(R.layout.row_team_preview, item.players, PlayerRowBinder(this), R.id.ll_main, PlayerClickHandler2(this))
                vh.itemView.rv_player_preview_list.layoutManager = FlexboxLayoutManager(requireContext()).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.CENTER
                }
            }
        }
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
        // Grouping by role and then flattening puts players of the same role next to each other.
        // Roles keep the order in which they first appear. A null response body gives an empty
        // list.
        val teamMap = response.data?.playerIdList
            ?.groupBy { it.playerRole }.orEmpty()
        val playerList = ArrayList<MyTeamPlayerModel>()
        teamMap.forEach { playerList.addAll(it.value) }
        // The role list is rebuilt with the same teamType that the arguments supplied.
        playerRoleList = playerList.getPlayerRoleList(teamType)
        if (playerRoleList.isNotEmpty() && playerRoleList[DEFAULT_INDEX].players?.isNotEmpty() == true) {
            teamId = playerRoleList[DEFAULT_INDEX].players?.get(DEFAULT_INDEX)?.team?.iTeamId ?: ""
        }
        renderPlayerRoles()
        postStepOnUi()
        // When another activity hosts this fragment, the shared team list and the counts are left
        // untouched.
        val act = activity as? TeamPreviewAct
        act?.let {
            val userTeamId = arguments?.getString("26", "") ?: ""
            // The matching team's player list is refilled in place, so anything holding that list
            // sees the fetched players. If no team matches, nothing is replaced, but the backup
            // views and counts below are still refreshed.
            TeamPreviewAct.teamList.find { team -> team.userTeamId == userTeamId }?.apply {
                this.playerList.clear()
                this.playerList.addAll(playerList)
            }
            it.updateBackupViews()
            it.updateTeamCounts(playerList)
        }
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}
    override fun onPlayerScore(resScore: ResPlayerScore) {}
    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}
    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}
    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}
    override fun onJsonResult(response: JsonObject) {}
    override fun onStatus(code: Int, status: Int, message: String?) {
        postStepOnUi()
        showErrorMessage(message ?: "")
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {}
    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}
    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}
    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}
    override fun onLeaderboard(response: ResLeaderboard) {}
    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}
    override fun onLeaderboardList(response: ResLeaderboard) {}
    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}
    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}
    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}
    override fun onSeasonPoints(response: ResSeasonPoints) {}
    override fun onJsonPayload(pointSystem: JsonObject) {}
    override fun onMyTeam(team: ResMyTeam?) {}
    override fun onEmpty() {}
    override fun onContestCount(count: TeamContestCount?) {}
    override fun onMatch(model: MatchModel?) {}
    override fun onExpertTeam(team: ExpertTeam?) {}
    override fun onExpertFilters(filters: ResExpertFilters?) {}

    companion object {
        /**
         * Used both for the first role and for the first player within it.
         */
        const val DEFAULT_INDEX = 0
    }
}
