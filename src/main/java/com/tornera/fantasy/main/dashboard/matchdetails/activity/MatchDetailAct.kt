/*
 * Hosts the match-detail screen: a header with team names, status, score card, stream button and
 * wallet balance above a container that holds the match tabs or screens opened over them. init
 * reads the match from the launch extras, binds the header, shows the tab fragment and starts the
 * match-info request; onMatch later swaps in a new model, rebinds scores and refreshes whichever
 * screen is on top. A MatchRefreshTimer is started for live matches and is cancelled on pause,
 * destroy, pull-to-refresh and before each restart. EventBus events and profile loads keep the
 * wallet balance in step with the stored user.
 */
package com.tornera.fantasy.main.dashboard.matchdetails.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base2.BaseActivity
import app.base2.BaseFragment
import app.base2.BaseFragment2
import app.callbacks.MatchDetailCallbacks
import com.tornera.fantasy.main.dashboard.notification.NotificationAct
import com.fantasy.sg11.R
import com.google.gson.JsonObject
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.LeaguesModel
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
import com.tornera.fantasy.api.model.profile.User
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.helper.custom.CustomWebView
import app.contest.privateleague.MatchDetailPresenter
import app.matchdetails.ui.MatchDetailActionListener
import app.matchdetails.ui.MatchDetailClickListener
import app.matchdetails.ui.MatchRefreshTimer
import app.util.FormatUtils
import app.game.BooleanFlags
import app.analytics.AnalyticsHelper
import app.image.load
import kotlinx.android.synthetic.main.act_match_detail.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.leaderboard.ContestDetailFragment
import app.leaderboard.LineupAnnouncementDialog
import app.main.BaseUrlHolder
import app.matchdetails.MatchDetailFragment
import app.matchdetails.WebViewFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import androidx.core.os.bundleOf
import app.presenter.ProfilePresenter
import app.view.ProfileView
import app.ui.form.NavigationState
import app.util.ComparatorUtils

class MatchDetailAct : BaseActivity(), MatchDetailCallbacks, SwipeRefreshLayout.OnRefreshListener, ProfileView {
    /** The view of that id in this activity (the name the Java listeners use). */
    fun findViewCached(id: Int): View? = findViewById(id)
    /**
     * Set from the "14" extra in init and replaced by each model passed to onMatch; bindScores,
     * refreshMatchState and updateSwipeRefreshState all read this current value.
     */
    lateinit var matchModel: MatchModel
    /**
     * Created in init; onMatch and updateSwipeRefreshState reach into it for the current tab and
     * its list of category fragments.
     */
    private lateinit var matchDetailFrag: MatchDetailFragment
    /**
     * Read once from the "15" extra, falling back to an empty string when extras or the key are
     * missing, and compared with "CRICKET" in onMatch and bindScores.
     */
    private val gameCategoryLazy: String by lazy { intent?.extras?.getString("15", "") ?: "" }

    /**
     * Built while the activity is being constructed, with this activity passed to it, and exposed
     * as a plain field to the Java listeners.
     */
    @JvmField val eventTracker = MatchDetailPresenter(this)
    private val logTag = "MatchDetailAct"
    /**
     * The lazy delegate means the ProfilePresenter is created only when onActivityResult first
     * needs it.
     */
    private val walletHelperLazy by lazy { ProfilePresenter(this) }
    /**
     * Holds the clock time at which this activity object was constructed.
     */
    @JvmField var createdAt: Long = System.currentTimeMillis()
    /**
     * A lineup dialog that onMatch dismisses and clears once the match is no longer in the waiting
     * state.
     */
    @JvmField var pendingFragmentManager: LineupAnnouncementDialog? = null

    override fun getLayoutResId() = R.layout.act_match_detail

