/*
 * Lists a match's contests, lets the user sort and filter them, and drives joining one. The
 * contest list arrives in onMatchDetail and is stored in leagueDetail. applySortAndFilters
 * rebuilds leagues from it on every sort or filter change, so leagueDetail is the source and
 * leagues is the displayed order. Joining runs as a chain of callbacks: onJoinClicked,
 * onJoinedLeague, fetchMyTeams and onMyTeam, then a team picker, team creation or payment sheet,
 * then joinLeague and onJoinLeague, with deposit and KYC steps that retry through
 * onActivityResult. Fields such as selectedLeague, pendingJoin, pendingTeamId, selectedTeamIds and
 * promoCode carry state between these steps, alongside the shared joinedLeagues list.
 */
package app.matchdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.anim.FloatingAnimation
import app.util.formatCount
import app.util.formatNumber
import app.util.getJsonBoolean
import app.util.getJsonString
import app.util.logDebug
import com.fantasy.sg11.BuildConfig
import app.leaderboard.ContestDetailFragment
import app.leaderboard.JoinPaymentSheet
import app.leaderboard.TeamPickerFragment
import network.BonusCalculator
import app.decoration.StickyHeaderDecoration
import app.ui.form.NavigationState
import app.image.loadImage
import app.image.setImageRes
import app.wallet.KycVerificationDialog
import app.api.ApiCallback
import app.api.ApiClient
import app.observers.FragmentObserver
import app.presenter.ProfilePresenter
import app.presenter.KycPresenter
import app.view.KycView
import app.view.ProfileView
import app.ui.rules.RulesPopupDialog
import app.analytics.logEvent
import app.util.showSnackbar
import app.util.toSpannable
import app.contest.privateleague.MatchDetailPresenter
import app.callbacks.MatchDetailCallbacks
import com.facebook.shimmer.ShimmerFrameLayout
import com.fantasy.sg11.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.FilterListTypes
import com.tornera.fantasy.api.model.enums.JoinLeagueResponseType
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.enums.RankType
import com.tornera.fantasy.api.model.home.FilterOptions
import com.tornera.fantasy.api.model.home.Filtered
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.JoinedLeague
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
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import app.base2.BaseActivity
import app.base2.ListAdapter as BaseAdapter
import app.base2.BaseFragment2
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.helper.tooltip.Tooltip
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener
import com.tornera.fantasy.main.dashboard.more.PointSystemAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import kotlin.jvm.internal.Ref
import kotlin.math.ceil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Locale

/**
 * Receives the results of the match, profile and KYC presenters through the three view interfaces.
 * Callbacks that this screen has no use for are given empty bodies.
 */
