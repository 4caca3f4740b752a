/*
 * Runs the last step of building a fantasy team: it reads the match, an optional existing team and
 * the per-role player lists from the launching intent, shows the match header and a countdown, and
 * hosts SelectCaptainFragment in the container. submitTeam turns playerRolesLiveData and the typed
 * team name into a ReqCreateTeam and sends either a create or an edit call through
 * MatchDetailPresenter's api service. onTeamCreated and onGenericResult handle those two outcomes,
 * and both end in finishWithTeam. finishWithTeam puts the team id into the activity result and
 * then either offers a backup-player sheet or closes the screen. init must run first, because
 * matchModel is lateinit and every later step reads it.
 */
package com.tornera.fantasy.main.create_team

import android.content.Intent
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.JsonObject
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamModel
import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.isCaptain
import com.tornera.fantasy.api.model.match_details.isViceCaptain
import com.tornera.fantasy.api.model.match_details.request.ReqCreateTeam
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
import com.tornera.fantasy.helper.EditTextLayout
import com.tornera.fantasy.helper.custom.CountDownTimerTextView
import app.base2.BaseActivity
import app.callbacks.MatchDetailCallbacks
import app.captain.SelectCaptainFragment
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct
import createteam.BackupPlayerClickListener
import createteam.CreateTeamClickListener
import defaults.TeamDefaults
import org.greenrobot.eventbus.EventBus
import app.util.parseTimeMillis
import app.analytics.sendEvent
import app.analytics.ScreenNames
import app.api.ApiCallback
import app.api.ApiClient
import app.contest.privateleague.MatchDetailPresenter
import app.ui.form.NavigationState
import java.util.ArrayList
import java.util.Calendar

class CreateTeamAct2 : BaseActivity(), MatchDetailCallbacks {

    override fun getDefaultScreenTag(): String = ScreenNames.findScreenName(CreateTeamAct2::class.java)

    override fun getSessionId() = "CreateTeamAct2"

    companion object {
        /**
         * Returns the name of the first player in list order whose isCaptain() is true, or an
         * empty string for an empty list or no captain; for [A, B(captain), C(captain)] it returns
         * B's name.
         */
        fun getCaptainName(list: List<MyTeamPlayerModel>): String {
            var captainName = ""
            for (player in list) {
                if (player.isCaptain()) {
                    captainName = player.playerName
                    break
                }
            }
            return captainName
        }

        /**
         * Same scan as getCaptainName but with isViceCaptain(); the first match wins and no match
         * gives an empty string.
         */
        fun getViceCaptainName(list: List<MyTeamPlayerModel>): String {
            var vCaptainName = ""
            for (player in list) {
                if (player.isViceCaptain()) {
                    vCaptainName = player.playerName
                    break
                }
            }
            return vCaptainName
        }
    }

    /**
     * Holds every role with its player list, and each player's isPlayerSelected flag marks the
     * chosen team; submitTeam, showTeamPreview, finishWithTeam and onTeamCreated all read the
     * chosen players from here.
     */
    val playerRolesLiveData: MutableLiveData<ArrayList<PlayerRoleModel>> = MutableLiveData()
    lateinit var matchModel: MatchModel
    /**
     * Set from the intent only when that extra is present; the safe cast leaves it null if the
     * extra has another type.
     */
    @JvmField var myTeamModel: MyTeamModel? = null


    private lateinit var matchDetailModel: MatchDetailPresenter
    lateinit var gameCategory: String
    /**
     * A non-empty id makes submitTeam send an edit instead of a create, unless the match is an
     * expert team; onGenericResult returns this id to the caller after an edit.
     */
    private var teamId = ""
    private var teamCreationFlow = ""
    /**
     * These four role counts are only forwarded to the save-team analytics event; a missing extra
     * becomes the text "null" through toString() on the nullable string.
     */
    private var wkCount = ""
    private var allRounderCount = ""
    private var batsmanCount = ""
    private var bowlerCount = ""
    /**
     * Assigned and shown by finishWithTeam when the backup-player step applies, and null
     * otherwise.
     */
    @JvmField var backupDialog: BottomSheetDialog? = null