    override fun init() {
        try {
            // Locale failures are swallowed so that the rest of init still runs.
            FormatUtils.applyLocale(this, resources.configuration)
        } catch (e: Exception) {
        }

        if (intent.extras == null) finish()
        // The match always arrives as a Serializable under key "14", the same key buildArguments
        // writes.
        matchModel = intent.extras!!.getSerializable("14") as MatchModel
        bindHeader()

        iv_back.setOnClickListener(MatchDetailActionListener(this, 1))
        iv_notification.setOnClickListener { launchActivityForResult(NotificationAct::class.java, 40) }

        swipe_match_detail.setOnRefreshListener(this)
        btn_back.setOnClickListener(MatchDetailClickListener(this, 2))
        ll_scorecard.setOnClickListener(MatchDetailActionListener(this, 2))

        matchDetailFrag = MatchDetailFragment()
        intent?.extras?.let {
            // The whole launch bundle becomes the tab fragment's arguments, so every key written
            // by buildArguments reaches it. It is shown without animation.
            showFragment(matchDetailFrag, bundle = it, animate = false)
        }
        // Passes an empty string when the match has no id. This activity's own onContestCount does
        // nothing with a count.
        eventTracker.fetchTeamContestCount(MatchDetailAct::class.java, matchModel.matchId ?: "")
        refreshMatchState()
        // Shows the balance from the locally stored user before any profile request returns; a
        // missing user gives "0".
        bindWalletBalance(configRepository.getUser()?.totalAmount)
        // The check matters because bindHeader's state-change listener can call init again, and a
        // second register call on the same subscriber would throw.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        // Pull-to-refresh is allowed only for Live, Completed and InReview, using the same rule as
        // updateSwipeRefreshState. Cancelled matches stay off.
        swipe_match_detail.isEnabled =
            matchModel.matchStatus == MatchStatus.Live || matchModel.matchStatus == MatchStatus.Completed || matchModel.matchStatus == MatchStatus.InReview

        // The spinner follows the observed flag, and a null value counts as not refreshing.
        featureFlags.visible.observe(this) { swipe_match_detail.isRefreshing = it == true }

        cl_wallet_balance.setOnClickListener(MatchDetailClickListener(this, 1))

        // Chooses the rupee or the coin icon from a flag that does not change at runtime.
        if (BooleanFlags.IS_RMG_ENABLED) {
            iv_curr_symbol.setImageResource(R.drawable.iv_rupee_symbol)
        } else {
            iv_curr_symbol.setImageResource(R.drawable.iv_coin_symbol)
        }

    }

    /**
     * Places BaseFragment2 screens in fm_container. By default they are not on the back stack and
     * are animated.
     */
    fun showFragment(
        fragment: BaseFragment2, addToBackStack: Boolean = false, bundle: Bundle? = null, animate: Boolean = true
    ) {
        showFragment(fragment, R.id.fm_container, addToBackStack, animate, bundle, false)
    }

