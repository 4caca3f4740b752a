/*
 * Lists the user's fantasy teams for a single match and opens the screens to preview, edit, copy,
 * back up or share each team. initTasks wires the views and may request score points,
 * refreshMyTeams asks MatchDetailPresenter for the list, and onMyTeam or onStatus takes the answer
 * back to the screen. For live matches each loaded list starts a RefreshTimer, and onResume and
 * onPause start and cancel it. For upcoming matches the fragment listens on the EventBus from
 * onViewCreated to onDestroyView and reloads on error states. Activity results for edits and
 * backup saves trigger a reload.
 */
package app.matchdetails
import com.google.gson.JsonObject

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseFragment2
import app.base2.CallbackObserver
import app.callbacks.MatchDetailCallbacks
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.Screen
import com.tornera.fantasy.TeamCreationFlow
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.MyTeamModel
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
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamPreviewAct
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.MyTeamAdapter
import app.ui.form.NavigationState
import app.game.TimeConstants
import kotlinx.android.synthetic.main.frag_my_teams.*
import app.analytics.AnalyticsHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.presenter.ProfilePresenter
import app.contest.privateleague.MatchDetailPresenter
import app.view.ProfileView
import app.ui.rules.RulesPopupDialog
import java.util.Calendar
import java.util.Locale

