/*
 * Drives a private contest join as a chain of server callbacks. onJoinedLeague stores the user's
 * entries and sends the typed code. onContestCodeChecked keeps the matching contest in league and
 * asks for the user's teams, and onMyTeam then either sends the user to create a team or opens the
 * team picker with a computed entry allowance. joinLeagueWithTeams sends the join, and
 * onJoinLeague routes the answer to a deposit, an error message, or a success that closes the host
 * activity. The league, joinedLeagues and lastTeamIds fields carry state between these steps, so
 * each later step does nothing until league has been set.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.analytics.ScreenNames
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseFragment2
import app.callbacks.MatchDetailCallbacks
import app.callbacks.PrivateLeagueCallbacks
import app.contest.privateleague.MatchDetailPresenter
import app.contest.privateleague.PrivateLeagueResponseListener
import app.leaderboard.TeamPickerFragment
import app.matchdetails.ClickDispatcher
import app.matchdetails.JoinCodeWatcher
import app.matchdetails.JoinLeagueSelectionListener
import app.ui.form.NavigationState
import com.fantasy.sg11.R
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.JoinLeagueResponseType
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.JoinedLeague
import com.tornera.fantasy.api.model.match_details.LeaguesModel
import com.tornera.fantasy.api.model.match_details.ResExpertFilters
import com.tornera.fantasy.api.model.match_details.ResJoinedLeague
import com.tornera.fantasy.api.model.match_details.ResMyTeam
import com.tornera.fantasy.api.model.match_details.ResSingleJoinedLeague
import com.tornera.fantasy.api.model.match_details.response.ResContestDetailModel
import com.tornera.fantasy.api.model.match_details.response.ResCreatePrivateContest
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
import com.tornera.fantasy.api.model.private_league.request.ReqCheckContestCode
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee
import com.tornera.fantasy.api.model.private_league.response.ResContestCodeCheck
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import org.greenrobot.eventbus.EventBus

/**
 * The "enter contest code" tab of PrivateLeagueAct: the code typed here (or handed in by an invite
 * link under "55") is checked against the match's private contests, then the contest is joined with
 * the teams picked, as a public one is, without the payment sheet (private contests are joined
 * straight away, see LeagueSelectionListener2).
 */
class JoinPrivateLeagueFrag : BaseFragment2(), MatchDetailCallbacks, PrivateLeagueCallbacks {

    /**
     * Analytics name of this screen, returned by getScreenName.
     */
    private val logTag = ScreenNames.findScreenName(JoinPrivateLeagueFrag::class.java)
    private val viewCache = LinkedHashMap<Int, View>()

    /** The user's entries in this match's contests; the code is checked once they are known. */
    val joinedLeagues = ArrayList<JoinedLeague>()
    /**
     * Held as a Lazy object rather than a delegate, so callers go through value. The presenter is
     * built on first use, not when the fragment is constructed.
     */
    val joinLeaguePresenter = lazy { MatchDetailPresenter(this) }
    /**
     * Receives the code-check response; checkContestCode also borrows its API client to send that
     * request.
     */
    private val privateLeaguePresenter by lazy { PrivateLeagueResponseListener(this) }
    var matchModel: MatchModel? = null
    /**
     * Game category from the "15" extra, passed on to team loading, team creation, the picker and
     * the success event.
     */
    private var gameCategory = ""
    /** The contest the checked code belongs to. */
    private var league: LeaguesModel? = null
    /** The teams of the last join, tried again after a deposit. */
    private var lastTeamIds: List<String> = emptyList()

    override fun getLayoutId(): Int = R.layout.frag_join_private_league

    override fun getScreenName(): String = logTag

    override fun getCacheKey(): String = JoinPrivateLeagueFrag::class.java.simpleName

    override fun initTasks() {
        // Extras come from the host activity's intent, not the fragment's arguments; with no
        // extras both fields keep their defaults.
        activity?.intent?.extras?.apply {
            // An invite link hands in only the match's id, under "54".
            matchModel = getSerializable("14") as? MatchModel ?: getString("54")?.let { id -> MatchModel().apply { matchId = id } }
            gameCategory = getString("15", "") ?: ""
        }
        val codeInput = findCachedView(R.id.edt_enter_contest_code) as TextInputEditText
        // The watcher is attached before the invite code is filled in below, so it also sees that
        // text.
        codeInput.addTextChangedListener(JoinCodeWatcher(this))
        (findCachedView(R.id.btn_join_private_league) as TextView).setOnClickListener(ClickDispatcher(this, 0))
        // An invite link hands the code in under "55".
        activity?.intent?.getStringExtra("55")?.let { codeInput.setText(it) }
        (findCachedView(R.id.btn_join_private_league) as TextView).isEnabled = !codeInput.text.isNullOrEmpty()
    }