    override fun init() {

        matchDetailModel =  MatchDetailPresenter(this)

        // With no extras nothing here runs, and matchModel stays uninitialised, so any later read
        // of it throws.
        intent?.extras?.let { bundle ->
            if (bundle.getSerializable("14") != null) {
                matchModel = intent?.extras?.getSerializable("14") as MatchModel

                findViewById<TextView>(R.id.tv_match_header).text = getString(
                    R.string.match_title,
                    matchModel.teamA?.teamShortName,
                    matchModel.teamB?.teamShortName
                )

                // The countdown is only started when the match has a start time; otherwise the
                // timer view is left as inflated.
                val matchTime = matchModel.matchStartTime;
                if (matchTime != null) {
                    val tvTimer = findViewById<CountDownTimerTextView>(R.id.tv_timer_title)
                    tvTimer.setCountdownTarget(matchTime)
                }
            }

            if (bundle.getSerializable("99") != null) {
                myTeamModel = intent?.extras?.getSerializable("99") as? MyTeamModel
            }

            // This extra is required: a missing value fails the cast to the non-null list type.
            playerRolesLiveData.value =
                bundle.getSerializable("17") as ArrayList<PlayerRoleModel>

            bundle.getString("85", "")
            gameCategory = bundle.getString("15", "")
            teamId = bundle.getString("26", "")
            // Missing keys fall back to an empty string, which the analytics event then sends as
            // is.
            teamCreationFlow = bundle.getString("source", "")
            wkCount = bundle.getString(EventProperty.WK_COUNT.label).toString()
            allRounderCount = bundle.getString(EventProperty.ALL_ROUNDER_COUNT.label).toString()
            batsmanCount = bundle.getString(EventProperty.BATSMAN_COUNT.label).toString()
            bowlerCount = bundle.getString(EventProperty.BOWLER_COUNT.label).toString()

            matchModel.isExpertTeam
        }
        findViewById<View>(R.id.iv_back).setOnClickListener { handleBackNavigation() }

        findViewById<View>(R.id.iv_player_rule).setOnClickListener(CreateTeamClickListener(this, 1))


        // The captain fragment gets the same extras the activity received, so it sees the same
        // match and role data.
        showFragment(
            SelectCaptainFragment(), R.id.fm_container, false, false,
            intent.extras, true
        )
    }

    /**
     * This screen only handles team-created, edit-result and status callbacks; the other
     * MatchDetailCallbacks members are left empty.
     */
    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {

    }

    override fun onMatch(response: MatchModel) {

    }

    override fun onContestDetail(resContestDetail: ResContestDetailModel) {

    }