    /** Shows a screen over the match tabs (contest detail, team picker), on the back stack when asked. */
    fun openFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean, bundle: Bundle?) =
        showFragment(fragment, R.id.fm_container, addToBackStack, animate, bundle)

    /** The same as openFragment. */
    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean, animate: Boolean, bundle: Bundle?) =
        openFragment(fragment, addToBackStack, animate, bundle)

    /** The named-argument form the contest lists call (the clear-all button and the request code don't apply here). */
    fun replaceFragment(replacingFragment: Fragment, isAddToBackStack: Boolean, isShowClearAll: Boolean, extras: Bundle?, requestCode: Int) =
        openFragment(replacingFragment, isAddToBackStack, true, extras)

    /*...........................EVENT BUS..........................*/
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        // Only HiddenState is handled; any other navigation state is ignored.
        if (event is NavigationState.HiddenState) {

            // Logged-out users keep the balance already shown.
            if (configRepository.isLoggedIn()) {
                val profile: User? = configRepository.getUser()
                bindWalletBalance(profile?.totalAmount)
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running refresh timer so that it cannot call back into a destroyed activity.
        countDownTimer?.cancel()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Stops refreshes while the screen is hidden. The flag tells onResume that a new timer may
        // be needed.
        countDownTimer?.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        // On the first resume after creation paused is still false, so no extra timer is made. The
        // flag is never set back to false, so every later resume builds a new timer.
        if (paused) {
            // A fresh timer instance replaces the cancelled one; it polls again only while the
            // match is Live, as onMatch does.
            countDownTimer = MatchRefreshTimer(this)
            if (matchModel.matchStatus == MatchStatus.Live) countDownTimer?.start()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for request 104 reloads the profile, which refreshes the stored wallet
        // data.
        if (requestCode == 104 && resultCode == RESULT_OK) {
            walletHelperLazy.getProfileInfo(MatchDetailAct::class.java)
        }
    }

    override fun getDefaultScreenTag() = null

    override fun getSessionId() = logTag

    /*...........................FRAGMENT CALLBACKS..........................*/
    override fun onProfileLoaded(resProfile: ResProfile) {
        // Saves the new user first, so that the balance bound below and any subscriber of the
        // posted event read the fresh data.
        configRepository.saveUser(resProfile.user)
        EventBus.getDefault().post(NavigationState.CancelledState.INSTANCE)
        bindWalletBalance(configRepository.getUser()?.totalAmount)
    }

    override fun onContestCount(count: TeamContestCount) {}

    override fun onMatch(model: MatchModel) {
        try {
            // Responses that arrive after the screen has closed are dropped before any view is
            // touched.
            if (isDestroyed || isFinishing) {
                return
            }
            swipe_match_detail?.isRefreshing = false
            // Cancelling first ensures that a repeated Live response replaces the timer rather
            // than leaving two running.
            if (model.matchStatus == MatchStatus.Live) {
                countDownTimer?.cancel()
                countDownTimer = MatchRefreshTimer(this)
                countDownTimer?.start()
            }
            // An Upcoming status with a start time still in the future rebinds the header to the
            // upcoming state. A null start time makes the !! throw, and the catch below swallows
            // it.
            if (model.matchStatus == MatchStatus.Upcoming &&
                model.matchStartTime?.let { AnalyticsHelper.toEpochMillis(it) }!! > System.currentTimeMillis()
            ) {
                txt_sub_title.setText(model.matchStatus.localeTextRes)
                showErrorSnackbar("Match Delayed")
                countDownTimer!!.cancel()
                bindHeader()
            }
            // Shows the waiting banner for an upcoming match marked as past. Otherwise the banner
            // hides, any lineup dialog closes, and either the open contest detail (found by its
            // simple class name tag) or the current tab reloads.
            if (model.matchStatus == MatchStatus.Upcoming && model.isPastMatch)
                ll_live_match_waiting.visibility = View.VISIBLE
            else {
                ll_live_match_waiting.visibility = View.GONE
                pendingFragmentManager?.dismiss()
                pendingFragmentManager = null
                val fragment =
                    supportFragmentManager.findFragmentByTag(ContestDetailFragment::class.java.simpleName)
                if (fragment is ContestDetailFragment) fragment.onRefresh()
                else matchDetailFrag.refreshCurrentTab()
            }
            // Only cricket keeps the scorecard icon.
            if (gameCategoryLazy != "CRICKET") iv_scorecard.visibility =
                View.GONE
            // The model is stored only after the steps above, so bindHeader and the tab refresh in
            // this call still see the previous model. bindScores and the swipe rule below use the
            // new one.
            matchModel = model
            bindScores()
            updateSwipeRefreshState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Pull-to-refresh is only available for live and finished matches and is turned off while content scrolls
    fun updateSwipeRefreshState() {
        // Cancelled matches are excluded here, unlike in refreshMatchState.
        this.swipe_match_detail.isEnabled =
            matchModel.matchStatus == MatchStatus.Live || matchModel.matchStatus == MatchStatus.Completed || matchModel.matchStatus == MatchStatus.InReview

        if (this.swipe_match_detail.isEnabled) {
            // One shared listener re-enables pull-to-refresh only when a web view is scrolled to
            // its top. For example, scrollY 0 enables it and scrollY 120 disables it.
            val listener = object : CustomWebView.ScrollListener {
                override fun onScrolled(scrollY: Int) {
                    swipe_match_detail.isEnabled = scrollY <= 0
                }

            }
            for (fragment in matchDetailFrag.matchCategoryFragList) {
                if (fragment is WebViewFragment) {
                    try {
                        // requireView throws for a fragment whose view does not exist yet. That
                        // fragment is skipped with a printed trace.
                        fragment.requireView().findViewById<CustomWebView>(R.id.webview).setScrollListener(listener)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }

            // The flag is inverted: when the tab reports true, pull-to-refresh is switched off.
            matchDetailFrag.onVisibilityChanged = { isRefreshable ->
                swipe_match_detail.isEnabled = isRefreshable.not()
            }
        }
    }

    override fun onRefresh() {
        // The timer is cancelled before the state is refreshed; refreshMatchState starts a new
        // timer only from the subtitle listener.
        countDownTimer?.cancel()
        refreshMatchState()
    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}

    override fun onEmpty() {}

    override fun onStatus(status: Int, status2: Int, message: String) {
        // Any failure reported here clears the progress dialog and the pull spinner before the
        // message is shown.
        hideProgress()
        swipe_match_detail?.isRefreshing = false
        showErrorSnackbar(message)
    }

    override fun onJsonPayload(pointSystem: JsonObject) {}

    override fun onJsonResult(response: JsonObject) {}

    fun bindWalletBalance(amount: String?) {
        // A null or empty amount shows "0" instead of passing the empty value to the formatter.
        if (amount.isNullOrEmpty()) {
            tv_balance.text = getString(R.string.wallet_amount_no_space_no_rs, "0")
            return
        }
        tv_balance.text = getString(R.string.wallet_amount_no_space_no_rs, FormatUtils.formatAmount(amount))
    }

    private fun refreshMatchState() {
        // For a started or finished match (including Cancel), the scores are bound now and match
        // info is fetched at the end. For Upcoming and any other status, nothing is fetched yet.
        if (matchModel.matchStatus == MatchStatus.Live || matchModel.matchStatus == MatchStatus.Completed || matchModel.matchStatus == MatchStatus.InReview || matchModel.matchStatus == MatchStatus.Cancel) {
            bindScores()
        } else {
            // init calls bindHeader before this point, so for an upcoming match this is the later
            // of the two state-change listeners set on the subtitle. When it fires, it shows the
            // waiting banner, fetches match info and starts polling.
            txt_sub_title.setMatchStateChangeListener {
                ll_live_match_waiting.visibility = View.VISIBLE
                eventTracker.fetchMatchInfo(MatchDetailAct::class.java, matchModel.matchId ?: "")
                countDownTimer = MatchRefreshTimer(this)
                countDownTimer?.start()
            }
            // Returning here skips the fetch below, so a pull-to-refresh on an upcoming match only
            // reinstalls the listener.
            return
        }
        eventTracker.fetchMatchInfo(MatchDetailAct::class.java, matchModel.matchId ?: "")
    }

    /**
     * Null until a live match, the subtitle listener or onResume creates one.
     */
    private var countDownTimer: MatchRefreshTimer? = null
    private var paused = false

    private fun bindScores() {
        // The score card appears when either team has a non-blank score, so one scored team is
        // enough.
        if (!matchModel.teamA?.teamScore.isNullOrBlank() || !matchModel.teamB?.teamScore.isNullOrBlank()) {

            ll_scorecard.visibility = View.VISIBLE
            tv_team_1_name.text = matchModel.teamA?.teamName
            tv_team_2_name.text = matchModel.teamB?.teamName

            // A list of score lines takes priority and is joined with newlines. For example,
            // "120/3" and "45/1" display on two lines.
            if (!matchModel.teamA?.teamScoreList.isNullOrEmpty()) {
                // Combine multiple score lines
                tv_team_1_score.text = (matchModel.teamA?.teamScoreList ?: emptyList()).joinToString(separator = "\n")
            } else {
                // Fallback for single score string
                tv_team_1_score.text = matchModel.teamA?.teamScore
            }
            if (!matchModel.teamB?.teamScoreList.isNullOrEmpty()) {
                // Combine multiple score lines
                tv_team_2_score.text = (matchModel.teamB?.teamScoreList ?: emptyList()).joinToString(separator = "\n")
            } else {
                // Fallback for single score string
                tv_team_2_score.text = matchModel.teamB?.teamScore
            }

            tv_league_name.text = matchModel.seasonName
            // Flag URLs are the media base URL followed by the image path. Both teams use the same
            // placeholder.
            iv_team_1_flag.load(
                "${BaseUrlHolder.mediaBaseUrl}${matchModel.teamA?.teamImage}", R.drawable.ic_left_team_placeholder
            )
            iv_team_2_flag.load(
                "${BaseUrlHolder.mediaBaseUrl}${matchModel.teamB?.teamImage}", R.drawable.ic_left_team_placeholder
            )
            // The hint appears only for cricket when exactly one side has a score. The side
            // without one is the team that gets the hint.
            if (gameCategoryLazy == "CRICKET" && matchModel.teamA?.teamScore.isNullOrEmpty() != matchModel.teamB?.teamScore.isNullOrEmpty()) {
                // Only one team has scored, show "Yet to bat" for the other
                if (matchModel.teamA?.teamScore.isNullOrEmpty()) tv_team_1_score.hint = getText(
                    R.string.yet_to_bat
                )
                else tv_team_2_score.hint = getText(R.string.yet_to_bat)
            }
        } else {
            ll_scorecard.visibility = View.GONE
        }

        // INVISIBLE rather than GONE keeps the result line's space in the layout when there is no
        // result.
        if (matchModel.winning.isNullOrBlank()) {
            tv_match_result.visibility = View.INVISIBLE
        } else {
            tv_match_result.visibility = View.VISIBLE
            tv_match_result.text = matchModel.winning
        }

        // Exactly one status chip is shown for Live, Completed and InReview. Cancel hides all
        // three and shows the abandoned mark, and other statuses leave the chips unchanged.
        if (matchModel.matchStatus == MatchStatus.Live) {
            tv_live.visibility = View.VISIBLE
            tv_completed.visibility = View.GONE
            tv_inreview_completed.visibility = View.GONE
        } else if (matchModel.matchStatus == MatchStatus.Completed) {
            tv_completed.visibility = View.VISIBLE
            tv_inreview_completed.visibility = View.GONE
            tv_live.visibility = View.GONE
        } else if (matchModel.matchStatus == MatchStatus.InReview) {
            tv_inreview_completed.visibility = View.VISIBLE
            tv_completed.visibility = View.GONE
            tv_live.visibility = View.GONE
        } else if (matchModel.matchStatus == MatchStatus.Cancel) {
            tv_inreview_completed.visibility = View.GONE
            tv_completed.visibility = View.GONE
            tv_live.visibility = View.GONE
            iv_abandoned.visibility = View.VISIBLE
        }
    }

    private fun bindHeader() {
        val match = matchModel
        // The title places the two short names into match_title. A null name is passed as null to
        // the formatter.
        txt_title.text = getString(
            R.string.match_title, match.teamA?.teamShortName, match.teamB?.teamShortName
        )
        txt_sub_title.setText(match.matchStatus.localeTextRes)
        // The live icon starts hidden and only the Live branch shows it again.
        iv_live.visibility = View.GONE

        when (match.matchStatus) {
            MatchStatus.Live -> iv_live.visibility = View.VISIBLE
            MatchStatus.Upcoming -> {
                match.matchStartTime?.let { txt_sub_title.setStaticMatchTime(it) }
                // When the countdown reports a state change for a logged-in user, the current
                // model is written back into the intent and init runs again, so every view is
                // rebuilt from that model.
                txt_sub_title.setMatchStateChangeListener {
                    if (configRepository.isLoggedIn()) {
                        val extras = intent!!.extras!!
                        extras.putSerializable("14", matchModel)
                        intent.putExtras(extras)
                        init()
                    }
                }

                txt_sub_title.run {
                    lifecycleScope.launch {
                        delay(4000)
                    }
                }
            }

            else -> {}
        }


        // An empty stream URL counts as absent, so the watch button is hidden.
        val streamUrl = ComparatorUtils.nullIfEmpty(match.streamUrl)
        if (streamUrl == null) {
            iv_watch_live_match.visibility = View.GONE
        } else {
            iv_watch_live_match.visibility = View.VISIBLE
            // The live label beside the watch button appears only during a live match.
            if (match.matchStatus == MatchStatus.Live) {
                text_live.visibility = View.VISIBLE
            } else {
                text_live.visibility = View.GONE
            }

            iv_watch_live_match.setOnClickListener {
                // The player screen gets the match title (a missing team shows as "null") and
                // the stream's video id.
                val matchTitle = getString(R.string.match_title, matchModel.teamA?.teamShortName, matchModel.teamB?.teamShortName)
                // The stream URL is the value captured when the header was bound, not one re-read
                // from matchModel at click time.
                launchActivity(LiveMatchAct::class.java, bundleOf("27" to matchTitle, "61" to streamUrl))
            }
        }

        // Show "Lineups Out" chip only when lineupsOut is true
        if (match.matchStatus == MatchStatus.Upcoming && match.lineupsOut) {
            // Only an upcoming match with lineups out shows the chip.
            btn_lineups_out.visibility = View.VISIBLE
            // The close icon and the chip body get different listener classes, each created with
            // code 0.
            btn_lineups_out.setOnCloseIconClickListener(
                MatchDetailClickListener(
                    this, 0
                )
            )
            btn_lineups_out.setOnClickListener(
                MatchDetailActionListener(
                    this, 0
                )
            )
        } else {
            btn_lineups_out.visibility = View.GONE
        }
    }

    override fun onLeaderboard(response: ResLeaderboard) {}

    override fun onLeaderboardList(response: ResLeaderboard) {}
    override fun onTeamPlayers(response: ResTeamPlayers) {}

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}
    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}

    override fun onExpertTeam(expertTeamResponse: ExpertTeam) {}

    override fun onPlayerScore(resScore: ResPlayerScore) {}

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {}

    override fun onExpertFilters(filtersResponse: ResExpertFilters) {}

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {}

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {}

    override fun onMyTeam(team: ResMyTeam) {}

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {}

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {}

    // Profile failures are shown like match failures.
    override fun onApiError(requestCode: Int, httpCode: Int, message: String) = onStatus(requestCode, httpCode, message)
    /**
     * Generic results and errors from the presenters are accepted and ignored, as are the
     * callbacks below.
     */
    override fun onGenericResult(editTeamResponse: BaseResponse) {}

    override fun onGenericError(switchTeamResponse: BaseResponse) {}

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {}

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}

    override fun onSeasonPoints(response: ResSeasonPoints) {}

    override fun onBaseResponse(baseResponse: BaseResponse) {}
    override fun onScorePoints(scorePointDTO: ScorePointDTO) {}

    companion object {
        /**
         * Both constants are 0.
         */
        @JvmField val defaultFlag = 0
        const val DEFAULT_INDEX = 0

        /** openFragment in the defaults-mask form (bit 8 leaves the animation on, bit 16 drops the bundle). */
        fun replaceFragment(activity: MatchDetailAct, fragment: Fragment, addToBackStack: Boolean, animate: Boolean, bundle: Bundle?, mask: Int) =
            activity.openFragment(fragment, addToBackStack, if (mask and 8 != 0) true else animate, if (mask and 16 != 0) null else bundle)

        /**
         * Builds the extras bundle this activity is launched with. init reads the match from "14",
         * gameCategoryLazy reads "15", and the whole bundle is passed on to MatchDetailFragment.
         */
        fun buildArguments(
            matchModel: MatchModel?, gameCategory: String, matchStatus: String?, isPastMatch: Boolean, leaguesModel: LeaguesModel?, isTeamsFromPlayer: Boolean = false
        ) = Bundle().apply {
            putSerializable("14", matchModel)
            putString("15", gameCategory)
            putString("70", matchStatus)
            putBoolean("95", isPastMatch)
            putSerializable("18", leaguesModel)
            // isTeamsFromPlayer defaults to false when callers leave it out.
            putBoolean("955", isTeamsFromPlayer)
        }
    }

}