    /**
     * A hit comes from the cache, and a miss is cached only when the view exists. Before the
     * fragment has a view, every lookup returns null.
     */
    fun findCachedView(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy; clearing them keeps a recreated view
        // from being served stale ones.
        viewCache.clear()
    }

    /**
     * Public alias for showProgress.
     */
    fun showLoader() = showProgress()

    /** Asks the server which private contest of this match the typed code belongs to (request 55). */
    fun checkContestCode() {
        // The match id falls back to an empty string, and the code is trimmed, so spaces around a
        // pasted code are not sent.
        val request = ReqCheckContestCode()
        request.matchId = matchModel?.matchId ?: ""
        request.contestCode = (findCachedView(R.id.edt_enter_contest_code) as TextInputEditText).text.toString().trim()
        // The call is queued, not awaited; its answer comes back through privateLeaguePresenter
        // with the tag 55.
        val call = privateLeaguePresenter.getApiClient().getServices().getPrivateLeagueModule()!!.checkContestCode(request)
        call.enqueue(ApiCallback(privateLeaguePresenter, 55))
        ApiClient.trackCall(JoinPrivateLeagueFrag::class.java.simpleName, call)
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
        // The list is replaced rather than appended, so a repeated check does not count old
        // entries twice in onMyTeam.
        joinedLeagues.clear()
        joinedLeagues.addAll(resJoinedLeague.joinedLeagueList)
        checkContestCode()
    }

    override fun onContestCodeChecked(resContestCodeCheck: ResContestCodeCheck) {
        // Stored before the team request, so that onMyTeam and joinLeagueWithTeams have a contest
        // to work with.
        league = resContestCodeCheck.data
        joinLeaguePresenter.value.loadMyTeams(gameCategory, matchModel?.matchId ?: "", JoinPrivateLeagueFrag::class.java)
    }