    override fun onLeaderboard(resLeaderboard: ResLeaderboard) {

    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
        // Success path for a new team: the progress indicator is cleared first so it does not
        // outlive the screen.
        hideProgress()
        Toast.makeText(
            applicationContext,
            resCreateTeam.message,
            Toast.LENGTH_SHORT
        ).show()
        // Posted on the default EventBus with the game category and the match id, or an empty id
        // when that is null, for any subscriber on other screens.
        val event = NavigationState.ErrorState(gameCategory,matchModel.matchId ?: "")
        EventBus.getDefault().post(event)
        // finishWithTeam may only show the backup sheet, and finishing does not stop this method,
        // so the analytics below is still sent.
        finishWithTeam(resCreateTeam.createTeamData?.teamId ?: "",isUpdate = false)
        // Minutes until start by integer division: a start 89.9 minutes ahead gives 5,394,000 ms,
        // then 89. A start in the past gives a negative value, and no start time gives 0.
        val timeLeftInMinutes =
            if (matchModel.matchStartTime != null) {
                (parseTimeMillis(matchModel.matchStartTime!!) - Calendar.getInstance().timeInMillis) / 1000 / 60
            } else 0L

        var captainName = ""
        var vCaptainName = ""
        // Scans the roles in order and keeps the first captain and first vice-captain found; each
        // one is looked up once to test it and again to read it.
        playerRolesLiveData.value?.let {
            for (data in it) {
                data.players?.let {players->
                    if (captainName.isEmpty() && getCaptainName(players).isNotEmpty()) captainName = getCaptainName(players)
                    if (vCaptainName.isEmpty() && getViceCaptainName(players).isNotEmpty()) vCaptainName = getViceCaptainName(players)
                }
            }
        }
        sendEvent(this@CreateTeamAct2, Event.SAVE_TEAM_EVENT.label, mapOf(
            EventProperty.MATCH_ID.label to matchModel.matchId.toString(),
            EventProperty.SPORT.label to gameCategory,
            EventProperty.MATCH_START_DATE.label to matchModel.matchStartDate.toString(),
            EventProperty.TIME_LEFT_MIN.label to timeLeftInMinutes,
            EventProperty.TEAM_CREATION_FLOW.label to teamCreationFlow,
            EventProperty.WK_COUNT.label to wkCount,
            EventProperty.BOWLER_COUNT.label to bowlerCount,
            EventProperty.ALL_ROUNDER_COUNT.label to allRounderCount,
            EventProperty.BATSMAN_COUNT.label to batsmanCount,
            EventProperty.CAPTAIN.label to captainName,
            EventProperty.VICE_CAPTAIN.label to vCaptainName))
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {

    }

    /**
     * Success path for an edit: the stored teamId is returned, and isUpdate true keeps the backup
     * sheet from appearing.
     */
    override fun onGenericResult(editTeamResponse: BaseResponse) {
        hideProgress()
        finishWithTeam(teamId, isUpdate = true)
    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {

    }

    override fun onPlayerScore(resScore: ResPlayerScore) {

    }

    override fun onLeaderboardList(leaderboard: ResLeaderboard) {

    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {

    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {

    }

    override fun onTeamPlayers(teamPlayersResponse: ResTeamPlayers) {

    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {

    }

    /**
     * Error path for the requests: it clears progress and shows the description, or an empty
     * snackbar text when there is none.
     */
    override fun onStatus(status: Int, message: Int, description: String?) {
        hideProgress()
        showErrorSnackbar(description ?: "")
    }

    override fun onJoinLeague(createLeagueRes: ResJoinLeague) {

    }

    override fun onJoinedPlayersList(joinedPlayersRes: ResJoinedMatchPlayers) {

    }

    override fun onMyTeam(myTeamRes: ResMyTeam) {

    }

    override fun onExpertFilters(expertFilters: ResExpertFilters) {

    }

    override fun onExpertTeam(expertTeamRes: ExpertTeam) {

    }

    override fun onJoinedLeague(joinedLeagueRes: ResJoinedLeague) {

    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {

    }

    override fun onJsonResult(response: JsonObject) {

    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {

    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {

    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {

    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {

    }

    override fun onSeasonPoints(seasonPointRes: ResSeasonPoints) {

    }

    override fun onContestCount(contestCountRes: TeamContestCount) {

    }

    override fun onEmpty() {

    }

    override fun onJsonPayload(pointSystem: JsonObject) {

    }

    /**
     * The result is set before any dialog, so the caller gets the team id under the same key init
     * reads it from, however the screen closes.
     */
    fun finishWithTeam(teamId: String, isUpdate: Boolean) {
        val RefTeamId = teamId
        val returnIntent = Intent()
        returnIntent.putExtra("26", RefTeamId)
        setResult(RESULT_OK, returnIntent)
        // The backup sheet is offered only for a new team on a match whose bBackupPlayer is
        // exactly true (null counts as false) and whose lineups are not out; every other case
        // finishes at once.
        if (matchModel.bBackupPlayer == true && !isUpdate && !matchModel.lineupsOut) {
            backupDialog = BottomSheetDialog(this, R.style.CustomBottomSheetDialogTheme)
            val view = View.inflate(this, R.layout.dialog_manage_backup, null)

            backupDialog?.apply {
                setContentView(view)
                // Not cancelable, so the sheet can only be left through its skip or add-backup
                // button.
                setCancelable(false)
                show()
            }
            val skipBtn = view.findViewById<TextView>(R.id.btn_cancel)
            val addBackupPlayer = view.findViewById<TextView>(R.id.btn_add_backup)
            skipBtn.setOnClickListener(CreateTeamClickListener(this, 0))
            // Collects the selected players from all roles into one flat list for the backup
            // listener, together with the saved team id.
            val selectedPlayers: ArrayList<MyTeamPlayerModel> = ArrayList()
            playerRolesLiveData.value?.let { playerRoleModels ->
                for (data in playerRoleModels) {
                    data.players?.let { players ->
                        selectedPlayers.addAll(players.filter {
                            it.isPlayerSelected
                        })
                    }
                }
            }
            addBackupPlayer.setOnClickListener(BackupPlayerClickListener(this,selectedPlayers, RefTeamId))
        } else {
            finishAndHideKeyboard()
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.act_create_team_2
    }

    /**
     * Saves the team; the caller that opened team creation for a contest (join, or create/join a
     * private contest) continues to payment with the team id returned in the result.
     */
    fun saveTeamAndNavigateToPayment(teamName: String, players: ArrayList<MyTeamPlayerModel>) = submitTeam()

    /**
     * Like saveTeamAndNavigateToPayment, it ignores its arguments: the request is built from the
     * team-name field and playerRolesLiveData, and the contest id is not sent.
     */
    fun navigateToPaymentAfterCreatingPrivateContest(teamName: String, players: ArrayList<MyTeamPlayerModel>, contestId: String) = submitTeam()

    /**
     * Same as above: it delegates straight to submitTeam, and the caller handles payment from the
     * returned team id.
     */
    fun navigateToPaymentAfterJoiningPrivateContest(teamName: String, players: ArrayList<MyTeamPlayerModel>, contestId: String) = submitTeam()

    /** Shows the selected players as one team in the preview. */
    fun showTeamPreview() {
        val team = MyTeamModel()
        // Flattens the selected players of every role into one list; roles with 1, 4, 2 and 4
        // selected players give one team of 11.
        team.playerList = ArrayList(playerRolesLiveData.value.orEmpty().flatMap { role -> role.players.orEmpty().filter { it.isPlayerSelected } })
        // The team list is set on TeamPreviewAct before launch, because only the match and
        // category go through the launch arguments.
        TeamPreviewAct.teamList = arrayListOf(team)
        launchActivity(TeamPreviewAct::class.java, TeamPreviewAct.ArgsBuilder.buildArgs(false, gameCategory, matchModel))
    }

    fun submitTeam() {
        // Progress is shown before validation, and only onTeamCreated, onGenericResult or onStatus
        // hide it again.
        showProgress()
        val selectedPlayers: ArrayList<PlayerRoleModel>? = playerRolesLiveData.value
        var teamName = findViewById<EditTextLayout>(R.id.edt_create_team_team_name).getInputText()
        if (teamName == null || selectedPlayers == null) return
        // An empty team name is replaced by TeamDefaults.DEFAULT_TEAM_NAME, so a blank field still
        // creates a named team.
        if (teamName.isEmpty()) teamName = TeamDefaults.DEFAULT_TEAM_NAME
        if (teamName == null) return
        // Expert teams are always saved as a new team.
        val userTeamId = if (matchModel.isExpertTeam) "" else teamId
        // Fails fast when the screen was opened without a game category.
        gameCategory
        // The match id is forced non-null and throws if it is missing; the fourth argument carries
        // teamId only for expert teams, and is empty otherwise.
        val reqCreateTeamModel = ReqCreateTeam(matchModel.matchId!!,
            teamName,
            selectedPlayers,
            if (matchModel.isExpertTeam) teamId else "")
        // 33 and 34 tell the callback which request the response belongs to.
        if (userTeamId.isEmpty()) {
            // A new team, or any expert team, goes to createTeam; the call is registered with
            // ApiClient under this activity's session name.
            val repository = matchDetailModel.apiService
            val call = repository.services.matchDetailModule!!.createTeam(reqCreateTeamModel)
            call.enqueue(ApiCallback(matchDetailModel, 33))
            ApiClient.trackCall("CreateTeamAct2", call)
        } else {
            val repository = matchDetailModel.apiService
            // An existing non-expert team is edited in place through editTeam under its own id,
            // using the same request body as a create.
            val call = repository.services.matchDetailModule!!.editTeam(userTeamId, reqCreateTeamModel)
            call.enqueue(ApiCallback(matchDetailModel, 34))
            ApiClient.trackCall("CreateTeamAct2", call)
        }
    }



}
