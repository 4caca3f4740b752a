/*
 * Shows the players picked for a team so the user can choose a captain and vice-captain and name
 * the team, then hands the result to the hosting CreateTeamAct2. initTasks reads the fragment
 * arguments and the activity's playerRolesLiveData, builds the selected-player list and list
 * adapter, sets the action button label, and asks the server for a team count when no name was
 * passed. On click, validateTeam checks the name and both picks, then assignCaptains writes the
 * captain flags back into the shared role data before the activity is told which flow to follow.
 * Views are looked up through a per-view-lifetime cache that is emptied in onDestroyView.
 */
package app.captain

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import network.ApiCaller
import app.contest.privateleague.MatchDetailPresenter
import app.util.formatPlayerName
import app.util.getInt
import app.util.getJsonObject
import com.fantasy.sg11.R
import com.google.android.material.textview.MaterialTextView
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
import com.tornera.fantasy.api.model.match_details.isCaptain
import com.tornera.fantasy.api.model.match_details.isViceCaptain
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
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.main.create_team.CreateTeamAct2
import retrofit2.Call
import java.util.regex.Pattern

class SelectCaptainFragment : BaseFragment2(), MatchDetailCallbacks {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)
    override fun onSeasonPoints(response: ResSeasonPoints) {}

    /**
     * Plain Java fields rather than properties; initTasks fills both from the players already
     * flagged as captain and vice-captain, and both stay null when no one is flagged.
     */
    @JvmField
    var captainId: String? = null
    @JvmField
    var viceCaptainId: String? = null

    /**
     * Simple class name, used as the key returned by getCacheKey.
     */
    val fragmentName: String = SelectCaptainFragment::class.java.simpleName

    var selectedPlayers = ArrayList<MyTeamPlayerModel>()
    val presenter by lazy {
        MatchDetailPresenter(this)
    }

    var startTime = System.currentTimeMillis()

    lateinit var matchModel: MatchModel
    var teamName = ""
    var contestId = ""

    /**
     * Filled once in initTasks from the fragment arguments with an unchecked cast to a list of
     * roles.
     */
    val playerRoles = MutableLiveData<ArrayList<PlayerRoleModel>>()

    companion object {
        // Count used by onJsonResult when the reply carries no count, so the first default name
        // becomes T1.
        const val INITIAL_ZERO = 0
    }

    override fun initTasks() {
        teamName = arguments?.getString("64") ?: ""
        // A missing argument gives null, and the cast to the non-null MatchModel then throws, so
        // this argument must always be supplied.
        matchModel = arguments?.getSerializable("14") as MatchModel
        contestId = arguments?.getString(
            "15",
            ""
        ) ?: ""
        playerRoles.value =
            arguments?.getSerializable("17") as ArrayList<PlayerRoleModel>

        // Flags are tested in this order and the first true one picks the label; if none is set,
        // the button keeps the text from the layout. The price is shown with Double.toString, so
        // 49 is shown as 49.0.
        if (arguments?.getBoolean(
                "59",
                false
            ) == true
        ) {
            (getCachedView(R.id.btn_next_c_vc) as MaterialTextView).text = getString(
                R.string.create_contest_and_pay,
                arguments?.getDouble("57").toString()
            )
        } else if (arguments?.getBoolean(
                "60",
                false
            ) == true
        ) {
            (getCachedView(R.id.btn_next_c_vc) as MaterialTextView).text = getString(
                R.string.join_private_contest_and_pay,
                arguments?.getDouble("57").toString()
            )
        } else if (arguments?.getBoolean(
                "58",
                false
            ) == true
        ) {
            (getCachedView(R.id.btn_next_c_vc) as MaterialTextView).text = getString(R.string.next)
        }


        (getCachedView(R.id.btn_next_c_vc) as MaterialTextView).setOnClickListener {
            // Validation runs first so the captain flags are written into the shared roles only
            // for a team that will be submitted.
            if (validateTeam()) {
                assignCaptains()


                // This local name shadows the teamName field; the field keeps the value from the
                // arguments.
                val teamName = if ((getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText.text.toString()
                        .isEmpty()
                ) {
                    (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText.hint.toString()
                } else {
                    (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText.text.toString()
                }

                // The same flags and order as the label choice, so the action always matches the
                // label shown; requireArguments throws if the fragment has no arguments.
                if (requireArguments().getBoolean(
                        "59",
                        false
                    )
                ) {
                    (activity as CreateTeamAct2).navigateToPaymentAfterCreatingPrivateContest(
                        teamName,
                        selectedPlayers,
                        contestId
                    )
                } else if (requireArguments().getBoolean(
                        "60",
                        false
                    )
                ) {
                    (activity as CreateTeamAct2).navigateToPaymentAfterJoiningPrivateContest(
                        teamName,
                        selectedPlayers,
                        contestId
                    )
                } else if (requireArguments().getBoolean(
                        "58",
                        false
                    )
                ) {
                    (activity as CreateTeamAct2).saveTeamAndNavigateToPayment(
                        teamName,
                        selectedPlayers
                    )
                } else {
                    // A team made outside a contest flow is saved as it is.
                    (activity as CreateTeamAct2).submitTeam()
                }
            }
        }


        // Team preview
        (getCachedView(R.id.ic_team_preview_2) as MaterialTextView).setOnClickListener {
            (activity as CreateTeamAct2).showTeamPreview()

        }

        (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).setImeOption(EditorInfo.IME_ACTION_DONE)

        // Gathers every player flagged isPlayerSelected from the activity's roles, keeping role
        // order; roles with a null player list add nothing.
        val intialSelectedPlayer = ArrayList<MyTeamPlayerModel>()

        (activity as CreateTeamAct2).playerRolesLiveData.value?.forEach {
            val selectedPlayersFromRole = it.players?.filter { it.isPlayerSelected }
            selectedPlayersFromRole?.let {
                intialSelectedPlayer.addAll(selectedPlayersFromRole)
            }
        }

        // Replaced before the adapter is built, so the adapter gets this list rather than the
        // empty one made at construction.
        selectedPlayers = intialSelectedPlayer

        // The name field is filled only when players were found, and the caret is moved to the end
        // of the text.
        if (selectedPlayers.isNotEmpty()) {
            (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).setText(teamName)
            (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText.setSelection(
                EditTextLayout.textOf(
                    getCachedView(R.id.edt_create_team_team_name) as EditTextLayout
                ).length
            )
        }


        // Rows are bound by MyTeamPlayerBinder, and taps on the captain, vice-captain and profile
        // views are passed to CaptainPlayerClickHandler.
        val listAdapter = ListAdapter(
            R.layout.row_select_cp_vcp,
            selectedPlayers,
            MyTeamPlayerBinder(this),
            listOf(
                R.id.tv_select_captain,
                R.id.tv_select_v_captain,
                R.id.iv_player_profile
            ),
            CaptainPlayerClickHandler(this)
        )

        (getCachedView(R.id.rv_sticky_captain_v_captain) as RecyclerView).adapter = listAdapter

        // Show the selected captain's name, or a default label when none is selected
        (selectedPlayers.find { it.isCaptain() }).apply {
            // The label falls back to "Captain" when there is no captain or the formatted name is
            // null or empty.
            captainId = this?.playerId
            (getCachedView(R.id.tv_captain_text) as TextView).text =
                this?.playerName?.formatPlayerName().takeIf { !it.isNullOrEmpty() } ?: "Captain"
        }

        (selectedPlayers.find { it.isViceCaptain() }).apply {
            viceCaptainId = this?.playerId
            (getCachedView(R.id.tv_vice_captain_text) as TextView).text =
                this?.playerName?.formatPlayerName().takeIf { !it.isNullOrEmpty() } ?: "Vice Captain"
        }

        // Without a team name, fetch the team count to suggest a default name
        if (teamName.isBlank()) {
            // The request goes through the presenter's own service and callback class; the !!
            // throws if the service has no match-detail module.
            val presenter = presenter
            val matchId = matchModel.matchId ?: ""
            val apiClient = presenter.apiService
            val callbackClass = presenter.matchDetailView.javaClass
            val module: MatchDetailModule = apiClient.getServices().getMatchDetailModule()!!
            val myMatchTeamCount: Call<JsonObject> = module.getMyMatchTeamCount(matchId)
            ApiCaller.enqueue(presenter, 87, myMatchTeamCount, callbackClass, myMatchTeamCount)
        }
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {

    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {

    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {

    }

    /**
     * Checks run in this order, and the first failure shows its message and returns false: name
     * present, name alphanumeric, captain chosen, vice-captain chosen. Only the two name checks
     * move focus to the name field.
     */
    fun validateTeam(): Boolean {
        // Validate the team name.
        if (!(getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).hasText()) {
            showErrorMessage(getString(R.string.enter_team_name_error))
            (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).requestFocus()
            return false
        }

        // Validate the team name must be alphanumeric.
        val teamName = (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText.text.toString()
        // The name must be only ASCII letters and digits, with at least one of each; "T3" passes,
        // while "Team", "123" and "T 3" fail.
        val pattern = Pattern.compile("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$")
        if (!pattern.matcher(teamName).matches()) {
            showErrorMessage(getString(R.string.invalid_team_name_error))
            (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).requestFocus()
            return false
        }


        // Each pick is found on its own, as the first player in list order with that flag.
        val captain = selectedPlayers.find { it.isCaptain() }
        val viceCaptain = selectedPlayers.find { it.isViceCaptain() }

        // Validate a captain is selected.
        if (captain == null) {
            showErrorMessage(getString(R.string.please_select_captain))
            return false
        }

        // Validate a vice captain is selected.
        if (viceCaptain == null) {
            showErrorMessage(getString(R.string.please_select_vice_cap))
            return false
        }
        return true
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {

    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    /**
     * Writes into the activity's playerRolesLiveData, which is the same data initTasks reads the
     * selection from, so the flags persist for the activity's later steps.
     */
    fun assignCaptains() {
        val captain = selectedPlayers.find { it.isCaptain() }
        val viceCaptain = selectedPlayers.find { it.isViceCaptain() }
        val createTeamAct = (activity as? CreateTeamAct2)
        // With no captain, or no host activity of that type, nothing is written and the old flags
        // stay.
        if (captain != null && createTeamAct != null) {
            createTeamAct.playerRolesLiveData.value?.forEach {
                it.players?.forEach {
                    // Players are matched by playerId and not by object, so every copy of a player
                    // across roles gets the same flag, and every other player is reset to 0.
                    it.captain = if (it.playerId == captain.playerId) 1 else 0
                    // If no vice-captain is chosen, this compares against null, so only players
                    // whose playerId is also null get the flag.
                    it.viceCaptain = if (it.playerId == viceCaptain?.playerId) 1 else (
                        0
                    )
                }
            }
        }
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {

    }

    override fun onPlayerScore(resScore: ResPlayerScore) {

    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {

    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {

    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {

    }

    /**
     * The guard drops replies that arrive after the fragment has been detached, when its views are
     * gone.
     */
    override fun onJsonResult(response: JsonObject) {
        if (context == null || activity == null || !isAdded) return
        var teamCount: Int? =
            response.getJsonObject("data")?.run {
                this.getInt("nCount")
            }
        // The default name is the count plus one with a T prefix: a count of 2 gives T3, and a
        // reply with no data or no nCount gives T1. Both forms pass the name pattern in
        // validateTeam.
        teamCount = (teamCount ?: INITIAL_ZERO) + 1
        (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).setText("T$teamCount")
        (getCachedView(R.id.edt_create_team_team_name) as EditTextLayout).editText
            .setSelection("T$teamCount".length)
    }


    /**
     * Like the other presenter callbacks here apart from onJsonResult, this one has an empty body.
     */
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

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {

    }

    override fun onLeaderboardList(response: ResLeaderboard) {
    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {

    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {

    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {

    }

    override fun onJsonPayload(pointSystem: JsonObject) {

    }

    /**
     * Returns no screen name.
     */
    override fun getScreenName(): String? =
        null

    override fun getLayoutId() = R.layout.frag_select_captain_vcaptian

    override fun onMyTeam(team: ResMyTeam) {

    }

    val viewCache = mutableMapOf<Int, View>() // Keyed by View IDs

    /**
     * Looks in the cache first and falls back to findViewById, caching only a view that was found;
     * a missing id returns null and is looked up again on the next call.
     */
    fun getCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it // Cache the view by its ID
        }
    }


    override fun onEmpty() {

    }

    override fun onContestCount(count: TeamContestCount) {
    }

    override fun onStatus(code: Int, subCode: Int, message: String) {

    }

    override fun onMatch(model: MatchModel) {

    }

    override fun onExpertTeam(team: ExpertTeam) {

    }

    override fun onExpertFilters(filters: ResExpertFilters) {
    }

    /**
     * Clears the cache so views from the destroyed hierarchy are not returned once the view is
     * created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    override fun getCacheKey(): String {
        return fragmentName
    }

    /**
     * Empties only the view cache; the player list and chosen captain ids are left as they are.
     */
    override fun clearCache() {
        viewCache.clear()
    }
}