    /**
     * With no saved team the user creates one first (request 108); otherwise the team picker opens
     * with the teams not yet in this contest. A null response (the picker's "create team") also
     * goes to team creation.
     */
    override fun onMyTeam(resMyTeam: ResMyTeam?) {
        hideProgress2()
        // Without a checked contest nothing further happens, though the progress is still hidden
        // first.
        val contest = league ?: return
        val teams = resMyTeam?.teamList
        // A null list and an empty list both mean there is no team. Creation opens for result 108
        // with the contest price as the remaining credits, and onActivityResult then joins with
        // the new team.
        if (teams.isNullOrEmpty()) {
            launchActivityForResult(
                this, CreateTeamsAct::class.java, 108,
                CreateTeamsAct.buildArguments(matchModel!!, gameCategory, remainingCredits = contest.price, isJoinedLeague = true)
            )
            return
        }
        // Team ids already entered in this contest, gathered from every entry with the same league
        // id.
        val joinedIds = joinedLeagues.filter { it.leagueID == contest.matchLeagueId }.flatMap { it.joinTeamIDs }
        // A single-entry contest allows one team; a multi-entry one uses teamJoinLimit, falling
        // back to maxEntry.
        val maxEntry = if (contest.isMultipleEntry) contest.teamJoinLimit ?: contest.maxEntry else 1
        // The picker may select the smallest of three numbers: the entries left under the limit,
        // the free contest places, and the teams not yet entered. For example, a limit of 5, 2
        // joined, 10 places and 4 teams gives min(3, min(10, 2)) = 2.
        val allowed = Math.min(Math.abs(maxEntry - joinedIds.size), Math.min(contest.remainingEntries, teams.size - joinedIds.size))
        val picker = TeamPickerFragment(
            teams, JoinLeagueSelectionListener(this), gameCategory, contest.price, true, null, true,
            ArrayList(joinedIds), allowed, maxEntry, matchModel, contest
        )
        // The picker is added over the whole activity content and put on the back stack, so back
        // closes it and returns here.
        requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, picker, TeamPickerFragment::class.java.simpleName)
            .addToBackStack(TeamPickerFragment::class.java.simpleName)
            .commit()
    }

    fun joinLeagueWithTeams(teamIds: List<String>) {
        // A call made before a code is checked returns without showing progress or sending
        // anything.
        val contest = league ?: return
        showProgress()
        // Kept so that a successful deposit can repeat the same join.
        lastTeamIds = teamIds
        joinLeaguePresenter.value.joinLeague(contest.matchLeagueId ?: "", teamIds, null, JoinPrivateLeagueFrag::class.java)
    }

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
        hideProgress2()
        // A null data or a null key falls to the else branch and is handled as a success.
        when (resJoinLeague.data?.sKey) {
            JoinLeagueResponseType.InsufficientBalance -> launchActivityForResult(
                this, DepositAct::class.java, 104,
                Bundle().apply {
                    // Amount for the deposit screen: the server's amountNeeded, else the contest
                    // price as text; if both are missing, the extra is null.
                    putString("42", resJoinLeague.data?.leagueDetails?.amountNeeded ?: league?.price?.toString())
                }
            )
            JoinLeagueResponseType.RefreshLeague, JoinLeagueResponseType.Other -> showErrorMessage(resJoinLeague.message.orEmpty())
            else -> {
                // Posts the success on the event bus, then closes the host activity with
                // RESULT_OK.
                EventBus.getDefault().post(
                    NavigationState.JoinSuccessState(
                        gameCategory, matchModel?.matchId.orEmpty(), league?.matchLeagueId.orEmpty(),
                        resJoinLeague.data?.leagueDetails, false
                    )
                )
                showSuccessMessage(resJoinLeague.message)
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results from either screen are ignored, leaving the user on this
        // tab.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        // A new team joins at once; after a deposit the last join is tried again.
        if (requestCode == 108) {
            // The created team's id comes back under "26"; without it, nothing is joined.
            data?.getStringExtra("26")?.let { joinLeagueWithTeams(listOf(it)) }
        } else if (requestCode == 104) {
            // Repeats the join that hit insufficient balance, with the same teams.
            joinLeagueWithTeams(lastTeamIds)
        }
    }

    /**
     * A failed call lands here: the progress is hidden and the server's message is shown, or an
     * empty one when it is null.
     */
    override fun onStatus(status: Int, code: Int, msg: String?) {
        hideProgress2()
        showErrorMessage(msg.orEmpty())
    }

    /**
     * The remaining callbacks of the two interfaces have empty bodies, so this tab drops those
     * responses.
     */
    override fun onPrivateValidation(resPrivateLeagueValidation: ResPrivateLeagueValidation) {}
    override fun onEntryFeeCalculated(resCalculateEntryFee: ResCalculateEntryFee) {}
    override fun onPrivateContestCreated(resCreatePrivateContest: ResCreatePrivateContest) {}
    override fun onWinningBreakup(resCalculateWinningBreakup: ResWinningBreakup) {}
    override fun onGenericSuccess(response: BaseResponse) {}
    override fun onGenericError(response: BaseResponse) {}
    override fun onSeasonPoints(resSeasonPoints: ResSeasonPoints) {}
    override fun onVenueStats(resVenueStats: ResVenueStats) {}
    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}
    override fun onJoinedMatchPlayers(resJoinedMatchPlayers: ResJoinedMatchPlayers) {}
    override fun onTeamPlayers(resTeamPlayers: ResTeamPlayers) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}
    override fun onPlayerScore(resPlayerScore: ResPlayerScore) {}
    override fun onContestCount(teamContestCount: TeamContestCount) {}
    override fun onPlayerStats(resPlayerStats: ResPlayerStats) {}
    override fun onRecentResults(resRecentResultsStats: ResRecentResultsStats) {}
    override fun onJsonResult(jsonObj: JsonObject) {}
    override fun onGenericResult(model: BaseResponse) {}
    override fun onMatch(match: MatchModel) {}
    override fun onExpertTeam(expertTeam: ExpertTeam) {}
    override fun onContestDetail(model: ResContestDetailModel) {}
    override fun onPlayerInfo(infoModel: ResPlayerInfo) {}
    override fun onLeaderboard(resLeaderboard: ResLeaderboard) {}
    override fun onExpertFilters(expertFilters: ResExpertFilters) {}
    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}
    override fun onLeaderboardList(body: ResLeaderboard) {}
    override fun onJoinedPlayersList(body: ResJoinedMatchPlayers) {}
    override fun onMatchDetailLoaded(body: ResMatchDetail) {}
    override fun onHeadToHead(resHeadToHeadStats: ResHeadToHeadStats) {}
    override fun onJsonPayload(jsonObject: JsonObject) {}
    override fun onEmpty() {}
}
