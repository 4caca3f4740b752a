/*
 * Shows the prize breakup for a private contest that is being set up, then creates that contest
 * and joins it with the user's teams. initTasks reads the match and contest settings from the
 * activity extras and the fragment arguments, then requests the breakup; onWinningBreakup fills
 * the lists and enables both buttons. Either button opens the team-creation screen under request
 * 108, and its result feeds submitSelectedTeams. That method creates the contest when league is
 * still null and joins it once the contest exists. onJoinLeague either finishes with the contest
 * code and share link, or sends the user through a KYC check and DepositAct (request 104), whose
 * OK result retries the join. league, selectedTeamIds, prizeNo, successMessage and
 * joinLeagueResponse carry state between these asynchronous callbacks.
 */
package app.matchdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.JoinLeagueResponseType
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.DummyWinnerList
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.LeaguesModel
import com.tornera.fantasy.api.model.match_details.MyTeamModel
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
import com.tornera.fantasy.api.model.private_league.response.ResCalculateEntryFee
import com.tornera.fantasy.api.model.private_league.response.ResContestCodeCheck
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.private_league.response.ResWinningBreakup
import com.tornera.fantasy.api.model.private_league.response.WinningBreakup
import com.tornera.fantasy.api.model.private_league.response.WinningPrice
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct

import app.base2.BaseActivity as BaseAct
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.callbacks.MatchDetailCallbacks
import app.callbacks.PrivateLeagueCallbacks
import app.analytics.ScreenNames
import app.api.ApiCallback
import app.api.ApiClient
import app.contest.privateleague.MatchDetailPresenter
import app.contest.privateleague.PrivateLeagueResponseListener
import com.fantasy.sg11.BuildConfig
import app.leaderboard.TeamPickerFragment
import app.presenter.KycPresenter
import app.ui.form.NavigationState
import app.wallet.KycVerificationDialog
import com.google.gson.JsonObject
import app.analytics.AnalyticsHelper
import app.view.KycView
import app.util.formatAmount
import app.util.formatNumber
import app.util.logDebug

import kotlinx.android.synthetic.main.frag_winning_breakup.*
import org.greenrobot.eventbus.EventBus

/**
 * Each presenter below is constructed with this fragment, so network results come back through
 * these interface overrides rather than at the call sites that start the requests.
 */
class WinningBreakupFragment : BaseFragment2(), PrivateLeagueCallbacks, MatchDetailCallbacks, KycView {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findViewByIdCached(id: Int): View? = view?.findViewById(id)

    companion object {
        // Default for the integer arguments, so a missing contest size or prize pool reads as 0.
        private const val ZERO = 0

    }

    private val logTag = ScreenNames.findScreenName(WinningBreakupFragment::class.java)
    /**
     * Replaced on every submitSelectedTeams call; a non-empty list is what makes contest creation
     * continue into a join instead of finishing.
     */
    private var selectedTeamIds: ArrayList<String> = ArrayList()
    /**
     * Null until a breakup arrives, then the first option's prizeNo; it is sent as nPrizeBreakup,
     * with 1 used while it is still null.
     */
    private var prizeNo: Int? = null
    var match: MatchModel? = null
    var contestName: String? = null
    private var contestTitle: String? = null
    private var contestSize: Int = 0
    @JvmField var prizePool: Int = 0
    private var multipleEntry = false
    private var poolPrize = false
    private var entryFee: Double = 0.0
    /**
     * Null until onPrivateContestCreated stores the created contest. Its presence decides between
     * create and join, and it supplies matchLeagueId, contestCode, shareLink and the fallback
     * deposit price.
     */
    private var league: LeaguesModel? = null
    private val className = WinningBreakupFragment::class.java.simpleName
    /**
     * Set from the extras and then overwritten from the arguments under the same key, so the
     * arguments win whenever they exist.
     */
    private var selectedTeamId: String? = null