class ContestListFragment : BaseFragment2(), MatchDetailCallbacks, SwipeRefreshLayout.OnRefreshListener, ProfileView,
    KycView {

    /**
     * Lives in the companion object, so every instance shares one list and it outlives view
     * recreation. onJoinedLeague replaces it wholesale and onSingleJoinedLeague patches one entry.
     * The join button state, the entry counts in onMyTeam and the rejoin flag in onJoinLeague all
     * read it.
     */
    companion object {
        @JvmField
        val joinedLeagues = ArrayList<JoinedLeague>()
    }

    /**
     * Holds the contest that the current join or detail action is for. It is set on a join tap or
     * a row tap, and then read by onMyTeam, showPaymentDialog, joinLeague and onJoinLeague. It
     * must therefore be set before those callbacks arrive.
     */
    @JvmField
    var selectedLeague: LeaguesModel? = null
    /** The private contest that team creation from the contest list is started for (MatchClickHandler). */
    @JvmField
    var privateLeagueData: LeaguesModel? = null
    /**
     * Set in initTasks from argument keys "14" and "15". If the fragment has no arguments, both
     * stay unset, and the first read throws UninitializedPropertyAccessException.
     */
    lateinit var matchModel: MatchModel
    lateinit var gameCategory: String
    /**
     * Set by onRefresh and reset by onMatchDetail or onStatus. While it is true, the next response
     * first drops the old contests instead of appending to them.
     */
    var isRefreshing = false
    /**
     * Gives the direction for every sort except the first option. Tapping the active chip flips
     * it, and it also picks the arrow icon drawn on that chip.
     */
    var isDescending = true
    /**
     * The displayed order, indexed by sectionCallback and by the header binding in
     * createContestAdapter. applySortAndFilters clears and refills it from leagueDetail.
     */
    val leagues = ArrayList<LeaguesModel>()
    val presenter by lazy { MatchDetailPresenter(this) }
    /**
     * The last match-detail response. When paid contests are disabled, its league list has already
     * been cut down to free contests.
     */
    var leagueDetail: ResMatchDetail? = null
    /**
     * One chip per entry of R.array.sort_by, with the id equal to the array index, so options[0]
     * through options[4] line up with the sort branches in applySortAndFilters.
     */
    val sortOptions = ArrayList<SortOption>()
    val screenTag: String = ContestListFragment::class.java.simpleName
    var popularAdapter: BaseAdapter<LeaguesModel>? = null
    /**
     * A copy of leagues grouped by category, with each group sorted by price. Only
     * groupLeaguesByCategory writes it.
     */
    val groupedLeagues = ArrayList<LeaguesModel>()
    var sortedAdapter: BaseAdapter<LeaguesModel>? = null
    /**
     * When non-null, the next onMyTeam skips the team picker and opens the payment sheet for just
     * that team. fetchMyTeams overwrites it on every call.
     */
    var pendingTeamId: String? = null
    /**
     * Becomes true after the first successful onMatchDetail.
     */
    var isLoaded = false
    /**
     * Always true, so loadLeagues always swaps the list for the shimmer while a request is in
     * flight.
     */
    val showShimmer = true
    val kycPresenter by lazy { KycPresenter(this) }
    val accountPresenter by lazy { ProfilePresenter(this) }
    /**
     * The distinct filterCategory values of the loaded contests, rebuilt on each onMatchDetail.
     */
    val leagueTypeOptions = ArrayList<FilterOptions>()
    /**
     * The active filters, applied in list order by applySortAndFilters. The order changes the
     * result; see the note on filteredLeagues there.
     */
    @JvmField
    val appliedFilters = ArrayList<Filtered>()
    /**
     * Set by onJoinClicked so that the following onJoinedLeague goes on to load the user's teams.
     * onJoinedLeague and onStatus both clear it, so a failed request ends the pending join.
     */
    var pendingJoin = false
    /**
     * Overwritten on every row bind, so these two fields hold the values of whichever row was
     * bound last, not of the selected contest.
     */
    var entryFee: Double? = null
    var bonusPercent: Double? = null
    /**
     * Filled by onScorePoints and consumed once by showRulesPopupOrProceed, which sets it back to
     * null.
     */
    var rulesPopupData: ScorePointDTO? = null

    /**
     * Lazy because resources can only be read once the fragment is attached. The ENTRY filter
     * treats both bounds as inclusive. For example, a fee of 50.0 matches only the first option,
     * and Double.MAX_VALUE leaves the last range open.
     */
    val entryFeeOptions by lazy {
        arrayListOf(
            FilterOptions(resources.getString(R.string.entry_fee_1_to_50), Pair(1.0, 50.0)),
            FilterOptions(resources.getString(R.string.entry_fee_51_to_100), Pair(51.0, 100.0)),
            FilterOptions(resources.getString(R.string.entry_fee_101_to_1000), Pair(101.0, 1000.0)),
            FilterOptions(resources.getString(R.string.entry_fee_1001_above), Pair(1001.0, Double.MAX_VALUE))
        )
    }

    /**
     * The first option carries a plain Int, and NUMBER_OF_TEAMS compares it for equality with
     * teamJoinLimit. The other options carry inclusive Int pairs. For example, a limit of 10
     * matches only the 3–10 option.
     */
    val teamCountOptions by lazy {
        arrayListOf(
            FilterOptions(resources.getString(R.string.two_teams), 2),
            FilterOptions(resources.getString(R.string.three_to_ten_teams), Pair(3, 10)),
            FilterOptions(resources.getString(R.string.eleven_to_hundred_teams), Pair(11, 100)),
            FilterOptions(resources.getString(R.string.one_hundred_one_to_thousand_teams), Pair(101, 1000)),
            FilterOptions(resources.getString(R.string.above_thousand_teams), Pair(1001, Int.MAX_VALUE))
        )
    }

    /**
     * Adjacent ranges share their bounds, so a payout of exactly 10000.0 matches both the first
     * and second options. The distinctBy step after each filter keeps such a contest only once.
     */
    val prizePoolOptions by lazy {
        arrayListOf(
            FilterOptions(resources.getString(R.string.prize_pool_one), Pair(1.0, 10000.0)),
            FilterOptions(resources.getString(R.string.prize_pool_two), Pair(10000.0, 100000.0)),
            FilterOptions(resources.getString(R.string.prize_pool_three), Pair(100000.0, 1E06)),
            FilterOptions(resources.getString(R.string.prize_pool_four), Pair(1E06, 2500000.0)),
            FilterOptions(resources.getString(R.string.prize_pool_five), Pair(2500000.0, Double.MAX_VALUE))
        )
    }

    /**
     * Each option's value is its own label text. The CONTEST_TYPE filter identifies the option by
     * comparing the value against these same string resources.
     */
    val contestTypeOptions by lazy {
        arrayListOf(
            FilterOptions(resources.getString(R.string.single_entry), resources.getString(R.string.single_entry)),
            FilterOptions(resources.getString(R.string.multi_entry), resources.getString(R.string.multi_entry)),
            FilterOptions(resources.getString(R.string.single_winner), resources.getString(R.string.single_winner)),
            FilterOptions(resources.getString(R.string.multi_winner), resources.getString(R.string.multi_winner)),
            FilterOptions(
                resources.getString(R.string.guaranteed_entry),
                resources.getString(R.string.guaranteed_entry)
            )
        )
    }

    /**
     * The index of the active sort chip. Both 0 and -1 select the category-grouped order.
     */
    var selectedSortId = 0

    // A new section starts wherever the league category changes.
    val sectionCallback = object : StickyHeaderDecoration.SectionCallback {
        // Returns true for position 0 and wherever the category nPosition differs from the
        // previous row. For example, nPosition values [1, 1, 2] give headers at positions 0 and 2.
        // Two neighbouring rows with no category both yield null, so they share a section.
        override fun isHeader(position: Int): Boolean {
            var isHeader = true
            if (position != 0) {
                val current = leagues[position].leagueCategory?.nPosition
                val previous = leagues[position - 1].leagueCategory?.nPosition
                if (current == previous) {
                    isHeader = false
                }
            }
            return isHeader
        }

        override fun getSectionTitle(position: Int): String {
            // Falls back to an empty title for a contest without a category.
            return leagues[position].leagueCategory?.sTitle ?: ""
        }
    }

    /**
     * At most one tooltip is kept. A new info tap hides the previous tooltip before showing its
     * own.
     */
    @JvmField
    var tooltip: Tooltip? = null
    /**
     * Kept after an InsufficientBalance join so that a successful deposit (request 104) can retry
     * the same join. It is cleared on every other join outcome and in onStatus.
     */
    var selectedTeamIds: List<String>? = null
    var promoCode: String? = null
    /**
     * The last join response. Its amountNeeded is preferred over the contest price when opening
     * the deposit screen.
     */
    var joinLeagueResponse: ResJoinLeague? = null
    /**
     * Caches views by id for findCachedViewById. clearCache empties it when the view is destroyed.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    override fun showAadhaarCard(resAadhaarCard: ResAadhaarCard) {}

    override fun onSeasonPoints(response: ResSeasonPoints) {}

    override fun initTasks() {
        // Sets the empty-state message and image once, before any data arrives.
        findCachedViewById(R.id.lt_no_data)!!.findViewById<TextView>(R.id.tv_no_data_message).text =
            getString(R.string.no_contests_yet)
        val noDataImage = findCachedViewById(R.id.lt_no_data)!!.findViewById<AppCompatImageView>(R.id.iv_no_data)
        setImageRes(noDataImage, R.drawable.ic_no_data_contests)
        val args = arguments
        if (args != null) {
            // Argument keys "14" and "15" carry the match and the sport. The same keys are passed
            // on to the opinion screen below.
            matchModel = args.getSerializable("14") as MatchModel
            gameCategory = args.getString("15", "")
        }
        (findCachedViewById(R.id.btn_filter) as TextView).setOnClickListener(ContestsClickListener(this, 0))
        // A single BooleanRef, starting as true, is given to both the app bar offset listener and
        // the sort list touch listener, so the two share one expanded/collapsed flag.
        val isAppBarExpanded = Ref.BooleanRef()
        isAppBarExpanded.element = true
        (findCachedViewById(R.id.appBarLayout) as AppBarLayout)
            .addOnOffsetChangedListener(AppBarOffsetListener(isAppBarExpanded, this))
        (findCachedViewById(R.id.rv_sort_by) as RecyclerView)
            .setOnTouchListener(SwipeTouchListener(isAppBarExpanded, this))
        (findCachedViewById(R.id.tv_contest_create_contest) as MaterialButton)
            .setOnClickListener(ContestsClickListener(this, 1))
        (findCachedViewById(R.id.tv_create_team) as MaterialButton)
            .setOnClickListener(ClickActionListener(this, 1))
        (findCachedViewById(R.id.swipe_contest_list) as? SwipeRefreshLayout)?.setOnRefreshListener(this)
        (findCachedViewById(R.id.cv_opinion_entry_point) as CardView).setOnClickListener {
            // The opinion screen gets the match and the sport; its result comes back as 1011.
            val args = Bundle()
            args.putSerializable("14", matchModel)
            args.putSerializable("15", gameCategory)
            openActivityForResult(OpinionTradingActivity::class.java, 1011, args)
        }
        (findCachedViewById(R.id.tv_opinion_desc) as TextView).isSelected = true
        // The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed.
        // Case 4 of FragmentObserver handles the change.
        preferences.visible.observe(viewLifecycleOwner, FragmentObserver(this, 4))
        val createContestButton = findCachedViewById(R.id.tv_contest_create_contest) as MaterialButton
        // A stored true value under "16" hides the create-contest button. If the value is missing,
        // the button is shown.
        createContestButton.visibility = if (getPrefs().prefs.getBoolean("16", false)) View.GONE else View.VISIBLE
        // The join count is looked up per sport, with the key upper-cased in the default locale.
        // When the user or the entry is missing it defaults to 3, which fails the check below, so
        // the popup is only considered for users with fewer than 2 joins.
        val joinCount: Int =
            getPrefs().getUser()?.oJoinLeagueCountDetail?.get(gameCategory.uppercase(Locale.getDefault())) ?: 3
        // Show the rules popup to new players once per match.
        if (joinCount < 2 && matchModel.matchId != null) {
            val prefs = getPrefs()
            val matchId = matchModel.matchId!!
            // Only requests the rules data here. onScorePoints stores it, and the popup is
            // actually shown later by showRulesPopupOrProceed, just before team creation.
            if (!prefs.getShownRules(gameCategory).contains(matchId)) {
                val params = HashMap<String, String>()
                val matchFormat = matchModel.matchFormat
                if (matchFormat != null) {
                    // The format parameter is sent only when the match has one.
                    params["eFormat"] = matchFormat
                }
                accountPresenter.getScorePoints(params, ContestListFragment::class.java)
            }
        }
    }

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {}

    override fun onBaseResponse(baseResponse: BaseResponse) {}

    override fun onMyTeam(team: ResMyTeam?) {
        hideProgress()
        // A null response or an empty team list falls through to team creation at the end of this
        // method.
        if (team != null && !team.teamList.isNullOrEmpty()) {
            // This branch is reached after a newly created team returns through request 108. The
            // payment sheet gets only the team with that id.
            if (pendingTeamId != null) {
                showPaymentDialog(ArrayList(team.teamList!!.filter { it.teamId == pendingTeamId }))
                return
            }
            logDebug("getMyTeamSuccess sees teams available, will display team selection dialog")
            val teamList = team.teamList!!
            // A single-entry contest allows one team. A multi-entry private contest uses maxEntry,
            // and a public one uses teamJoinLimit, falling back to maxEntry and then 0.
            val maxEntry: Int = if (selectedLeague?.isMultipleEntry == true) {
                if (selectedLeague?.isPrivateLeague == true) {
                    selectedLeague?.maxEntry ?: 0
                } else {
                    selectedLeague?.teamJoinLimit ?: (selectedLeague?.maxEntry ?: 0)
                }
            } else {
                1
            }
            val joinedLeague = joinedLeagues.firstOrNull { it.leagueID == selectedLeague?.matchLeagueId }
            val joinCount = joinedLeague?.joinCount ?: 0
            // Counts the user's teams not yet used in this contest.
            val remainingTeams = teamList.size - joinCount
            val remainingEntries =
                if (selectedLeague?.isUnlimitedJoin == true) Int.MAX_VALUE else selectedLeague?.remainingEntries ?: 0
            // Takes the smallest of the entries the user has left, the contest's open spots and
            // the unused teams. For example, a limit of 6 with 2 joins, 100 open spots and 5 teams
            // gives min(4, min(100, 3)) = 3.
            val allowedTeams = Math.min(Math.abs(maxEntry - joinCount), Math.min(remainingEntries, remainingTeams))
            val act = activity as MatchDetailAct
            // Collects the ids of the teams already entered in this contest across all matching
            // entries.
            val joinedTeamIds = joinedLeagues
                .filter { it.leagueID == selectedLeague?.matchLeagueId }
                .map { it.joinTeamIDs }
                .flatten()
            // Opens the picker inside MatchDetailAct with the current arguments. Its selection
            // comes back through LeagueSelectionListener2.
            act.openFragment(
                TeamPickerFragment(
                    teamList, LeagueSelectionListener2(this), gameCategory, selectedLeague?.price, true, null,
                    selectedLeague?.isPrivateLeague, joinedTeamIds, allowedTeams, maxEntry, matchModel, selectedLeague
                ),
                true, true, arguments
            )
            return
        }
        logDebug("getMyTeamSuccess sees teams not available, will create new team")
        // The user has no teams, so any pending rules popup is shown first, then team creation
        // opens under request 108. Its result returns to onActivityResult.
        showRulesPopupOrProceed {
            openActivityForResult(
                CreateTeamsAct::class.java, 108,
                CreateTeamsAct.buildArguments(
                    matchModel, gameCategory, null, null, null, selectedLeague?.price, true
                ),
                true
            )
        }
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}

    override fun showBankMessage(sPath: String) {}

    override fun onGenericError(switchTeamResponse: BaseResponse) {}

    override fun showBankVerification(resBankVerification: ResBankVerification) {}

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {}

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {}

    override fun onRefresh() {
        // Setting the flag makes the next response replace the list instead of appending to it.
        isRefreshing = true
        val shimmer = findCachedViewById(R.id.shimmer_contests) as ShimmerFrameLayout
        shimmer.visibility = View.VISIBLE
        val contests = findCachedViewById(R.id.rv_contests) as RecyclerView
        contests.visibility = View.GONE
        loadLeagues()
    }

    /**
     * Builds the adapter for row_contest. When showHeaders is true, rows use view type 1 and
     * manage the category header block; otherwise they use view type 0 and leave it alone. The
     * header check and icon read leagues by position, so the list passed in must be in the same
     * order as leagues for headers to match their rows.
     */
    fun createContestAdapter(list: ArrayList<LeaguesModel>, showHeaders: Boolean): BaseAdapter<LeaguesModel> {
        val bindContest = { holder: RecyclerView.ViewHolder, position: Int, league: LeaguesModel ->
            val itemView = holder.itemView
            if (showHeaders) {
                if (sectionCallback.isHeader(position)) {
                    itemView.findViewById<LinearLayout>(R.id.ll_header).visibility = View.VISIBLE
                    val popularIcon = itemView.findViewById<AppCompatImageView>(R.id.img_popular_league)
                    loadImage(popularIcon, leagues[position].leagueCategory?.sImage, R.drawable.ic_popular_league)
                    itemView.findViewById<TextView>(R.id.tv_header_title).text =
                        sectionCallback.getSectionTitle(position)
                    val infoIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_league_info)
                    val remark = league.leagueCategory?.sRemark
                    infoIcon.visibility = if (!remark.isNullOrBlank()) View.VISIBLE else View.GONE
                } else {
                    itemView.findViewById<LinearLayout>(R.id.ll_header).visibility = View.GONE
                }
            }
            if (league.isPrivateLeague) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_private_contest_name).text = league.contestName
                itemView.findViewById<RelativeLayout>(R.id.ll_private_contest_share).visibility = View.VISIBLE
                if (matchModel.matchStatus == MatchStatus.Upcoming && !league.isLeagueFull) {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_share_private_league).visibility = View.VISIBLE
                } else {
                    itemView.findViewById<AppCompatImageView>(R.id.iv_share_private_league).visibility = View.GONE
                }
            } else {
                itemView.findViewById<RelativeLayout>(R.id.ll_private_contest_share).visibility = View.GONE
            }
            val totalPayoutAmount = league.getTotalPayoutAmount(matchModel.matchStatus)
            val payoutInCrores = if (totalPayoutAmount != null) totalPayoutAmount / 10000000 else null
            if (payoutInCrores != null && payoutInCrores >= 1.0) {
                totalPayoutAmount!!.toDouble()
            } else if (totalPayoutAmount != null && totalPayoutAmount / 100000 >= 1.0) {
                totalPayoutAmount.toDouble()
            }
            val currencySymbol = itemView.findViewById<AppCompatImageView>(R.id.iv_pp_curr_symbol)
            val isRmgEnabled = BuildConfig.IS_RMG_ENABLED
            currencySymbol.visibility = if (!isRmgEnabled) View.VISIBLE else View.GONE
            itemView.findViewById<AppCompatTextView>(R.id.tv_prize_pool).text = if (isRmgEnabled) {
                getString(R.string.rs_amount, league.getTotalPayoutAmount())
            } else {
                league.getTotalPayoutAmount()
            }
            val matchStatus = matchModel.matchStatus
            val upcoming = MatchStatus.Upcoming
            if (matchStatus == upcoming) {
                if (!league.isPoolLeague && league.isFlexible != true) {
                    itemView.findViewById<TextView>(R.id.label_prize_pool).text = getString(R.string.prize_pool)
                } else {
                    itemView.findViewById<TextView>(R.id.label_prize_pool).text = getString(R.string.max_prize_pool)
                }
            } else {
                itemView.findViewById<TextView>(R.id.label_prize_pool).text = getString(R.string.winnings)
            }
            entryFee = league.price
            bonusPercent = league.bonusUtil?.toDouble()
            val payableAmount = BonusCalculator.calculateBalances(getPrefs(), entryFee, bonusPercent).first
            league.payablePrice = payableAmount
            if (league.bonusUtil != null && league.bonusUtil!! > 0) {
                itemView.findViewById<TextView>(R.id.tv_bonus_percent).text =
                    getString(R.string.number_percent_no_space, formatNumber(league.bonusUtil.toString()))
                itemView.findViewById<LinearLayout>(R.id.ll_bonus).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_bonus_percent).visibility = View.VISIBLE
            } else {
                itemView.findViewById<LinearLayout>(R.id.ll_bonus).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_bonus_percent).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_bonus_percent).visibility = View.GONE
            }
            val guaranteedTag = itemView.findViewById<AppCompatTextView>(R.id.tv_guaranteed)
            guaranteedTag.visibility = if (league.isConfirmLeague) View.VISIBLE else View.GONE
            val flexibleTag = itemView.findViewById<AppCompatTextView>(R.id.tv_flexible)
            flexibleTag.visibility = if (league.isFlexible == true) View.VISIBLE else View.GONE
            val multipleEntryIcon = itemView.findViewById<AppCompatImageView>(R.id.iv_multiple_entry_1)
            multipleEntryIcon.visibility = if (league.isMultipleEntry) View.VISIBLE else View.GONE
            itemView.findViewById<AppCompatImageView>(R.id.iv_loyalty_points).isActivated = league.hasLoyaltyPoints()
            if (league.isMultipleEntry) {
                if ((league.teamJoinLimit ?: 0) > 1) {
                    itemView.findViewById<TextView>(R.id.label_total_entries).text =
                        getString(R.string.label_upto_entry, league.teamJoinLimit)
                } else {
                    itemView.findViewById<TextView>(R.id.label_total_entries).text =
                        getString(R.string.label_single_entry)
                }
            } else {
                itemView.findViewById<TextView>(R.id.label_total_entries).text = getString(R.string.label_single_entry)
            }
            itemView.findViewById<TextView>(R.id.tv_total_winners_percentage).text =
                getString(R.string.number_percent_no_space, formatNumber(league.winnerPercentage))
            itemView.findViewById<TextView>(R.id.tv_first_prize_amount).text = ""
            val prizes = league.resLeaguePrize
            if (prizes != null) {
                val payout: Number? = league.getTotalPayoutAmount(matchModel.matchStatus)
                if (payout != null) {
                    val payoutValue = payout.toDouble()
                    // A fixed, non-Extra contest shows its first prize directly. A percentage
                    // contest or an Extra rank derives the prize from the payout through
                    // getDisplayPrize.
                    val prize = if (!league.isPercentageLeague && prizes.first().rankType != RankType.Extra) {
                        prizes[0].prize
                    } else {
                        prizes[0].getDisplayPrize(payoutValue)
                    }
                    when (prizes.first().rankType) {
                        // Integer division picks the unit. For example, 25,000,000 gives 2 crores
                        // and shows "2 Crore". 250,000 gives 0 crores but 2 lakhs, so it goes
                        // through formatLakh. 5,000 is shown as "5000".
                        RankType.Money -> {
                            val crores: Int? = if (prize != null) prize.toFloat().toInt() / 10000000 else null
                            val amount = if (crores!! >= 1.0) {
                                "${prize!!.toFloat().toInt() / 10000000} Crore"
                            } else if (prize!!.toFloat().toInt() / 100000 >= 1.0) {
                                BonusCalculator.formatLakh(prize.toFloat().toInt())
                            } else {
                                prize.toFloat().toInt().toString()
                            }
                            itemView.findViewById<TextView>(R.id.tv_first_prize_amount).text =
                                getString(R.string.rs_amount_no_space, formatNumber(amount))
                        }
                        // Uses the same thresholds as Money, but writes lakhs as a plain whole
                        // number and appends the bonus label. For example, 350,000 gives "3 Lakh".
                        RankType.Bonus -> {
                            val crores: Int? = if (prize != null) prize.toFloat().toInt() / 10000000 else null
                            val amount = if (crores!! >= 1.0) {
                                "${prize!!.toFloat().toInt() / 10000000} Crore"
                            } else if (prize!!.toFloat().toInt() / 100000 >= 1.0) {
                                "${prize.toFloat().toInt() / 100000} Lakh"
                            } else {
                                prize.toFloat().toInt().toString()
                            }
                            itemView.findViewById<TextView>(R.id.tv_first_prize_amount).text =
                                getString(R.string.rs_amount_no_space, formatNumber(amount)) + " " +
                                    getString(R.string.bonus)
                        }
                        // For Extra, the prize text is shown as it is, without any currency
                        // formatting.
                        RankType.Extra -> {
                            itemView.findViewById<TextView>(R.id.tv_first_prize_amount).text = prize
                        }
                        else -> {}
                    }
                }
            }
            val joinButton = itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues)
            joinButton.isEnabled = matchModel.matchStatus == upcoming &&
                league.isAllowJoin(joinedLeagues.firstOrNull { it.leagueID == league.matchLeagueId })
            val priceText = getString(R.string.balance_text, league.price?.toInt().toString())
            val strikePrice = toSpannable(
                priceText,
                Spannable.StyledSpan(
                    league.price?.toInt().toString(), Spannable.Type.STRIKE_THROUGH,
                    ContextCompat.getColor(requireActivity(), R.color.text_inactive)
                )
            )
            val discount = BonusCalculator.calculateCappedBonus(getPrefs(), entryFee, bonusPercent)
            if (league.isDiscountLeague && discount > 0.0) {
                itemView.findViewById<TextView>(R.id.tv_actual_entry_fee).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_actual_entry_fee).text = strikePrice
                if (payableAmount.toInt() <= 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.btn_text_free)
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.balance_text, ceil(payableAmount).toInt().toString())
                }
            } else if (!league.isDiscountLeague && discount > 0.0) {
                itemView.findViewById<TextView>(R.id.tv_actual_entry_fee).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_actual_entry_fee).text = strikePrice
                if (payableAmount.toInt() <= 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.btn_text_free)
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.balance_text, ceil(payableAmount).toInt().toString())
                }
            } else {
                // With no discount, the struck fee is hidden and the button shows the whole-number
                // entry fee, or "free" when the payable amount truncates to zero or less.
                itemView.findViewById<TextView>(R.id.tv_actual_entry_fee).visibility = View.GONE
                if (payableAmount.toInt() <= 0) {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.btn_text_free)
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.btn_join_leagues).text =
                        getString(R.string.balance_text, entryFee?.toInt().toString())
                }
            }
            val cashbackView = itemView.findViewById<TextView>(R.id.tv_cashback)
            cashbackView.visibility =
                if (league.isCashbackEnabled && matchModel.matchStatus == MatchStatus.Upcoming) View.VISIBLE
                else View.GONE
            if (league.isCashbackEnabled) {
                val cashbackText = if (BuildConfig.IS_RMG_ENABLED) {
                    getString(league.cashbackType.labelRes, league.cashbackAmount, league.minCashbackTeam)
                } else {
                    getString(R.string.cashback_coin, league.cashbackAmount, league.minCashbackTeam)
                }
                cashbackView.findViewById<TextView>(R.id.tv_cashback).text = cashbackText
            }
            val teamsProgress = itemView.findViewById<ProgressBar>(R.id.pb_teams)
            teamsProgress.visibility = if (league.isUnlimitedJoin) View.INVISIBLE else View.VISIBLE
            val centerDivider = itemView.findViewById<View>(R.id.divider_center)
            centerDivider.visibility = if (league.isUnlimitedJoin) View.VISIBLE else View.GONE
            if (league.isUnlimitedJoin) {
                itemView.findViewById<AppCompatTextView>(R.id.tv_total_team_count).text = getString(
                    R.string.joined_teams, league.totalEntries.toString(), getString(R.string.infinite)
                )
                itemView.findViewById<AppCompatTextView>(R.id.tv_remaining_team_count).text =
                    getString(R.string.teams_left, getString(R.string.infinite))
            } else {
                // For example, maxEntry 100 and 40 entries fill 40% of the bar, and the row shows
                // 40 joined and 60 left, assuming remainingEntries is 60.
                itemView.findViewById<ProgressBar>(R.id.pb_teams).max = league.maxEntry
                itemView.findViewById<ProgressBar>(R.id.pb_teams).progress = league.totalEntries
                itemView.findViewById<AppCompatTextView>(R.id.tv_total_team_count).text = getString(
                    R.string.joined_teams, league.totalEntries.toString(), formatCount(league.maxEntry.toString())
                )
                itemView.findViewById<AppCompatTextView>(R.id.tv_remaining_team_count).text =
                    getString(R.string.teams_left, formatNumber(league.remainingEntries.toString()))
            }
        }
        // Dispatches taps by view id over the three clickable ids registered with the adapter. The
        // join tap starts the join chain before logging. Both analytics calls read the sport from
        // argument "15".
        val onContestClick = { view: View, league: LeaguesModel, _: Int ->
            when (view.id) {
                R.id.btn_join_leagues -> {
                    onJoinClicked(league)
                    logEvent(
                        requireContext(), Event.CONTEST_JOIN_CLICK_EVENT.value, mapOf(
                            EventProperty.SOURCE.value to Screen.LEAGUE.value,
                            EventProperty.CONTEST_ID.value to league.matchLeagueId.toString(),
                            EventProperty.MAX_TEAMS.value to league.maxEntry,
                            EventProperty.ENTRY_PRICE.value to league.price.toString(),
                            EventProperty.TOTAL_ENTRIES.value to league.totalEntries.toString(),
                            EventProperty.SPORT.value to arguments?.getString("15")!!,
                            EventProperty.CONFIRMED.value to league.isConfirmLeague,
                            EventProperty.BONUS.value to league.bonusUtil.toString(),
                            EventProperty.WIN_PERCENTAGE.value to league.winnerPercentage
                        )
                    )
                }
                R.id.iv_league_info -> {
                    val remark = league.leagueCategory?.sRemark
                    if (!remark.isNullOrBlank()) {
                        // The tooltip is limited to the screen width divided by 1.1. For example,
                        // 1080 px gives 981 px.
                        val displayMetrics = resources.displayMetrics
                        tooltip?.hide()
                        val builder = Tooltip.Builder(requireContext())
                        builder.anchor(view)
                        builder.text = remark
                        builder.styleId(R.style.ToolTipAltStyle_Black)
                        builder.maxWidth((displayMetrics.widthPixels / 1.1).toInt())
                        builder.overlay = false
                        builder.closePolicy = Tooltip.ClosePolicy.TOUCH_ANYWHERE
                        builder.animation = FloatingAnimation(12)
                        val newTooltip = builder.create()
                        tooltip = newTooltip
                        // Hiding, showing and failing are each delegated to their own action
                        // objects. Only the hidden action is given this fragment.
                        newTooltip.hiddenListener = { TooltipDismissAction(this).invoke(it) }
                        newTooltip.shownListener = { NoOpTooltipAction.INSTANCE.invoke(it) }
                        newTooltip.failureListener = { TooltipIgnoreAction.INSTANCE.invoke(it) }
                        newTooltip.show(view, Tooltip.Gravity.BOTTOM_AUTO_ADJUST)
                    }
                }
                R.id.root -> {
                    logEvent(
                        requireContext(), Event.CONTEST_VIEW_CLICK_EVENT.value, mapOf(
                            EventProperty.SOURCE.value to Screen.LEAGUE.value,
                            EventProperty.CONTEST_ID.value to league.matchLeagueId.toString(),
                            EventProperty.MAX_TEAMS.value to league.maxEntry,
                            EventProperty.ENTRY_PRICE.value to league.price.toString(),
                            EventProperty.TOTAL_ENTRIES.value to league.totalEntries.toString(),
                            EventProperty.SPORT.value to arguments?.getString("15")!!,
                            EventProperty.CONFIRMED.value to league.isConfirmLeague,
                            EventProperty.BONUS.value to league.bonusUtil.toString(),
                            EventProperty.WIN_PERCENTAGE.value to league.winnerPercentage
                        )
                    )
                    // Stores the tapped contest under key "18" in this fragment's own arguments
                    // bundle, then opens the detail screen with that bundle. If there are no
                    // arguments, nothing opens.
                    selectedLeague = league
                    val args = arguments
                    args?.putSerializable("18", league)
                    if (args != null) {
                        (activity as MatchDetailAct).openFragment(ContestDetailFragment(), true, false, args)
                    }
                }
            }
        }
        // The first lambda picks the view type, the second picks the row layout for every
        // position. The id list names the views whose taps reach onContestClick.
        return BaseAdapter(
            { _: Int -> if (showHeaders) 1 else 0 },
            { _: Int -> R.layout.row_contest },
            list,
            bindContest,
            arrayListOf(R.id.root, R.id.btn_join_leagues, R.id.iv_league_info),
            onContestClick
        )
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {}

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
        // Replaces the shared joined list and redraws the rows, so join buttons and entry counts
        // reflect the server.
        joinedLeagues.clear()
        joinedLeagues.addAll(resJoinedLeague.joinedLeagueList)
        (findCachedViewById(R.id.rv_contests) as RecyclerView).adapter?.notifyDataSetChanged()
        if (pendingJoin) {
            // Continues a join started by onJoinClicked. Passing null clears any pending team id,
            // so the picker path is used.
            fetchMyTeams(null)
        }
        pendingJoin = false
    }

    fun loadLeagues() {
        (findCachedViewById(R.id.swipe_contest_list) as? SwipeRefreshLayout)?.isRefreshing = false
        if (showShimmer) {
            val shimmer = findCachedViewById(R.id.shimmer_contests) as ShimmerFrameLayout
            shimmer.visibility = View.VISIBLE
            val contests = findCachedViewById(R.id.rv_contests) as RecyclerView
            contests.visibility = View.GONE
        }
        val matchId = matchModel.matchId
        if (matchId != null) {
            val contestsViewModel = presenter
            val category = gameCategory
            val module = contestsViewModel.apiClient.getServices().getMatchDetailModule()!!
            // The leagues response is routed through the presenter's ApiCallback under request
            // code 31. Joined contest ids are requested alongside it, so join states refresh with
            // the list.
            val leaguesCall = module.getLeagues(matchId, category, !BuildConfig.IS_RMG_ENABLED)
            leaguesCall.enqueue(ApiCallback(contestsViewModel, 31))
            ApiClient.trackCall(ContestListFragment::class.java.simpleName, leaguesCall)
            presenter.fetchJoinedLeagueIds(ContestListFragment::class.java, matchId)
        }
    }

    override fun onScorePoints(scorePointDTO: ScorePointDTO) {
        rulesPopupData = scorePointDTO
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}

    override fun onPlayerScore(resScore: ResPlayerScore) {}

    fun fetchMyTeams(teamId: String?) {
        // Records the team id before the request, so onMyTeam can tell a fresh team from a normal
        // join.
        pendingTeamId = teamId
        showProgress()
        val matchId = matchModel.matchId
        if (matchId != null) {
            presenter.loadMyTeams(gameCategory, matchId, ContestListFragment::class.java)
        }
    }

    fun onJoinClicked(league: LeaguesModel) {
        // Joined ids are fetched before anything else, so that the team picker works from current
        // entry counts. pendingJoin makes onJoinedLeague carry on.
        showProgress()
        selectedLeague = league
        pendingJoin = true
        presenter.fetchJoinedLeagueIds(ContestListFragment::class.java, matchModel.matchId.toString())
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}

    /** The same as onJoinClicked (the name the Java listeners use). */
    fun selectLeague(league: LeaguesModel) = onJoinClicked(league)

    /** The same as joinLeague (the name the Java listeners use). */
    fun applyTeamSelection(promoCode: String?, teamIds: ArrayList<String>) = joinLeague(promoCode, teamIds)

    fun joinLeague(promoCode: String?, teamIds: ArrayList<String>) {
        // The team ids and the promo code are kept so that the same join can be repeated after a
        // deposit. With no selected contest, an empty id is sent.
        selectedTeamIds = teamIds
        this.promoCode = promoCode
        showProgress()
        presenter.joinLeague(
            selectedLeague?.matchLeagueId ?: "", teamIds, promoCode, ContestListFragment::class.java
        )
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}

    fun showPaymentDialog(selectedTeams: ArrayList<MyTeamModel>) {
        // Opens the sheet only when a contest is selected and its bonusUtil is set. Otherwise
        // nothing happens. The sheet's result goes to TeamIdsCallback together with the teams it
        // was opened with.
        val league = selectedLeague
        if (league != null) {
            val bonusUtil = league.bonusUtil
            if (bonusUtil != null) {
                val dialog = JoinPaymentSheet(
                    selectedLeague?.matchLeagueId, bonusUtil, selectedLeague?.price ?: 0.0, selectedTeams,
                    gameCategory, selectedLeague, { TeamIdsCallback(this, selectedTeams).invoke(it) }
                )
                dialog.show(childFragmentManager, "Payment Dialog")
            }
        }
    }

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}

    // Orders leagues by category and keeps each category together.
    fun groupLeaguesByCategory() {
        val list = leagues
        // Sorts leagues in place with a stable sort, so rows keep their order within a category,
        // and contests without a category come first. Only the copy in groupedLeagues is
        // price-sorted. For example, A (category 2, fee 50), B (1, 20) and C (2, 10) leave leagues
        // as B, A, C and groupedLeagues as B, C, A.
        list.sortBy { it.leagueCategory?.nPosition }
        val grouped = ArrayList<LeaguesModel>()
        val categories = list.map { it.leagueCategory }.distinctBy { it?.nPosition }
        for (category in categories) {
            logDebug(category.toString())
            grouped.addAll(
                list.filter { it.leagueCategory?.nPosition == category?.nPosition }
                    .sortedBy { it.price }
            )
        }
        groupedLeagues.clear()
        groupedLeagues.addAll(grouped)
    }

    fun updateEmptyState() {
        logDebug("EMPTY")
        // The no-data views follow whether leagues is empty. The sort bar is always made visible.
        val hasLeagues = leagues.isNotEmpty()
        val noDataLayout = findCachedViewById(R.id.lt_no_data)!!
        noDataLayout.visibility = if (!hasLeagues) View.VISIBLE else View.GONE
        val noDataContainer = findCachedViewById(R.id.ll_no_data) as LinearLayout
        noDataContainer.visibility = if (!hasLeagues) View.VISIBLE else View.GONE
        val sortContainer = findCachedViewById(R.id.ll_sort) as LinearLayout
        sortContainer.visibility = View.VISIBLE
    }

    override fun onJsonResult(response: JsonObject) {}

    fun setupSortOptions() {
        // Builds the chips from the string array, with each index as the id. Every chip after the
        // first gets a down-arrow icon.
        val sortOptionNames = resources.getStringArray(R.array.sort_by)
        val list = sortOptions
        list.clear()
        for (i in sortOptionNames.indices) {
            val option = SortOption(i, sortOptionNames[i])
            if (i != 0) {
                option.icon = R.drawable.ic_arrow_down
            }
            list.add(option)
        }
        val sortList = findCachedViewById(R.id.rv_sort_by) as RecyclerView
        val bindSortOption = { holder: RecyclerView.ViewHolder, _: Int, option: SortOption ->
            val itemView = holder.itemView
            itemView.findViewById<AppCompatTextView>(R.id.chip_text).text = option.name
            itemView.rootView.isSelected = selectedSortId == option.id
            if (selectedSortId == option.id && !option.name.equals(getString(R.string.popularity), true)) {
                itemView.findViewById<AppCompatImageView>(R.id.chip_icon).visibility = View.VISIBLE
                itemView.findViewById<AppCompatImageView>(R.id.chip_icon).setImageResource(
                    if (isDescending) R.drawable.ic_arrow_up_sort else R.drawable.ic_arrow_down_sort
                )
            } else {
                itemView.findViewById<AppCompatImageView>(R.id.chip_icon).visibility = View.GONE
            }
        }
        val onSortOptionClick = { view: View, option: SortOption, _: Int ->
            if (view.id == R.id.root) {
                if (selectedSortId == option.id) {
                    // Tapping the active option flips the order, except for popularity.
                    val popularity = getString(R.string.popularity)
                    if (!option.name.equals(popularity, true)) {
                        isDescending = !isDescending
                        // Reverses in place instead of re-sorting. This gives the opposite order
                        // because leagues is already sorted by the chosen key.
                        leagues.reverse()
                        (findCachedViewById(R.id.rv_contests) as? RecyclerView)?.adapter?.notifyDataSetChanged()
                        (findCachedViewById(R.id.rv_contests) as? RecyclerView)?.scrollToPosition(0)
                        (findCachedViewById(R.id.rv_sort_by) as RecyclerView).adapter?.notifyDataSetChanged()
                    }
                } else {
                    // Choosing a different chip rebuilds the list from leagueDetail and sorts it
                    // with the current direction.
                    selectedSortId = option.id
                    applySortAndFilters()
                    (findCachedViewById(R.id.rv_sort_by) as RecyclerView).adapter?.notifyDataSetChanged()
                }
            }
        }
        sortList.adapter = BaseAdapter(R.layout.row_sort_item, list, bindSortOption, R.id.root, onSortOptionClick)
    }

    override fun onStatus(code: Int, status: Int, message: String?) {
        // Every error or status ends any join in progress, clears the saved teams and stops all
        // loading indicators.
        selectedTeamIds = null
        pendingJoin = false
        (findCachedViewById(R.id.swipe_contest_list) as? SwipeRefreshLayout)?.isRefreshing = false
        (findCachedViewById(R.id.pg_bottom) as? ProgressBar)?.visibility = View.GONE
        hideLoader()
        hideProgress()
        // This message, compared case-insensitively, is treated as an empty result: the list is
        // refreshed and the empty state shown. Any other message is displayed.
        if (message.equals("The data is empty.", true)) {
            if (isRefreshing) {
                leagues.clear()
                applySortAndFilters()
                isRefreshing = false
            }
            updateEmptyState()
        } else {
            showMessage(message)
        }
        (findCachedViewById(R.id.shimmer_contests) as? ShimmerFrameLayout)?.visibility = View.GONE
        (findCachedViewById(R.id.rv_contests) as? RecyclerView)?.visibility = View.VISIBLE
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {}

    // Shows the rules popup first when one is pending, otherwise runs the action right away.
    fun showRulesPopupOrProceed(action: () -> Any?) {
        if (rulesPopupData == null) {
            action()
            return
        }
        // The match is recorded as shown before the popup appears, so initTasks will not request
        // the rules again for it.
        val matchId = matchModel.matchId
        if (matchId != null) {
            getPrefs().addShownRule(matchId, gameCategory)
        }
        val bundle = Bundle()
        bundle.putSerializable("RULES_POP_UP_DATA", rulesPopupData)
        // The first callback runs the deferred action. The second opens the point system screen
        // under request 117. The popup cannot be cancelled, so the user has to choose one of the
        // two.
        val popup = RulesPopupDialog(
            { action() },
            { openActivityForResult(PointSystemAct::class.java, 117) }
        )
        popup.arguments = bundle
        popup.isCancelable = false
        popup.show(childFragmentManager, "RulesPopup")
        rulesPopupData = null
    }

    override fun onProfileLoaded(resProfile: ResProfile) {
        // Stores the fresh profile, then posts CancelledState. This fragment receives that event
        // too, in onBusEvent, and reloads its contests.
        getPrefs().saveUser(resProfile.user)
        EventBus.getDefault().post(NavigationState.CancelledState.INSTANCE)
    }

    fun applySortAndFilters() {
        val options = sortOptions
        // Fills the chips on first use. options refers to the same list, so the indexing below
        // sees the new entries.
        if (options.isEmpty()) {
            setupSortOptions()
        }
        val contests = findCachedViewById(R.id.rv_contests) as RecyclerView
        // The sorted adapter is used for any chip other than the first. The popular adapter is
        // used for the first chip or -1. The adapter is only reassigned when it differs.
        if (selectedSortId != options[0].id && selectedSortId != -1) {
            if (contests.adapter != sortedAdapter) {
                contests.adapter = sortedAdapter
            }
        } else if (contests.adapter != popularAdapter) {
            contests.adapter = popularAdapter
        }
        val list = leagues
        // Rebuilt from leagueDetail every time, so repeated sorts and filters always start from
        // the server order and do not compound.
        list.clear()
        list.addAll(leagueDetail?.leagueList ?: emptyList())
        val sortId = selectedSortId
        if (sortId == options[0].id || sortId == -1) {
            groupLeaguesByCategory()
        } else if (sortId == options[1].id) {
            if (isDescending) {
                // Sorts by payout for the current match status. If the match has no status, the
                // key is null for every contest.
                list.sortByDescending { league -> matchModel.matchStatus?.let { league.getTotalPayoutAmount(it) } }
            } else {
                list.sortBy { league -> matchModel.matchStatus?.let { league.getTotalPayoutAmount(it) } }
            }
        } else if (sortId == options[2].id) {
            if (isDescending) {
                list.sortByDescending { it.maxEntry }
            } else {
                list.sortBy { it.maxEntry }
            }
        } else if (sortId == options[3].id) {
            // Compares the win percentages as numbers.
            try {
                if (isDescending) {
                    list.sortByDescending { it.winnerPercentage?.toDouble() }
                } else {
                    list.sortBy { it.winnerPercentage?.toDouble() }
                }
            } catch (e: Exception) {
                // Keeps the current order when the values cannot be compared.
            }
        } else if (sortId == options[4].id) {
            if (isDescending) {
                list.sortByDescending { it.price }
            } else {
                list.sortBy { it.price }
            }
        }
        // ENTRY adds contests from the sorted list. Every other filter only narrows
        // filteredLeagues, so it sees only contests that an earlier ENTRY filter added. With no
        // ENTRY filter first, the narrowing filters start from an empty list.
        var filteredLeagues = ArrayList<LeaguesModel>()
        val filters = appliedFilters
        if (filters.isNotEmpty()) {
            for (filtered in filters) {
                when (filtered.key) {
                    FilterListTypes.ENTRY -> {
                        val selected = filtered.list
                        var matched = ArrayList<LeaguesModel>()
                        if (selected.isNotEmpty()) {
                            for (league in list) {
                                for (option in selected) {
                                    if (option is Pair<*, *>) {
                                        val lower = option.first
                                        val upper = option.second
                                        if (lower is Double && upper is Double) {
                                            // Both bounds are inclusive. A contest is added once
                                            // per matching option; distinctBy below removes the
                                            // repeats.
                                            if (league.price!! >= lower && league.price!! <= upper) {
                                                matched.add(league)
                                            }
                                        }
                                    }
                                }
                            }
                        } else {
                            matched = list
                        }
                        filteredLeagues.addAll(matched)
                    }
                    FilterListTypes.NUMBER_OF_TEAMS -> {
                        val result = ArrayList<LeaguesModel>()
                        val selected = filtered.list
                        var matched = ArrayList<LeaguesModel>()
                        if (selected.isNotEmpty()) {
                            for (league in filteredLeagues) {
                                for (option in selected) {
                                    if (option is Pair<*, *>) {
                                        val lower = option.first
                                        val upper = option.second
                                        if (lower is Int && upper is Int) {
                                            // Matches a teamJoinLimit inside an inclusive pair. A
                                            // null limit never matches.
                                            if (league.teamJoinLimit?.let { it >= lower && it <= upper } == true) {
                                                matched.add(league)
                                            }
                                        }
                                        continue
                                    }
                                    // Matches the exact-count option, for example 2.
                                    if (option is Int && league.teamJoinLimit == option) {
                                        matched.add(league)
                                    }
                                }
                            }
                        } else {
                            matched = filteredLeagues
                        }
                        result.addAll(matched)
                        filteredLeagues.clear()
                        filteredLeagues.addAll(result)
                    }
                    FilterListTypes.PRIZE_POOL -> {
                        val result = ArrayList<LeaguesModel>()
                        val selected = filtered.list
                        var matched = ArrayList<LeaguesModel>()
                        var keepAll = selected.isEmpty()
                        if (!keepAll) {
                            outer@ for (league in filteredLeagues) {
                                for (option in selected) {
                                    // The payout is always computed as for an upcoming match,
                                    // whatever the match's current state. A null payout counts as
                                    // 0.0.
                                    val payout = league.getTotalPayoutAmount(MatchStatus.Upcoming) ?: 0.0
                                    if (option is Pair<*, *>) {
                                        val lower = option.first
                                        val upper = option.second
                                        if (lower is Double && upper is Double) {
                                            if (payout >= lower && payout <= upper) {
                                                matched.add(league)
                                            } else if (lower == 5E06 && upper == 5E06 && payout >= lower) {
                                                matched.add(league)
                                            }
                                        }
                                        if (upper == 5E06 && (lower as Double) <= 4.999999E06) {
                                            keepAll = true
                                            break@outer
                                        }
                                    }
                                }
                            }
                        }
                        if (keepAll) {
                            matched = filteredLeagues
                        }
                        result.addAll(matched)
                        filteredLeagues.clear()
                        filteredLeagues.addAll(result)
                    }
                    FilterListTypes.CONTEST_TYPE -> {
                        val result = ArrayList<LeaguesModel>()
                        val selected = filtered.list
                        var matched = ArrayList<LeaguesModel>()
                        if (selected.isNotEmpty()) {
                            for (league in filteredLeagues) {
                                for (option in selected) {
                                    if (option is String) {
                                        // Maps each selected label to its rule. Single winner
                                        // needs exactly 1 winner, multi-winner needs more than 1,
                                        // single entry needs a team limit of 1, multi-entry needs
                                        // more than 1, and guaranteed needs a confirmed contest.
                                        if (option == resources.getString(R.string.single_winner)) {
                                            if (league.totalWinnersCount == 1) {
                                                matched.add(league)
                                            }
                                            continue
                                        }
                                        if (option == resources.getString(R.string.multi_winner)) {
                                            if (league.totalWinnersCount!! > 1) {
                                                matched.add(league)
                                            }
                                            continue
                                        }
                                        if (option == resources.getString(R.string.single_entry)) {
                                            if (league.teamJoinLimit == 1) {
                                                matched.add(league)
                                            }
                                            continue
                                        }
                                        if (option == resources.getString(R.string.multi_entry)) {
                                            if (league.teamJoinLimit!! > 1) {
                                                matched.add(league)
                                            }
                                            continue
                                        }
                                        if (option == resources.getString(R.string.guaranteed_entry) &&
                                            league.isConfirmLeague
                                        ) {
                                            matched.add(league)
                                        }
                                    }
                                }
                            }
                        } else {
                            matched = filteredLeagues
                        }
                        result.addAll(matched)
                        filteredLeagues.clear()
                        filteredLeagues.addAll(result)
                    }
                    FilterListTypes.LEAGUE_TYPE -> {
                        val result = ArrayList<LeaguesModel>()
                        val selected = filtered.list
                        if (selected.isNotEmpty()) {
                            // Keeps only contests whose filterCategory is among the selected
                            // values. With nothing selected, the list is kept as it is.
                            filteredLeagues.retainAll { selected.contains(it.filterCategory) }
                        }
                        result.addAll(filteredLeagues)
                        filteredLeagues.clear()
                        filteredLeagues.addAll(result)
                    }
                    else -> {}
                }
                // Removes the duplicates that appear when one contest matches several options,
                // keeping the first copy of each matchLeagueId.
                filteredLeagues = ArrayList(filteredLeagues.distinctBy { it.matchLeagueId })
            }
            // The adapters get the filtered list only when at least one filter is applied. With no
            // filters, only the notify below runs.
            sortedAdapter?.replaceItems(filteredLeagues)
            popularAdapter?.replaceItems(filteredLeagues)
        }
        (findCachedViewById(R.id.rv_contests) as? RecyclerView)?.adapter?.notifyDataSetChanged()
    }

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {}

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {}

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {}

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {}

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
        // Before branching, the response is stored, progress hidden and the list reloaded,
        // whatever the outcome.
        joinLeagueResponse = resJoinLeague
        hideProgress()
        onRefresh()
        // The chosen teams are kept only for insufficient balance, so a successful deposit can
        // retry the join.
        if (resJoinLeague.data?.sKey != JoinLeagueResponseType.InsufficientBalance) {
            selectedTeamIds = null
        }
        when (resJoinLeague.data?.sKey) {
            JoinLeagueResponseType.InsufficientBalance -> {
                // With the KYC feature, the deposit step waits for showKycDetails. Without it, the
                // deposit screen opens directly, unless deposits are disabled.
                if (BuildConfig.HAS_FEATURE_KYC_CHECK) {
                    kycPresenter.getKycDetails(ContestListFragment::class.java)
                } else {
                    if (!BuildConfig.HAS_FEATURE_DEPOSIT) {
                        showMessage(getString(R.string.coming_soon))
                        return
                    }
                    val bundle = Bundle()
                    // Prefers the shortfall reported by the server and falls back to the contest
                    // price. Request 104 retries the join on success.
                    val amount: String? = joinLeagueResponse?.data?.leagueDetails?.amountNeeded
                        ?: selectedLeague?.price?.toString()
                    bundle.putString("42", amount)
                    openActivityForResult(DepositAct::class.java, 104, bundle)
                }
            }
            JoinLeagueResponseType.RefreshLeague -> {
                showMessage(resJoinLeague.message ?: "")
                onRefresh()
            }
            JoinLeagueResponseType.Other -> {
                showMessage(resJoinLeague.message ?: "")
            }
            else -> {
                // Resets the stored flag "7" to false after a join outcome that falls into this
                // branch.
                if (getPrefs().prefs.getBoolean("7", false)) {
                    val editor = getPrefs().editor
                    editor.putBoolean("7", false)
                    editor.apply()
                }
                // A response in this branch can still carry error messages. The first one is shown
                // and the join is logged as failed.
                if (resJoinLeague.data?.leagueDetails?.errorMessages?.firstOrNull() != null) {
                    showMessage(resJoinLeague.data!!.leagueDetails?.errorMessages!!.first())
                    logEvent(
                        requireContext(), Event.CONTEST_JOIN_SUCCESS_EVENT.value, mapOf(
                            EventProperty.REJOIN.value to resJoinLeague.data?.leagueDetails?.totalEntries.toString(),
                            EventProperty.SUCCESS.value to false,
                            EventProperty.ERROR.value to
                                resJoinLeague.data!!.leagueDetails?.errorMessages!!.first(),
                            EventProperty.CONTEST_ID.value to selectedLeague?.matchLeagueId.toString(),
                            EventProperty.PROMOCODE.value to promoCode.toString()
                        )
                    )
                } else {
                    val message = resJoinLeague.message
                    if (message != null) {
                        // Prefers the host activity's root view for the snackbar, then falls back
                        // to this fragment's view.
                        if (activity != null && activity is BaseActivity) {
                            showSnackbar((activity as BaseActivity).rootView, message)
                        } else {
                            val rootView = view
                            if (rootView != null) {
                                showSnackbar(rootView, message)
                            }
                        }
                    }
                    EventBus.getDefault().post(NavigationState.SuccessState.INSTANCE)
                    logEvent(
                        requireContext(), Event.CONTEST_JOIN_SUCCESS_EVENT.value, mapOf(
                            EventProperty.REJOIN.value to resJoinLeague.data?.leagueDetails?.totalEntries.toString(),
                            EventProperty.SUCCESS.value to true,
                            EventProperty.CONTEST_ID.value to selectedLeague?.matchLeagueId.toString(),
                            EventProperty.PROMOCODE.value to promoCode.toString()
                        )
                    )
                }
                // Patches the joined contest's row from the response without waiting for the
                // reload.
                val joinedContest = leagues.firstOrNull { it.matchLeagueId == selectedLeague?.matchLeagueId }
                joinedContest?.updateLeagueDetails(resJoinLeague.data?.leagueDetails)
                (findCachedViewById(R.id.rv_contests) as RecyclerView).adapter?.notifyDataSetChanged()
                // joinedLeagues has not yet been updated for this join, so a match here means the
                // user had already joined this contest before. That is passed as the last flag.
                val alreadyJoined = joinedLeagues.firstOrNull { it.leagueID == selectedLeague?.matchLeagueId }
                if (alreadyJoined == null) {
                    EventBus.getDefault().post(
                        NavigationState.JoinSuccessState(
                            gameCategory, matchModel.matchId ?: "", selectedLeague?.matchLeagueId ?: "",
                            resJoinLeague.data?.leagueDetails, false
                        )
                    )
                } else {
                    EventBus.getDefault().post(
                        NavigationState.JoinSuccessState(
                            gameCategory, matchModel.matchId ?: "", selectedLeague?.matchLeagueId ?: "",
                            resJoinLeague.data?.leagueDetails, true
                        )
                    )
                }
                val contestsViewModel = presenter
                val leagueId = selectedLeague?.matchLeagueId ?: ""
                val module = contestsViewModel.apiClient.getServices().getMatchDetailModule()!!
                // Requests this contest's joined entry under code 891, and the profile.
                // onProfileLoaded then stores the user and triggers another reload.
                val joinedLeagueCall = module.getJoinedLeagueDetail(leagueId)
                joinedLeagueCall.enqueue(ApiCallback(contestsViewModel, 891))
                ApiClient.trackCall(ContestListFragment::class.java.simpleName, joinedLeagueCall)
                accountPresenter.getProfileInfo(ContestListFragment::class.java)
            }
        }
    }

    override fun onLeaderboard(response: ResLeaderboard) {}

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {
        val existing = joinedLeagues.firstOrNull { it.leagueID == resSingleJoinedLeague.joinedLeague?.leagueID }
        // Updates the existing entry in place and yields Unit. updated is null only when no entry
        // with that leagueID exists, and then the new entry is appended.
        val updated = existing?.let { league ->
            if (resSingleJoinedLeague.joinedLeague?.leagueID != null) {
                league.leagueID = resSingleJoinedLeague.joinedLeague!!.leagueID
                league.joinCount = resSingleJoinedLeague.joinedLeague!!.joinCount
                league.joinTeamIDs = resSingleJoinedLeague.joinedLeague!!.joinTeamIDs
            }
            Unit
        }
        if (updated == null && resSingleJoinedLeague.joinedLeague != null) {
            joinedLeagues.add(resSingleJoinedLeague.joinedLeague!!)
        }
        (findCachedViewById(R.id.rv_contests) as RecyclerView).adapter?.notifyDataSetChanged()
        // Posts LoadingState and then ClosedState, in that order, to the event bus.
        EventBus.getDefault().post(NavigationState.LoadingState.INSTANCE)
        EventBus.getDefault().post(NavigationState.ClosedState.INSTANCE)
    }

    override fun showKycDisclaimer(response: ResKYCDisclaimer) {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 104) {
            // Retries the join with the same teams and promo code after a successful deposit.
            if (resultCode == Activity.RESULT_OK && !selectedTeamIds.isNullOrEmpty()) {
                joinLeague(promoCode, ArrayList(selectedTeamIds ?: emptyList()))
            }
        } else if (requestCode == 108) {
            // A newly created team's id arrives as extra "26" and goes straight to the payment
            // sheet through fetchMyTeams.
            if (resultCode == Activity.RESULT_OK && data != null && data.hasExtra("26")) {
                fetchMyTeams(data.getStringExtra("26"))
            }
        } else if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            // A result carrying invite code "43" opens the invite dialog with name "63". It then
            // switches the match detail pager to page 1.
            if (data?.getStringExtra("43") != null) {
                val fragmentManager = activity?.supportFragmentManager
                if (fragmentManager != null) {
                    val inviteName = data.getStringExtra("63")
                    val inviteCode = data.getStringExtra("43")
                    InviteFriendsDialogFragment(null, inviteCode, inviteName, true)
                        .show(fragmentManager, "invite_fraind_pop-up")
                }
                // Runs pending fragment transactions so that findFragmentByTag can see fragments
                // added just before.
                activity?.supportFragmentManager?.executePendingTransactions()
                val categoryFragment = activity?.supportFragmentManager
                    ?.findFragmentByTag(MatchDetailFragment::class.java.simpleName)
                if (categoryFragment != null) {
                    ((categoryFragment as MatchDetailFragment)
                        .requireView().findViewById(R.id.vp_match_category) as CustomViewPager).currentItem = 1
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        // A refresh request reloads only while this fragment is visible and the user is logged in.
        // A cancel event always reloads.
        if (isFragmentVisible && getPrefs().isLoggedIn() && event is NavigationState.RefreshingState) {
            loadLeagues()
        }
        if (event is NavigationState.CancelledState) {
            onRefresh()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters from the bus, paired with the registration in onViewCreated. The cache is
        // then cleared so no view of the destroyed hierarchy is returned.
        EventBus.getDefault().unregister(this)
        clearCache()
    }

    override fun onResume() {
        super.onResume()
        if (isLoaded && isVisible) {
            isResumed
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers for NavigationState events, which onBusEvent receives on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun showKycDetails(resKYCDetail: ResKYCDetail) {
        // A reported Aadhaar status that is not ACCEPTED opens the KYC dialog and stops. A missing
        // status goes on to the deposit screen.
        val kycStatus = resKYCDetail.kyc?.aadhar?.kycStatus
        if (kycStatus != null) {
            if (resKYCDetail.kyc?.aadhar?.kycStatus != KycStatus.ACCEPTED) {
                KycVerificationDialog(KycDocType.AADHAR.value, Screen.LEAGUE.value, null)
                    .show(childFragmentManager, "Kyc Popup")
                return
            }
        }
        if (!BuildConfig.HAS_FEATURE_DEPOSIT) {
            showMessage(getString(R.string.coming_soon))
            return
        }
        val bundle = Bundle()
        // Uses the same amount rule as in onJoinLeague. A successful deposit retries the join
        // through request 104.
        val amount: String? = joinLeagueResponse?.data?.leagueDetails?.amountNeeded
            ?: selectedLeague?.price?.toString()
        bundle.putString("42", amount)
        openActivityForResult(DepositAct::class.java, 104, bundle)
    }

    override fun onLeaderboardList(response: ResLeaderboard) {}

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {}

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
        // Without paid contests only the free leagues are listed.
        if (!BuildConfig.HAS_FEATURE_PAID_CONTESTS) {
            // Keeps only free contests, treating a null price as 0.0.
            val freeLeagues = resMatchDetail.leagueList?.filter { (it.price ?: 0.0) == 0.0 }
            resMatchDetail.leagueList = freeLeagues as? ArrayList<LeaguesModel>
        }
        val list = leagues
        // A refresh replaces the list; otherwise new contests are appended. applySortAndFilters
        // below rebuilds leagues from leagueDetail in either case.
        if (isRefreshing) {
            isRefreshing = false
            list.clear()
        }
        (findCachedViewById(R.id.swipe_contest_list) as? SwipeRefreshLayout)?.isRefreshing = false
        leagueDetail = resMatchDetail
        val leagueList = resMatchDetail.leagueList
        if (leagueList != null) {
            list.addAll(leagueList)
        }
        leagueTypeOptions.clear()
        // Deduplication through LinkedHashSet keeps the first-seen order and relies on the
        // equality of FilterOptions.
        leagueTypeOptions.addAll(
            LinkedHashSet(list.map { FilterOptions(it.filterCategory, it.filterCategory) }).toList()
        )
        applySortAndFilters()
        updateEmptyState()
        // If the contest detail screen is open, it gets the fresh copy of its contest. If that
        // contest is gone from the list, the screen is closed with a back press.
        activity?.supportFragmentManager?.executePendingTransactions()
        val fragment = activity?.supportFragmentManager
            ?.findFragmentByTag(ContestDetailFragment::class.java.simpleName)
        if (fragment != null && fragment is ContestDetailFragment) {
            val league = list.firstOrNull { it.matchLeagueId == fragment.leagueModel.matchLeagueId }
            if (league != null) {
                fragment.leagueModel = league
                fragment.updateLeagueViews()
            } else {
                activity?.onBackPressed()
            }
        }
        val shimmer = findCachedViewById(R.id.shimmer_contests) as ShimmerFrameLayout
        shimmer.visibility = View.GONE
        val contests = findCachedViewById(R.id.rv_contests) as RecyclerView
        contests.visibility = View.VISIBLE
        hideProgress()
        hideLoader()
        // The opinion card appears only when the match allows it and the matching sport entry in
        // sportsConfig has bOpinion true. If several entries share the key, the last one decides.
        if (matchModel.bAllowOpinion) {
            val category = gameCategory
            var showOpinion = false
            HomeAct.sportsConfig?.forEach {
                if (getJsonString(it, "sKey") == category) {
                    showOpinion = getJsonBoolean(it, "bOpinion")
                }
            }
            if (showOpinion) {
                (findCachedViewById(R.id.cv_opinion_entry_point) as CardView).visibility = View.VISIBLE
                (findCachedViewById(R.id.tv_opinion_title) as TextView).text = matchModel.sOpinionHeading
                (findCachedViewById(R.id.tv_opinion_desc) as TextView).text = matchModel.sOpinionHeadingDesc
            }
        }
        isLoaded = true
    }

    override fun showUpdateResult(baseResponse: BaseResponse) {}

    override fun showSubmitResult(baseResponse: BaseResponse) {}

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}

    override fun onJsonPayload(pointSystem: JsonObject) {}

    override fun getScreenName(): String? = null

    override fun getLayoutId(): Int = R.layout.frag_contests

    /**
     * Returns the cached view when there is one. Otherwise it looks the id up in the current view
     * and caches a hit. It returns null before the view exists and when the id is not found.
     */
    fun findCachedViewById(id: Int): View? {
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onEmpty() {}

    override fun onContestCount(count: TeamContestCount) {}

    override fun onMatch(model: MatchModel) {}

    override fun onExpertTeam(team: ExpertTeam) {}

    override fun onExpertFilters(filters: ResExpertFilters) {}

    override fun onPause() {
        super.onPause()
    }

    override fun clearCache() {
        viewCache.clear()
    }

    /**
     * Uses the fragment's simple class name as its key.
     */
    override fun getCacheKey(): String = screenTag

    // The base fragment's members under the names this screen calls them by.
    fun getPrefs() = viewModel

    private val isFragmentVisible get() = isVisible

    /**
     * hideProgress and hideLoader both map to hideProgress2, so calling both hides the same
     * indicator.
     */
    private fun hideProgress() = hideProgress2()

    private fun hideLoader() = hideProgress2()

    /**
     * A null message is shown as an empty string.
     */
    private fun showMessage(message: String?) = showErrorMessage(message.orEmpty())

    /**
     * Starts the target activity for a result. The bottom animation is on unless the caller turns
     * it off.
     */
    fun openActivityForResult(target: Class<*>, requestCode: Int, bundle: Bundle? = null, bottomAnimation: Boolean = true) =
        launchActivityForResult(target, requestCode, bundle, bottomAnimation)

    /**
     * Another entry point to the same view cache.
     */
    fun findContestView(id: Int) = findCachedViewById(id)

    // Pull-to-refresh is on for a logged-in user while the match is not live (see FragmentObserver).
    fun isRefreshEnabled() = getPrefs().isLoggedIn() && matchModel.matchStatus != MatchStatus.Live

    // The profile and KYC requests report failures like the match requests do.
    override fun onApiError(requestCode: Int, httpCode: Int, message: String) = onStatus(requestCode, httpCode, message)

    /**
     * Shares onStatus with onApiError, so both kinds of failure reset the join state the same way.
     */
    override fun showError(requestId: Int, statusCode: Int, message: String) = onStatus(requestId, statusCode, message)

    /**
     * An icon of -1 means no icon. setupSortOptions gives every chip except the first a down
     * arrow.
     */
    data class SortOption(val id: Int, val name: String, var icon: Int = -1, val isActivated: Boolean = false)
}