class MyTeamsFragment : BaseFragment2(), MatchDetailCallbacks,
        SwipeRefreshLayout.OnRefreshListener, MyTeamAdapter.MyTeamClickListeners,
    ProfileView {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /** The match these teams belong to (argument "14"). */
    fun getMatchModel() = matchModelHolder

    /** Set while the live refresh timer runs; RefreshTimer clears it when it fires. */
    @JvmField var timerActive = false

    /** Rows offer sharing a team. */
    @JvmField var shareEnabled = true

    /** A refresh asked for by the view model: the same as pulling to refresh. */
    fun onRefreshRequested() = onRefresh()
    /**
     * Set in initTasks; refreshMyTeams and onRefresh depend on it, so they must not run before
     * initTasks.
     */
    private lateinit var matchDetailModel: MatchDetailPresenter
    /**
     * Stays null until a list loads for a live match, so resume, pause and refresh leave it alone
     * for other match states.
     */
    private var countDownTimer: RefreshTimer? = null
    /**
     * Cleared and refilled in place by onMyTeam rather than replaced, so any holder of this
     * reference sees each new list.
     */
    @JvmField val teams = ArrayList<MyTeamModel>()
    override fun getLayoutId(): Int {
        return R.layout.frag_my_teams
    }

    /**
     * Starts true and is set back to true after every load, so the shimmer is shown on each
     * reload.
     */
    private var shouldRefresh = true
    private val tag = MyTeamsFragment::class.java.simpleName

    /**
     * Score points received for this match, kept until the first create or edit tap shows them
     * once in the rules popup.
     */
    private var scorePointData: ScorePointDTO? = null

    /**
     * Created on first use, and only used to request score points in initTasks.
     */
    private val analyticsHelper by lazy { ProfilePresenter(this) }

    /**
     * Read from the arguments on first access and then reused; openTeamPreview changes a flag on
     * this same instance.
     */
    private val matchModelHolder by lazy {
        requireArguments().getSerializable("14") as MatchModel
    }

    /**
     * Falls back to an empty string when the argument is missing.
     */
    val gameCategory: String by lazy {
        requireArguments().getString("15", "")
    }

    override fun initTasks() {
        matchDetailModel = MatchDetailPresenter(this)
        // New teams can only be created while the match is upcoming.
        fab_create_new_team.visibility =
                if (matchModelHolder.matchStatus == MatchStatus.Upcoming) View.VISIBLE else View.GONE
        // The button on the empty state reloads the list, whatever label onMyTeam puts on it.
        layout_do_login.findViewById<TextView>(R.id.btn_no_data_view).setOnClickListener {
            onRefresh()
        }
        swipe_my_teams?.setOnRefreshListener(this)
        fab_create_new_team.setOnClickListener {
            openRulesOrCreateTeam(null)
        }
        HomeAct.sharedState.observe(viewLifecycleOwner, CallbackObserver(this, 4))
        /**
         * Observer for updated backup players
         */
        BackupPlayerAct.backupSaved.observe(viewLifecycleOwner, MatchDetailsObserver(this, 0))
        // Scoring rules are fetched only for users with few joined leagues who have not yet seen them for this match
        val num_joined_leagues = viewModel.getUser()?.oJoinLeagueCountDetail?.get(gameCategory.uppercase(Locale.getDefault())) ?: 3
        // The count is read with the category in upper case, and a missing user or entry counts as
        // 3. For example, a count of 1 on a match that is not yet in the shown-rules set sends a
        // request, while the default of 3 never does.
        if(num_joined_leagues < 2 && matchModelHolder.matchId != null && viewModel.getShownRules(gameCategory).contains(matchModelHolder.matchId!!).not())
            // eFormat is added only when the match has a format, otherwise the request goes out
            // with an empty map.
            analyticsHelper.getScorePoints(hashMapOf<String, String>().apply {
                    matchModelHolder.matchFormat?.let { put("eFormat", it) }
            }, MyTeamsFragment::class.java)
    }

    /**
     * Shows the teams from a load: fills the shared list, restarts the live timer if needed, tags
     * each team, and switches between the list and the empty-state layout.
     */
    override fun onMyTeam(team: ResMyTeam) {
        teams.clear()
        rv_my_teams?.adapter?.notifyDataSetChanged()
        swipe_my_teams?.isRefreshing = false
        // A null team list counts as empty and leads to the empty-state branch below.
        teams.addAll(team.teamList ?: emptyList())
        rv_my_teams?.adapter?.notifyDataSetChanged()

        // The stored name is put on every team; an empty string is used when the preference is
        // absent.
        val username = viewModel.prefs.getString("4", "") ?: ""
        if (matchModelHolder.matchStatus == MatchStatus.Live) {
            // Any earlier timer is cancelled before a new one is made, so repeated loads never
            // leave two timers running.
            countDownTimer?.cancel()
            countDownTimer = RefreshTimer(this, TimeConstants.shortTimeoutMillis)
            countDownTimer?.start() // the live teams refresh when it runs out
        }
        // Every team is marked as the user's own.
        teams.forEach {
            it.isMyTeam = true
            it.username = username
        }
        shouldRefresh = true
        if (teams.isNotEmpty()) {
            layout_do_login?.visibility = View.GONE
            layout_my_team_main?.visibility = View.VISIBLE
        } else {
            // With no teams the same layout shows the no-team message, and its button appears only
            // for an upcoming match.
            layout_do_login?.visibility = View.VISIBLE
            layout_do_login?.findViewById<TextView>(R.id.tv_no_data_message)?.text = getString(R.string.do_no_team_description)
            layout_do_login?.findViewById<TextView>(R.id.btn_no_data_view)?.text = getString(R.string.do_no_team_btn)
            layout_do_login?.findViewById<TextView>(R.id.btn_no_data_view)?.visibility =
                    if (matchModelHolder.matchStatus == MatchStatus.Upcoming) View.VISIBLE else View.GONE
        }
        shimmer_my_teams.visibility = View.GONE
        rv_my_teams.visibility = View.VISIBLE
    }

    /**
     * Status 35 reloads the list silently, and every other status shows the server message. In
     * both cases the shimmer is hidden first so the screen does not stay in loading state.
     */
    override fun onStatus(status: Int, subStatus: Int, message: String) {
        shimmer_my_teams?.visibility = View.GONE
        rv_my_teams?.visibility = View.VISIBLE
        if (status == 35) {
            refreshMyTeams()
        } else {
            showErrorMessage(message)
        }
    }

    override fun onRefresh() {
        // Cancelled first so a pending live tick cannot start a second load while this one runs.
        countDownTimer?.cancel()
        swipe_my_teams?.isRefreshing = false
        refreshMyTeams()
    }

    /**
     * The preview activity's shared team list is replaced with the current list before launch, and
     * the held match is marked as not an expert team.
     */
    private fun openTeamPreview(position: Int, myTeamModel: MyTeamModel) {
        val args = TeamPreviewAct.ArgsBuilder.buildArgs(
                teamPreviewFrom = true,
                gameCategory = gameCategory,
                matchModel = matchModelHolder.apply { isExpertTeam = false },
                position = position,
                myTeamModel = myTeamModel,
                credits = myTeamModel.credits,
                isFromMyTeams = true
        )
        TeamPreviewAct.teamList.clear()
        TeamPreviewAct.teamList.addAll(teams)
        launchActivity(this, TeamPreviewAct::class.java, args)
    }

    /**
     * The value is only stored here, and openRulesOrCreateTeam uses it on the next tap.
     */
    override fun onScorePoints(scorePointDTO: ScorePointDTO) {
        scorePointData = scorePointDTO
    }

    /**
     * Does nothing when the match has no id. Otherwise it hides the empty state, shows the shimmer
     * and asks the presenter for this category's teams; the answer comes back through onMyTeam or
     * onStatus.
     */
    fun refreshMyTeams() {
        matchModelHolder.matchId?.let {
            if (shouldRefresh) {
                shimmer_my_teams.visibility = View.VISIBLE
                rv_my_teams.visibility = View.GONE
            }
            layout_do_login?.visibility = View.GONE
            matchDetailModel.loadMyTeams(gameCategory, it, MyTeamsFragment::class.java)
        }
    }

    override fun onTeamClicked(position: Int, myTeamModel: MyTeamModel) {
        // A plain tap clears isFromView, while the backup path sets it before opening the same
        // preview.
        myTeamModel.isFromView = false
        openTeamPreview(position, myTeamModel)
    }

    override fun onEditClicked(myTeamModel: MyTeamModel) {
        openRulesOrCreateTeam(myTeamModel)
    }

    /**
     * A tap on the text opens the preview. Any other tap opens the backup player screen with the
     * team's players and backups, using request code 126, which onActivityResult answers with a
     * reload.
     */
    override fun onBackupClicked(myTeamModel: MyTeamModel, position: Int, clickOnText: Boolean) {
        myTeamModel.isFromView = true
        if (clickOnText) {
            openTeamPreview(position, myTeamModel)
        } else {
            launchActivityForResult(
                this, BackupPlayerAct::class.java,
                126,
                CreateTeamsAct.buildArguments(
                    matchModelHolder,
                    gameCategory,
                    selectedPlayers = myTeamModel.playerList,
                    backupPlayers = myTeamModel.aBackupPlayers,
                    myTeam = myTeamModel,
                    leagueCode = myTeamModel.teamId,
                )
            )
        }
    }

    /**
     * Copying opens team creation with request code 108, new copies of the team's players and no
     * team or league code, so the result is a new team. It only happens inside MatchDetailAct.
     */
    override fun onCopyClicked(myTeamModel: MyTeamModel) {
        if (activity is MatchDetailAct) {
            launchActivityForResult(
                this, CreateTeamsAct::class.java,
                108,
                CreateTeamsAct.buildArguments(
                    matchModel = matchModelHolder,
                    gameCategory = gameCategory,
                    selectedPlayers = myTeamModel.playerList.mapTo(ArrayList<MyTeamPlayerModel>()) {
                        // Each player is copied, so later changes on the create screen do not
                        // touch the source team's player objects.
                        it.copy()
                    },
                )
                    .apply {
                        putString(
                            "source",
                            TeamCreationFlow.COPY_TEAM.getLabel()
                        )
                    }
            )
        }
    }

    override fun onShareClicked(myTeamModel: MyTeamModel) {
        shareTeam()
    }

    /**
     * Only has an effect for live matches, because the timer is created only there.
     */
    override fun onResume() {
        super.onResume()
        countDownTimer?.start()
    }

    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    /**
     * Unregisters under the same upcoming-status check used to register in onViewCreated, so the
     * two calls stay paired.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (matchModelHolder.matchStatus == MatchStatus.Upcoming) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * A null model means a new team; a team model means editing it. On the first tap after score
     * points arrive, the rules popup is shown and team creation only runs on its continue action.
     * Every later tap goes straight to creation.
     */
    fun openRulesOrCreateTeam(model: MyTeamModel?) {
        if (activity is MatchDetailAct) {
            val createTeamFunction = {
                if (model == null) {
                    // Minutes until the start, truncated by the long division. A start 5,400,000
                    // ms away gives 5,400 seconds and then 90 minutes, and a missing start time
                    // logs 0.
                    val timeLeftMinutes = matchModelHolder.matchStartTime?.let {
                        (AnalyticsHelper.toMillis(it) - Calendar.getInstance().timeInMillis) / 1000 / 60
                    } ?: 0L
                    // The create-team analytics event is logged only for new teams, not for edits.
                    AnalyticsHelper.logEvent(
                        requireContext(), Event.CREATE_TEAM_EVENT.getLabel(),
                        mapOf(
                            EventProperty.MATCH_ID.getLabel() to matchModelHolder.matchId.toString(),
                            EventProperty.SPORT.getLabel() to gameCategory,
                            EventProperty.MATCH_START_DATE.getLabel() to matchModelHolder.matchStartDate.toString(),
                            EventProperty.TIME_LEFT_MIN.getLabel() to timeLeftMinutes,
                            EventProperty.SOURCE.getLabel() to Screen.MY_TEAM.getLabel(),
                        )
                    )
                }
                launchActivityForResult(
                        this, CreateTeamsAct::class.java,
                        if (model != null) 106 else 108,
                        CreateTeamsAct.buildArguments(
                        matchModel = matchModelHolder,
                        gameCategory = gameCategory,
                        selectedPlayers = model?.playerList,
                        myTeam = model,
                        leagueCode = model?.teamId,
                        contestCode = model?.teamName).apply {
                            putString("source", TeamCreationFlow.CREATE_NEW_TEAM.getLabel())
                        })
            }
            // No stored score points means no popup: the rules were never fetched or were already
            // shown.
            if (scorePointData == null) {
                createTeamFunction()
            } else {
                // The match is recorded as shown for this category, so the check in initTasks will
                // not fetch the rules again.
                matchModelHolder.matchId?.let {
                    viewModel.addShownRule(it, gameCategory)
                }
                RulesPopupDialog(
                    onContinue = { createTeamFunction() },
                    onViewFullSystem = RulesFullSystemAction(this)
                ).apply {
                    arguments = Bundle().apply {
                         putSerializable("RULES_POP_UP_DATA", scorePointData)
                    }
                    // The popup cannot be dismissed, so the user has to pick one of its two
                    // actions.
                    isCancelable = false
                }.show(childFragmentManager, "RulesPopup")
                // Cleared at once, so the popup appears at most once for each fetch even if
                // creation is not continued.
                scorePointData = null
            }
        }
    }

    private fun shareTeam() {
        // The message text is filled with the match short name, or an empty string, and the game
        // category.
        val shareBody = getString(
                R.string.share_team_message,
                matchModelHolder.shortName ?: "",
                gameCategory,
                "https://app.example/download"
        )
        val hostActivity = requireActivity()
        val shareIntent = androidx.core.app.ShareCompat.IntentBuilder.from(hostActivity)
                .setText(shareBody)
                .setType("text/plain")
                .intent
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // Shows the system chooser, so the user picks the app to share with on each share.
        hostActivity.startActivity(Intent.createChooser(shareIntent, "Share Message"))
    }

    /**
     * Only successful edits (106) and backup saves (126) are handled here. Each one posts a closed
     * navigation state and then reloads the list; the backup case also shows a success message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            swipe_my_teams?.isRefreshing = false
            EventBus.getDefault().post(NavigationState.ClosedState.INSTANCE)
            onRefresh()
        }
        if (requestCode == 126 && resultCode == Activity.RESULT_OK) {
            showSuccessMessage("Backup Players Saved Successfully.")
            swipe_my_teams?.isRefreshing = false
            EventBus.getDefault().post(NavigationState.ClosedState.INSTANCE)
            onRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only upcoming matches listen on the bus, so only they reload on error states.
        if (matchModelHolder.matchStatus == MatchStatus.Upcoming)
            EventBus.getDefault().register(this)
    }

    /**
     * MAIN_ORDERED delivers on the main thread after the poster returns, so the reload runs on the
     * UI thread. The ClosedState this fragment posts itself is not an ErrorState, so it never
     * causes a reload here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        if (event is NavigationState.ErrorState) {
            onRefresh()
        }
    }

    /**
     * From here down, the callbacks of MatchDetailCallbacks and ProfileView are left empty,
     * because this screen only reacts to team lists, score points and status codes.
     */
    override fun onSeasonPoints(response: ResSeasonPoints) {}

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {}

    override fun onBaseResponse(baseResponse: BaseResponse) {}

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}

    /**
     * A switch-team response has no effect on this screen.
     */
    fun onSwitchTeam(switchTeamResponse: BaseResponse) {}

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}

    override fun onTeamPlayers(response: ResTeamPlayers) {}

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}

    override fun onPlayerScore(resScore: ResPlayerScore) {}

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}

    /**
     * Backup results come back through onActivityResult with code 126, not through this callback.
     */
    fun onAddBackUp(addBackUpResponse: BaseResponse) {}

    override fun onJsonResult(response: JsonObject) {}

    /**
     * Edit results come back through onActivityResult with code 106.
     */
    fun onEditTeam(editTeamResponse: BaseResponse) {}

    override fun onProfileLoaded(resProfile: ResProfile) {}

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {}

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {}

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {}

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}

    override fun onLeaderboard(response: ResLeaderboard) {}

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}

    override fun onLeaderboardList(response: ResLeaderboard) {}

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}

    override fun onJsonPayload(pointSystem: JsonObject) {}

    /**
     * Always returns null, so this fragment gives no toolbar title of its own.
     */
    fun getToolbarTitle(): String? {
        return null
    }

    override fun onEmpty() {}

    override fun onContestCount(count: TeamContestCount) {}

    override fun onMatch(model: MatchModel) {}

    override fun onExpertTeam(team: ExpertTeam) {}

    override fun onExpertFilters(filters: ResExpertFilters) {}

    /**
     * Both the screen name and the cache key use the simple class name, so they are always equal.
     */
    override fun getScreenName(): String {
        return tag
    }

    override fun getCacheKey(): String = tag

    override fun onGenericSuccess(response: BaseResponse) {}

    override fun onGenericError(response: BaseResponse) {}

    override fun onGenericResult(model: BaseResponse) {}

    /**
     * API errors arriving here are dropped without any message; only onStatus shows a message to
     * the user.
     */
    override fun onApiError(requestCode: Int, httpCode: Int, message: String) {}
}