    /**
     * Created lazily on first use; initTasks and submitSelectedTeams both go through it to reach
     * the private-league API module.
     */
    private val contestPresenter by lazy { PrivateLeagueResponseListener(this) }
    @JvmField val winningBreakups = ArrayList<WinningBreakup>()
    val joinPresenter by lazy { MatchDetailPresenter(this) }
    @JvmField var counter: Int = 0
    /**
     * Message from contest creation, used when a later submit finishes without joining.
     */
    private var successMessage: String? = null
    /**
     * Kept because showKycDetails arrives after a separate KYC request and still needs this
     * response's message and amountNeeded.
     */
    private var joinLeagueResponse: ResJoinLeague? = null
    /**
     * One entry per breakup option, holding its prizeNo and id; this is the list behind
     * rv_title_list.
     */
    private val dummyWinners = ArrayList<DummyWinnerList>()
    /**
     * Holds only the prize rows of the first breakup option.
     */
    @JvmField val priceBreakups= ArrayList<WinningPrice>()
    private val kycPresenter by lazy { KycPresenter(this) }

    override fun getCacheKey()
        = className

    override fun getScreenName()
        = logTag

    override fun getLayoutId(): Int {
        return R.layout.frag_winning_breakup
    }

    /**
     * Extras are read before arguments so that argument values override shared keys. The buttons
     * start disabled and the shimmer is shown until onWinningBreakup confirms there is at least
     * one option.
     */
    override fun initTasks() {
        activity?.intent
            ?.extras
            ?.apply {
                match = getSerializable("14") as? MatchModel
                val matchDetailRes = getSerializable("23")
                if (matchDetailRes is ResMatchDetail) {
                }

                // getString with a default returns "" for a missing key, so contestName is null
                // only when the activity has no extras bundle at all; the button handlers'
                // contestName!! depends on this.
                contestName = getString("15", "")
                selectedTeamId = getString("43", "")
            }

        arguments?.also {
            contestTitle = it.getString("39", "")
            contestSize = it.getInt("37", ZERO)
            prizePool = it.getInt("38", ZERO)
            multipleEntry = it.getBoolean("40", false)
            poolPrize = it.getBoolean("41", false)
            entryFee = it.getDouble("42", 0.0)
            selectedTeamId = it.getString("43", "")
        }

        // The raw numbers are converted to strings and passed through the app's formatting
        // extensions; the prize pool is then inserted into the balance_text resource.
        tv_contest_size.text = contestSize.toString().formatNumber()
        tv_contest_prize.text = getString(R.string.balance_text, prizePool.toString().formatNumber())
        tv_entry_fee.text = entryFee.toString().formatAmount()

        iv_back.setOnClickListener {
            (activity as? BaseAct)?.finishAndHideKeyboard()
        }
        // Both buttons launch the same team-creation screen under request 108. onActivityResult
        // then handles the returned team id.
        btn_create_contest.setOnClickListener {
            postStepOnUiCompat()
            launchActivityForResult(
                CreateTeamsAct::class.java,
                108,
                CreateTeamsAct.buildArguments(
                    match!!,
                    contestName!!,
                    remainingCredits = entryFee,
                    isJoinedContest = true
                ),
                true
            )
        }
        btn_join_contest.setOnClickListener {
            postStepOnUiCompat()
            launchActivityForResult(
                CreateTeamsAct::class.java,
                108,
                CreateTeamsAct.buildArguments(
                    match!!,
                    contestName!!,
                    remainingCredits = entryFee,
                    isJoinedContest = true
                ),
                true
            )
        }
        // Kept disabled so that no contest can be created before prizeNo has been taken from a
        // loaded breakup.
        btn_create_contest.isEnabled=false
        btn_join_contest.isEnabled=false
        shimmer_winning_breakup.visibility=View.VISIBLE
        rv_winning_breakup.visibility=View.GONE

        val presenter = contestPresenter
        val apiClient = presenter.getApiClient()
        val module = apiClient.getServices().getPrivateLeagueModule()!!
        // The request body carries only the contest size and the pool-prize flag. The callback is
        // tagged with request id 53 and results come back to this fragment through
        // contestPresenter.
        val winningBreakupCall = module.getWinningBreakup(apiClient.buildJsonBody("nMax", contestSize, "bPoolPrize", poolPrize))
        winningBreakupCall.enqueue(ApiCallback(presenter, 53))
        // Registers the call under this class's name with ApiClient's call tracking.
        ApiClient.trackCall(WinningBreakupFragment::class.java.simpleName, winningBreakupCall)

        txt_title.text = getString(R.string.winning_breakup)
        tv_match_title.text = match?.seasonName
    }

    /**
     * Chooses one of three paths. With league null it creates the contest. With a contest and at
     * least one team id it joins. With a contest and no ids it finishes using the stored success
     * message. Passing null clears the selection in the same way as an empty list.
     */
    fun submitSelectedTeams(teamIds: List<String>?) {
        selectedTeamIds.clear()
        teamIds?.also { ids ->
            selectedTeamIds.addAll(ids)
        }

        if (league == null) {
            postStepOnUiCompat()
            val presenter = contestPresenter
            val apiClient = presenter.getApiClient()
            val module = apiClient.getServices().getPrivateLeagueModule()!!
            // Missing values are replaced before sending: matchId becomes "", contestTitle becomes
            // "", and an unloaded prizeNo becomes 1.
            val call = module.createContest(
                apiClient.buildJsonBody(
                    "nMax", contestSize,
                    "iMatchId", match?.matchId ?: "",
                    "nTotalPayout", prizePool,
                    "bMultipleEntry", multipleEntry,
                    "bPoolPrize", poolPrize,
                    "nPrizeBreakup", prizeNo ?: 1,
                    "sName", contestTitle ?: ""
                )
            )
            // Tagged with request id 54; the created contest comes back through
            // onPrivateContestCreated.
            call.enqueue(ApiCallback(presenter, 54))
            ApiClient.trackCall(WinningBreakupFragment::class.java.simpleName, call)
        } else if (selectedTeamIds.isNotEmpty()) {
            joinLeague()
        } else {
            finishWithResult(successMessage.orEmpty())
        }
    }

    /**
     * Joins with every id in selectedTeamIds. With no league yet, the league id is sent as "".
     */
    private fun joinLeague() {
        postStepOnUiCompat()
        joinPresenter.joinLeague(
                league?.matchLeagueId ?: "",
                selectedTeamIds, null, WinningBreakupFragment::class.java)
    }

    /**
     * league must be stored before joinLeague runs, because joinLeague reads matchLeagueId from
     * it.
     */
    override fun onPrivateContestCreated(response: ResCreatePrivateContest) {
        league = response.data
        successMessage = response.message.orEmpty()

        if (selectedTeamIds.isNotEmpty()) {
            joinLeague()
        } else {
            finishWithResult(response.message.orEmpty())
            postStepOnUi()
        }

        // Recorded only here, on the create-success path, with the success property set to true.
        AnalyticsHelper.trackEvent(requireContext(),
                Event.CREATE_PRIVATE_CONTEST.label,
                mapOf(EventProperty.SUCCESS.label to true))

    }

    /**
     * Posts a NavigationState for this contest and match on the default EventBus, then finishes
     * the host activity with RESULT_OK. The result intent carries the contest code and share link,
     * both null if league is null.
     */
    private fun finishWithResult(message: String) {
        EventBus.getDefault().post(NavigationState.CategoryState(contestName.orEmpty(), match?.matchId.orEmpty()))
        (activity as BaseAct).apply {
            showSuccessSnackbar(message)
            val intent = Intent()
            intent.putExtra("43", league?.contestCode)
            intent.putExtra("63", league?.shareLink)
            setResult(Activity.RESULT_OK, intent)
            finishAndHideKeyboard()
        }
    }

    /**
     * Shared failure path for both presenters and, through showError, for KYC. It hides the
     * shimmer and reveals the list so the screen does not stay in its loading state. The safe
     * calls cover the case where the view is already gone.
     */
    override fun onStatus(status: Int, code: Int, message: String?) {
        postStepOnUi()
        showErrorMessage(message.orEmpty())
        shimmer_winning_breakup?.visibility=View.GONE
        rv_winning_breakup?.visibility=View.VISIBLE
    }

    override fun onPrivateValidation(response: ResPrivateLeagueValidation) {

    }

    /**
     * Rebuilds all three lists from scratch. For example, a response with three options gives
     * three title rows, prize rows from option one only, prizeNo from option one, and enabled
     * buttons. An empty or null list leaves prizeNo null and the buttons disabled.
     */
    override fun onWinningBreakup(resWinningBreakup: ResWinningBreakup) {
        postStepOnUi()

        winningBreakups.clear()
        // Reset first so that a prizeNo from an earlier response cannot survive an empty one.
        prizeNo = null
        resWinningBreakup.winingBreakup?.also {
            winningBreakups.addAll(it)
        }

        dummyWinners.clear()
        resWinningBreakup.winingBreakup?.forEach {
            val winnerList=DummyWinnerList(it.prizeNo, it.id)
            dummyWinners.add(winnerList)
        }

        priceBreakups.clear()
        winningBreakups.firstOrNull()?.prizeBreakups?.also{
            priceBreakups.addAll(it)
        }

        // A new adapter is created on each response, bound to the lists just filled; the selector
        // and binder get this fragment so they can reach its public fields.
        rv_title_list?.adapter = ListAdapter(
                R.layout.raw_price_winning_breakup,
                dummyWinners,
                WinnerListItemBinder(this),
                R.id.price_winning_breakup_root,
                WinningBreakupSelector(this)
        )

        rv_winning_price_breakup?.adapter = ListAdapter<WinningPrice>(
                R.layout.row_winning_breakup_item,
                priceBreakups,
                WinningBreakupBinder(this),
                emptyList<Int>(),
                WinningPriceItemBinder.INSTANCE,
                null,
                0
        )

        if (winningBreakups.isNotEmpty()) {
            prizeNo = winningBreakups[0].prizeNo
            btn_create_contest.isEnabled=true
            btn_join_contest.isEnabled=true
        }
        rv_title_list?.adapter?.notifyDataSetChanged()
        rv_winning_price_breakup?.adapter?.notifyDataSetChanged()
        shimmer_winning_breakup.visibility=View.GONE
        rv_winning_breakup.visibility=View.VISIBLE
        ll_header.visibility=View.VISIBLE

    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    /**
     * With no teams, it goes straight to team creation under request 108. Otherwise it opens
     * TeamPickerFragment in MatchDetailAct, passing this fragment's arguments along. If
     * selectedTeamId is null, nothing is shown.
     */
    override fun onMyTeam(resMyTeam: ResMyTeam?) {
        postStepOnUi()

        if (resMyTeam?.teamList.isNullOrEmpty()) {
            logDebug("getMyTeamSuccess sees teams not available, will create new team")
            launchActivityForResult(
                CreateTeamsAct::class.java,
                108,
                CreateTeamsAct.buildArguments(
                    match!!,
                    contestName!!,
                    remainingCredits = entryFee,
                    isJoinedContest = true
                ),
                true
            )
        } else {
            logDebug("getMyTeamSuccess sees teams available, will display team selection dialog")

            val teamList: ArrayList<MyTeamModel> = resMyTeam!!.teamList!!
            selectedTeamId?.let { teamId ->
                val maxAllowEntries = teamId.toIntOrNull() ?: contestSize
                val fragment = TeamPickerFragment(
                    teamList,
                    LeagueSelectionListener(this),
                    contestName.orEmpty(),
                    entryFee,
                    null,
                    true,
                    null,
                    null,
                    if (multipleEntry) contestSize else 1,
                    maxAllowEntries
                )
                (activity as MatchDetailAct).replaceFragment(
                    fragment,
                    true,
                    false,
                    arguments
                )
            }
        }
    }

    /**
     * Only OK results for requests 108 and 104 do anything; every other request code or result
     * code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {

            108 -> if (resultCode == Activity.RESULT_OK) {
                // Sets the host's result right away. If finishWithResult runs later, it replaces
                // that result with its own intent.
                activity?.setResult(resultCode, data)
                // The team id returned under key "26" becomes a one-element selection, which
                // creates the contest and then joins it with that team.
                data?.getStringExtra("26")?.apply {
                    submitSelectedTeams(listOf(this))
                }
            }

            104 -> when (resultCode) {
                // Returning OK from DepositAct retries the join with the same league and
                // selectedTeamIds.
                Activity.RESULT_OK -> joinLeague()
            }
        }
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {

    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {

    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {

    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {

    }

    override fun showAadhaarCard(resAadhaarCard: ResAadhaarCard) {

    }

    override fun showBankMessage(sPath: String) {

    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {

    }

    override fun onLeaderboard(response: ResLeaderboard) {

    }

    override fun onContestCodeChecked(resContestCodeCheck: ResContestCodeCheck) {

    }

    override fun onEntryFeeCalculated(resCalculateEntryFee: ResCalculateEntryFee) {

    }

    override fun onMatch(matchModel: MatchModel?) {

    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {

    }

    override fun onContestCount(teamContestCount: TeamContestCount?) {

    }

    override fun onExpertFilters(resExpertFilters: ResExpertFilters?) {

    }

    override fun onExpertTeam(resExpertTeam: ExpertTeam?) {

    }

    override fun onEmpty() {

    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {

    }

    override fun showBankVerification(resBankVerification: ResBankVerification) {

    }

    override fun onSeasonPoints(response: ResSeasonPoints) {

    }

    override fun onLeaderboardList(response: ResLeaderboard) {

    }

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {

    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {

    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {

    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {

    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {

    }

    override fun onGenericError(switchTeamResponse: BaseResponse) {

    }


    /**
     * Branches on data.sKey. A balance shortfall leads to deposit, possibly after a KYC check. A
     * refresh or other key shows the message. Any other key, including null data, counts as
     * success unless leagueDetails reports errors.
     */
    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
        joinLeagueResponse = resJoinLeague
        hideProgress2()

        postStepOnUi()

        when{

            resJoinLeague.data?.sKey == JoinLeagueResponseType.InsufficientBalance -> {
                // Build-time switch that decides whether a balance shortfall first checks KYC
                // status.
                val isKycEnabled = BuildConfig.HAS_FEATURE_KYC_CHECK

                if (isKycEnabled) {
                    // The deposit screen is opened later, from showKycDetails, once the KYC
                    // details arrive.
                    kycPresenter.fetchKycDetails(WinningBreakupFragment::class.java)
                } else {
                    Toast.makeText(requireContext(), joinLeagueResponse?.message ?: "", Toast.LENGTH_SHORT).show()

                    // The amount sent is amountNeeded when present, otherwise the league price as
                    // a string, otherwise null.
                    launchActivityForResult(DepositAct::class.java, 104, Bundle().apply {
                        putString(
                            "42", joinLeagueResponse?.data?.leagueDetails?.amountNeeded
                                ?: league?.price?.toString()
                        )
                    }, false)
                }
            }

            resJoinLeague.data?.sKey == JoinLeagueResponseType.RefreshLeague -> {
                showErrorMessage(resJoinLeague.message.orEmpty())
            }

            resJoinLeague.data?.sKey == JoinLeagueResponseType.Other -> {
                showErrorMessage(resJoinLeague.message.orEmpty())
            }

            else -> {

                // Preference key "7" is reset to false only when it is currently true.
                if (viewModel.preferences.getBoolean("7", false)) {
                    val editor = viewModel.editor
                    editor.putBoolean("7", false)
                    editor.apply()
                }

                // Any error message listed in leagueDetails keeps the user on this screen and
                // shows the first one; finishing happens only when that list is null or empty.
                val firstError = resJoinLeague.data?.leagueDetails?.errorMessages?.let {
                    it.firstOrNull()
                }
                if (firstError != null) {
                    showErrorMessage(resJoinLeague.data!!.leagueDetails?.errorMessages!!.first())
                } else {
                    finishWithResult(resJoinLeague.message.orEmpty())
                }
            }
        }



    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {

    }

    override fun onJsonPayload(pointSystem: JsonObject) {

    }

    override fun onJsonResult(response: JsonObject) {

    }

    override fun showSubmitResult(baseResponse: BaseResponse) {

    }

    override fun showUpdateResult(baseResponse: BaseResponse) {

    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {

    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
    }

    /**
     * Blocks the deposit only when the Aadhaar status is known and not ACCEPTED, in which case the
     * KYC dialog is shown and the method returns. For example, a null status skips the check and
     * opens DepositAct with the same amount rule as onJoinLeague.
     */
    override fun showKycDetails(resKYCDetail: ResKYCDetail) {

        if (resKYCDetail.kyc?.aadhar?.kycStatus != null) {
            if (resKYCDetail.kyc?.aadhar?.kycStatus != KycStatus.ACCEPTED) {
                KycVerificationDialog(
                    KycDocType.AADHAR.label, "", null
                ).show(childFragmentManager, "Kyc Popup")
                return
            }
        }

        Toast.makeText(
            requireContext(),
            joinLeagueResponse?.message ?: "",
            Toast.LENGTH_SHORT
        ).show()

        launchActivityForResult(DepositAct::class.java, 104, Bundle().apply {
            putString(
                "42", joinLeagueResponse?.data?.leagueDetails?.amountNeeded
                    ?: league?.price?.toString()
            )
        }, false)

    }

    override fun showKycDisclaimer(response: ResKYCDisclaimer) {
    }

    // KYC failures are shown like the contest requests' failures.
    override fun showError(requestId: Int, statusCode: Int, message: String) = onStatus(requestId, statusCode, message)
}
