/*
 * Shows one contest of a match: a header card with entry counts, prize pool, entry fee after bonus
 * and badges, above a tabbed pager of child screens. initTasks reads the league from the
 * arguments, fills the card through updateLeagueViews and builds the pager. For upcoming flexible
 * leagues it asks the presenter for contest detail. onContestDetail then redraws the card, feeds
 * sorted current prizes to the prize tab and asks again after five seconds, so the request repeats
 * while the view lives. leagueModel is the shared state nearly every method reads, and it must be
 * set before any upcoming-match redraw runs.
 */
package app.leaderboard

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fantasy.sg11.BuildConfig
import com.fantasy.sg11.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.enums.RankType
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
import com.tornera.fantasy.api.model.match_details.LeaguePrice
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
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.helper.util.Spannable
import com.tornera.fantasy.main.dashboard.home.activity.CreateTeamsAct

import java.util.ArrayList

import kotlin.math.ceil

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.matchdetails.PlayerStatsFragment
import app.matchdetails.ContestListFragment
import app.matchdetails.MatchDetailFragment
import app.matchdetails.InviteFriendsDialogFragment
import app.contest.privateleague.MatchDetailPresenter
import app.base2.BaseFragment2
import app.base2.TabPagerAdapter
import app.callbacks.MatchDetailCallbacks
import network.BonusCalculator
import app.ui.form.NavigationState
import app.util.FormatUtils
import app.analytics.AnalyticsHelper
import app.image.loadImage

/**
 * Works as the presenter's callback receiver, but only onContestDetail acts on a result; it also
 * handles clicks on the join area and the share icon, and pull-to-refresh.
 */
class ContestDetailFragment : BaseFragment2(), MatchDetailCallbacks,
    View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /** The view of that id in this fragment's view (the name the Java listeners use). */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * Used as the cache key returned by getCacheKey.
     */
    private val tag = ContestDetailFragment::class.java.simpleName
    /**
     * Read lazily from the fragment's arguments; requireArguments throws when there are none, and
     * the cast throws when the stored value is not a MatchModel. The match status it carries never
     * changes, so the same status checks give the same answer in onViewCreated and onDestroyView.
     */
    private val matchModel: MatchModel by lazy {
        requireArguments().getSerializable("14") as MatchModel
    }
    /**
     * Created on first use with this fragment as its callbacks, so presenter results arrive in the
     * overrides below.
     */
    private val matchDetailPresenter: MatchDetailPresenter by lazy {
        MatchDetailPresenter(this)
    }
    /**
     * Uses the stored argument when present; otherwise an upcoming match opens on tab 0 and any
     * other status opens on tab 1, the leaderboard, e.g. a live match opened without that argument
     * shows the leaderboard first.
     */
    private val initialTabIndex: Int by lazy {
        requireArguments().getInt("66", if (matchModel.matchStatus == MatchStatus.Upcoming) DEFAULT_TAB_INDEX else 1)
    }

    /**
     * Set from the arguments in initTasks, replaced by onContestDetail and merged with join
     * details in onBusEvent; redraws always read this current value.
     */
    lateinit var leagueModel: LeaguesModel

    /**
     * Kept after the pager is built so onContestDetail can push new prize lists into the prize
     * tab.
     */
    private var prizeBreakupFragment: PrizeBreakupFragment? = null
    private var fantasyTeamsFragment: LeaderboardFragment? = null
    private var liveContestFragment: PlayerStatsFragment? = null
    /**
     * Entry price and bonus use from the latest redraw, passed to BonusCalculator together.
     */
    private var entryPrice: Double? = null
    private var bonusUtil: Double? = null
    /**
     * Tab order is prize breakup, leaderboard, then player stats when present; onRefresh indexes
     * this list with the pager's current item, so the order must match the titles and the pager
     * pages.
     */
    lateinit var contestFragList: ArrayList<Fragment>

    override fun getLayoutId(): Int = R.layout.frag_contest_detail

    override fun getScreenName(): String? = null

    override fun initTasks() {
        // The league is taken only when the stored value really is a LeaguesModel; otherwise
        // leagueModel stays unset.
        arguments?.let {
            val model = it.getSerializable("18")
            if (model is LeaguesModel) {
                leagueModel = model
            }
        }
        // Runs before the pager exists; for non-upcoming matches it only hides the league card and
        // does not read leagueModel.
        updateLeagueViews()
        requireView().findViewById<CustomViewPager>(R.id.vp_contest).setEnableSwipe(true)
        contestFragList = ArrayList()
        prizeBreakupFragment = PrizeBreakupFragment()
        fantasyTeamsFragment = LeaderboardFragment()
        // This local shadows the Fragment property; everything below writes into the fragment's
        // own Bundle.
        val arguments = arguments
        // Only when a league was actually passed in, the shared arguments Bundle is rewritten with
        // it and the child tabs get that same Bundle object, not a copy. Otherwise they are created
        // with no arguments.
        if (::leagueModel.isInitialized) {
            arguments?.putSerializable("18", leagueModel)
            prizeBreakupFragment!!.arguments = arguments
            fantasyTeamsFragment!!.arguments = arguments
        }
        contestFragList.add(prizeBreakupFragment!!)
        contestFragList.add(fantasyTeamsFragment!!)
        // The third tab exists only for live, completed and in-review matches. Its two extra keys
        // are written into the same Bundle object, so when the branch above shared that Bundle,
        // the prize and leaderboard tabs see these keys too.
        if (matchModel.matchStatus == MatchStatus.Live || matchModel.matchStatus == MatchStatus.Completed
            || matchModel.matchStatus == MatchStatus.InReview) {
            liveContestFragment = PlayerStatsFragment()
            arguments?.putBoolean("36", false)
            arguments?.putString("70", leagueModel.matchLeagueId)
            liveContestFragment!!.arguments = arguments
            contestFragList.add(liveContestFragment!!)
        }
        // Only the first tab starts out visible
        contestFragList.forEachIndexed { index, contesFragment ->
            if (index != 0) {
                (contesFragment as? BaseFragment2)?.setFragmentVisible(false)
            }
        }
        val contestTabTitles = resources.getStringArray(R.array.contest_detail)
        // Keeping as many off-screen pages as there are tabs keeps every tab alive while the user
        // swipes between them.
        requireView().findViewById<CustomViewPager>(R.id.vp_contest).offscreenPageLimit = contestFragList.size
        val tabPagerAdapter = TabPagerAdapter(
            childFragmentManager,
            contestFragList,
            contestTabTitles.toMutableList() as ArrayList<String>,
            false
        )
        requireView().findViewById<CustomViewPager>(R.id.vp_contest).run {
            adapter = tabPagerAdapter
            // Set after the adapter, so the index points at a page that exists.
            currentItem = initialTabIndex
        }
        requireView().findViewById<TabLayout>(R.id.tab_contest).run {
            addOnTabSelectedListener(ContestTabListener(this@ContestDetailFragment))
            setupWithViewPager(requireView().findViewById<CustomViewPager>(R.id.vp_contest))
        }
        // Both clicks go to onClick, which branches on the view id.
        requireView().findViewById<ConstraintLayout>(R.id.ll_contest_join).setOnClickListener(this)
        requireView().findViewById<View>(R.id.layout_leagues)
            .findViewById<AppCompatImageView>(R.id.iv_share_private_league).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.info_view).isVisible = true
        // Only upcoming flexible leagues start the contest-detail request; onContestDetail keeps
        // repeating it from there.
        if (matchModel.matchStatus == MatchStatus.Upcoming) {
            if (leagueModel.isFlexible == true) {
                loadLeagueDetails(DEFAULT_TAB_INDEX)
            }
        }
        // Only a true value acts, hiding the shadow holder; false and null are ignored. The
        // observer is bound to the view's lifecycle.
        CreateTeamsAct.flagLiveData.observe(viewLifecycleOwner) {
            when (it) {
                true -> {
                    requireView().findViewById<LinearLayout>(R.id.contest_shadow_holder)?.isVisible = false
                }
                else -> {}
            }
        }
    }

    /**
     * Bus events are only needed while joining is possible, so registration happens just for
     * upcoming matches; onDestroyView unregisters under the same check, keeping the two calls
     * paired.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (matchModel.matchStatus == MatchStatus.Upcoming) {
            EventBus.getDefault().register(this)
        }
    }

    /**
     * Callbacks required by MatchDetailCallbacks whose results this screen does not use.
     */
    override fun onSeasonPoints(response: ResSeasonPoints) {}

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {}

    override fun onGenericError(switchTeamResponse: BaseResponse) {}

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {}

    override fun onJoinedPlayersList(response: ResJoinedMatchPlayers) {

    }

    /**
     * First reloads the league header with tab index 0, then forwards the refresh to the visible
     * tab, but only when it is the leaderboard or the player stats tab; the prize tab gets
     * nothing. With no view the index falls back to 0. runCatching drops any failure, such as an
     * index beyond the tab list.
     */
    override fun onRefresh() {
        loadLeagueDetails(DEFAULT_TAB_INDEX)

        runCatching {
            (contestFragList[view?.findViewById<CustomViewPager>(R.id.vp_contest)?.currentItem
                ?: DEFAULT_TAB_INDEX] as? BaseFragment2)?.run {
                // The when statement calls onRefresh on the child, because `this` inside run is
                // the cast tab, not this fragment.
                when (this) {
                    is LeaderboardFragment -> {
                        onRefresh()
                    }
                    is PlayerStatsFragment -> onRefresh()
                }
            }
        }
    }

    /**
     * Does nothing when the league has no id. The tab index goes to the presenter unchanged: 0
     * from refresh, first load and join events, 1 from the repeating request in onContestDetail.
     */
    private fun loadLeagueDetails(tabIndex: Int) {
        leagueModel.matchLeagueId?.let {
            matchDetailPresenter.fetchContestDetail(it, tabIndex, ContestDetailFragment::class.java)
        }
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {


    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    /**
     * For non-upcoming matches it hides the whole league card and reads nothing else. For upcoming
     * matches it rewrites every field of the card from leagueModel, so it can be called again
     * after any change to the league.
     */
    @SuppressLint("StringFormatInvalid")
    fun updateLeagueViews() {
        if (matchModel.matchStatus != MatchStatus.Upcoming) {
            requireView().findViewById<ConstraintLayout>(R.id.fm_leagues_data).isVisible = false
        } else {
            // Private leagues show their name and the share row; the share icon shows only while
            // the league still has room.
            if (leagueModel.isPrivateLeague) {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_private_contest_name).text = leagueModel.contestName
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<RelativeLayout>(R.id.ll_private_contest_share).isVisible =
                    true
                if (matchModel.matchStatus == MatchStatus.Upcoming) {
                    if (!leagueModel.isLeagueFull) {
                        requireView().findViewById<View>(R.id.layout_leagues)
                            .findViewById<AppCompatImageView>(R.id.iv_share_private_league).isVisible = true
                    } else {
                        requireView().findViewById<View>(R.id.layout_leagues)
                            .findViewById<AppCompatImageView>(R.id.iv_share_private_league).isVisible = false
                    }
                } else {
                    requireView().findViewById<View>(R.id.layout_leagues)
                        .findViewById<AppCompatImageView>(R.id.iv_share_private_league).isVisible = false
                }
                // Private leagues hide the entries label; its text is still set further down but
                // stays hidden.
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_total_entries).isVisible = false
            } else {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<RelativeLayout>(R.id.ll_private_contest_share).isVisible = false
            }

            requireView().findViewById<ConstraintLayout>(R.id.fm_leagues_data).isVisible = true
            requireView().findViewById<TextView>(R.id.tv_actual_entry_fee).isVisible = false
            // These bar and count values are written again by setLeagueContestViews at the end,
            // which replaces them for unlimited leagues.
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<ProgressBar>(R.id.pb_teams).max = leagueModel.maxEntry
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<ProgressBar>(R.id.pb_teams).progress =
                leagueModel.totalEntries

            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatTextView>(R.id.tv_total_team_count).text =
                getString(
                R.string.joined_teams, leagueModel.totalEntries.toString(),
                leagueModel.maxEntry.toString()
            )

            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatTextView>(R.id.tv_remaining_team_count).text =
                getString(R.string.teams_left,
                    FormatUtils.formatNumber(leagueModel.remainingEntries.toString()))

            // A flexible league with at least one current-prize entry, or a pool league, shows
            // "current" and "max" prize pools side by side. Any other league shows only the main
            // pool, labelled as a max pool when flexible. In RMG builds amounts use the rs_amount
            // format and the currency icon is hidden; otherwise the raw amount is shown next to
            // the icon.
            if ((leagueModel.resCurrLeaguePrize?.size ?: 0) >= 1 && leagueModel.isFlexible == true) {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_prize_pool).text =
                    getString(R.string.current_prize_pool)
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_max_prize_pool).isVisible =
                    true
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_max_prize_pool).isVisible =
                    true
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_max_prize_pool).text =
                    getString(R.string.rs_amount, leagueModel.totalPayoutAmount)
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatImageView>(R.id.iv_pp_curr_symbol).isVisible =
                    !BuildConfig.IS_RMG_ENABLED
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_prize_pool).text =
                    if (BuildConfig.IS_RMG_ENABLED) {
                        getString(R.string.rs_amount, leagueModel.totalPayoutAmount)
                    } else {
                        leagueModel.totalPayoutAmount
                    }
            } else if (leagueModel.isPoolLeague) {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_prize_pool).text =
                    getString(R.string.current_prize_pool)
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_max_prize_pool).isVisible =
                    true
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_max_prize_pool).isVisible =
                    true
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_max_prize_pool).text =
                    getString(R.string.rs_amount, leagueModel.totalPayoutAmount)
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatImageView>(R.id.iv_pp_curr_symbol).isVisible =
                    !BuildConfig.IS_RMG_ENABLED
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_prize_pool).text =
                    if (BuildConfig.IS_RMG_ENABLED) {
                        getString(R.string.rs_amount, leagueModel.totalPayoutAmount)
                    } else {
                        leagueModel.totalPayoutAmount
                    }
            } else {
                // Reached by flexible leagues whose current prize list is null or empty.
                if (leagueModel.isFlexible == true) {
                    requireView().findViewById<View>(R.id.layout_leagues)
                        .findViewById<TextView>(R.id.label_prize_pool).text =
                        getString(R.string.max_prize_pool)
                }
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatImageView>(R.id.iv_pp_curr_symbol).isVisible =
                    !BuildConfig.IS_RMG_ENABLED
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<AppCompatTextView>(R.id.tv_prize_pool).text =
                    if (BuildConfig.IS_RMG_ENABLED) {
                        getString(R.string.rs_amount, leagueModel.totalPayoutAmount)
                    } else {
                        leagueModel.totalPayoutAmount
                    }
            }

            // The join buttons inside the card stay hidden on this screen; joining goes through
            // the ll_contest_join area instead.
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatTextView>(R.id.btn_join_leagues).isVisible = false
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<TextView>(R.id.tv_entry_fee).isVisible = false
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<MaterialCardView>(R.id.btn_join_leagues_contest_detail).isVisible = false


            // BonusCalculator turns entry price and bonus use into balances, and the first value
            // is stored on the league as its payable price, so later readers of payablePrice see
            // what this card shows.
            entryPrice = leagueModel.price
            bonusUtil = leagueModel.bonusUtil?.toDouble()
            val balances = BonusCalculator.calculateBalances(viewModel, entryPrice, bonusUtil)
            leagueModel.payablePrice = balances.first

            // The fee text is the currency symbol followed by the price truncated to an integer,
            // e.g. 49.9 becomes "49"; a null price gives "null".
            val price = getString(R.string.rupee_symbol_without_value) + leagueModel.price?.toInt().toString()
            val strike = getString(R.string.rupee_symbol_without_value) + leagueModel.price?.toInt().toString()
            val actualAmount = Spannable.applySpans(
                price,
                Spannable.StyledSpan(
                    strike,
                    Spannable.Type.STRIKE_THROUGH,
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.text_inverted
                    )
                )
            )

            // With a positive capped bonus, both branches show the struck full fee plus the
            // payable amount rounded up, e.g. payable 12.3 shows 13. Any payable below 1, such as
            // 0.6, truncates to 0 and shows the free text.
            val cappedBonus = BonusCalculator.calculateCappedBonus(viewModel, entryPrice, bonusUtil)
            if (leagueModel.isDiscountLeague && cappedBonus > 0.0) {
                requireView().findViewById<TextView>(R.id.tv_actual_entry_fees)
                    .run {
                        isVisible = true
                        text = actualAmount

                    }

                if (balances.first.toInt() <= 0) {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.btn_text_free)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.balance_text, ceil(balances.first).toInt().toString())
                }
            } else if (!leagueModel.isDiscountLeague && cappedBonus > 0.0) {
                requireView().findViewById<TextView>(R.id.tv_actual_entry_fees).run {
                    isVisible = true
                    text = actualAmount

                }
                if (balances.first.toInt() <= 0) {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.btn_text_free)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.balance_text, ceil(balances.first).toInt().toString())
                }

            } else {
                // With no bonus the struck fee is hidden and the whole entry price is shown
                // truncated, e.g. 49.5 shows 49, rather than the payable balance.
                requireView().findViewById<TextView>(R.id.tv_actual_entry_fees).run {
                    isVisible = false
                }
                if (balances.first.toInt() <= 0) {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.btn_text_free)
                } else {
                    requireView().findViewById<TextView>(R.id.tv_payable_entry_fee).text =
                        getString(R.string.balance_text, entryPrice?.toInt().toString())
                }
            }
            // The bonus row shows only for a positive bonus use; null or 0 hides it.
            if (leagueModel.bonusUtil != null && (leagueModel.bonusUtil ?: -1) > 0) {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.tv_bonus_percent).text =
                    getString(R.string.number_percent_no_space,
                        FormatUtils.formatNumber(leagueModel.bonusUtil.toString()))
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.tv_bonus_percent).isVisible = true
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<LinearLayout>(R.id.ll_bonus).isVisible = true
            } else {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<LinearLayout>(R.id.ll_bonus).isVisible = false
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.tv_bonus_percent).isVisible = false
            }


            // Badges mirror league flags directly. The loyalty icon's activated state comes from
            // the league, while whether it shows at all comes from a stored preference that
            // defaults to hidden.
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatTextView>(R.id.tv_guaranteed).isVisible =
                leagueModel.isConfirmLeague
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatTextView>(R.id.tv_flexible).isVisible =
                leagueModel.isFlexible == true
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatImageView>(R.id.iv_multiple_entry_1).isVisible =
                leagueModel.isMultipleEntry
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatImageView>(R.id.iv_loyalty_points).isActivated =
                leagueModel.hasLoyaltyPoints()
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatImageView>(R.id.iv_loyalty_points).isVisible =
                viewModel.prefs.getBoolean("13",
                    false)
            // "Up to N" needs both multiple entry and a limit above 1, e.g. a limit of 6 gives "up
            // to 6"; a limit of 1 or null gives the single-entry text.
            if (leagueModel.isMultipleEntry && (leagueModel.teamJoinLimit ?: -1) > 1) {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_total_entries).text =
                    getString(R.string.label_upto_entry, leagueModel.teamJoinLimit)
            } else {
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.label_total_entries).text =
                    getString(R.string.label_single_entry)
            }
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<TextView>(R.id.tv_total_winners_percentage).text =
                getString(R.string.number_percent_no_space,
                    FormatUtils.formatNumber(leagueModel.winnerPercentage))
            // Cleared first, so an old value does not linger when the prize list or total payout
            // is null or the rank type matches no branch below.
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<TextView>(R.id.tv_first_prize_amount).text = ""

            // Percentage leagues, and leagues whose last prize rank is Extra, derive the first
            // prize from the total payout; others use the stored prize of the first row. The last
            // row's rank type then picks the formatting.
            leagueModel.resLeaguePrize?.let { prizeList ->
                leagueModel.getTotalPayoutAmount(matchModel.matchStatus)?.let { totalPayout ->
                    val prize = if (leagueModel.isPercentageLeague || prizeList.last().rankType == RankType.Extra) {
                        prizeList[0].getDisplayPrize(totalPayout.toDouble())
                    } else {
                        prizeList[0].prize
                    }

                    val dataText: String?
                    when (prizeList.last().rankType) {
                        // Scaling uses integer division: 25,000,000 / 10,000,000 = 2 gives "2
                        // Crore"; 350,000 is under a crore but at least a lakh, so it goes to
                        // BonusCalculator.formatLakh; 75,000 stays "75000". RMG builds show the
                        // amount in the rs_amount_no_space format, other builds add " coins".
                        RankType.Money -> {
                            if (prize?.toFloat()?.toInt()?.div(10000000)!! >= 1.0) {
                                dataText = (prize?.toFloat()?.toInt()?.div(10000000)).toString() + " Crore"
                            } else {
                                if ((prize?.toFloat()?.toInt()?.div(100000) ?: 0) >= 1) {
                                    dataText = BonusCalculator.formatLakh(prize?.toFloat()?.toInt() ?: 0)
                                } else {
                                    dataText = prize?.toFloat()?.toInt().toString()
                                }
                            }
                            requireView().findViewById<View>(R.id.layout_leagues)
                                .findViewById<TextView>(R.id.tv_first_prize_amount).text =
                                if (BuildConfig.IS_RMG_ENABLED) {
                                    getString(R.string.rs_amount_no_space, FormatUtils.formatNumber(dataText))
                                } else {
                                    FormatUtils.formatNumber(dataText) + " coins"
                                }
                        }

                        // Same thresholds as Money, but lakhs are also truncated by integer
                        // division, e.g. 350,000 gives "3 Lakh". The result always uses the
                        // currency format followed by the bonus label, whatever the build.
                        RankType.Bonus -> {
                            if (prize?.toFloat()?.toInt()?.div(10000000)!! >= 1.0) {
                                dataText = (prize?.toFloat()?.toInt()?.div(10000000)).toString() + " Crore"
                            } else {
                                if ((prize?.toFloat()?.toInt()?.div(100000) ?: 0) >= 1) {
                                    dataText = (prize?.toFloat()?.toInt()?.div(100000)).toString() + " Lakh"
                                } else {
                                    dataText = prize?.toFloat()?.toInt().toString()
                                }
                            }

                            requireView().findViewById<View>(R.id.layout_leagues)
                                .findViewById<TextView>(R.id.tv_first_prize_amount).text = getString(
                                R.string.rs_amount_no_space, FormatUtils.formatNumber(dataText)
                            ) + " " + getString(R.string.bonus)
                        }

                        // Extra prizes are shown exactly as returned.
                        RankType.Extra -> {
                            requireView().findViewById<View>(R.id.layout_leagues)
                                .findViewById<TextView>(R.id.tv_first_prize_amount).text = prize

                        }

                        else -> {}
                    }
                }
            }

            if (matchModel.matchStatus == MatchStatus.Upcoming) {
                requireView().findViewById<ConstraintLayout>(R.id.ll_contest_join).isVisible = true
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.ll_contest_join).isVisible = false
            }
            // Joining is enabled only for upcoming matches and when isAllowJoin accepts this
            // league. It gets the user's joined record, found in ContestListFragment.joinedLeagues
            // by league id, or null when the user has not joined.
            requireView().findViewById<ConstraintLayout>(R.id.ll_contest_join).isEnabled =
                if (matchModel.matchStatus == MatchStatus.Upcoming) {
                    val joinedLeague = ContestListFragment.joinedLeagues.firstOrNull { it.leagueID == leagueModel.matchLeagueId }
                    leagueModel.isAllowJoin(joinedLeague)
                } else {
                    false
                }

            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<TextView>(R.id.tv_cashback).isVisible =
                leagueModel.isCashbackEnabled && matchModel.matchStatus == MatchStatus.Upcoming
            // RMG builds take the label resource from the cashback type; other builds use the coin
            // wording. Both are filled with the cashback amount and the minimum team count.
            if (leagueModel.isCashbackEnabled) {
                val txt = if (BuildConfig.IS_RMG_ENABLED) {
                    getString(
                        leagueModel.cashbackType.labelRes,
                        leagueModel.cashbackAmount,
                        leagueModel.minCashbackTeam
                    )
                } else {
                    getString(
                        R.string.cashback_coin,
                        leagueModel.cashbackAmount,
                        leagueModel.minCashbackTeam
                    )
                }
                requireView().findViewById<View>(R.id.layout_leagues)
                    .findViewById<TextView>(R.id.tv_cashback).text = txt
            }
            // Runs last so its unlimited-join values replace the counts written above.
            setLeagueContestViews(requireView().findViewById(R.id.layout_leagues), leagueModel)
        }
    }

    /**
     * Shows the gadget card, with name and image, only when isGadget is true; false or null hides
     * it.
     */
    fun showFirstPriceCard(imageUrl: String?, isGadget: Boolean?, gadgetName: String?) {
        if (isGadget == true) {
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<CardView>(R.id.card_first_price).isVisible = true
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<TextView>(R.id.tv_gadget).text = gadgetName
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<AppCompatImageView>(R.id.iv_gadget).loadImage(imageUrl)
        } else {
            requireView().findViewById<View>(R.id.layout_leagues)
                .findViewById<CardView>(R.id.card_first_price).isVisible = false
        }

    }

    /**
     * Unlimited leagues make the bar invisible, which keeps its space in the layout, show the
     * divider and use the infinite text for both counts. Limited leagues fill the bar and show
     * joined, maximum and remaining counts.
     */
    private fun setLeagueContestViews(view: View, leaguesModel: LeaguesModel) {
        view.findViewById<ProgressBar>(R.id.pb_teams).isInvisible = leaguesModel.isUnlimitedJoin
        view.findViewById<View>(R.id.divider_center).isVisible =
            leaguesModel.isUnlimitedJoin

        if (leaguesModel.isUnlimitedJoin) {
            view.findViewById<AppCompatTextView>(R.id.tv_total_team_count).text =
                getString(
                    R.string.joined_teams, leaguesModel.totalEntries.toString(),
                    getString(R.string.infinite)
                )

            view.findViewById<AppCompatTextView>(R.id.tv_remaining_team_count).text =
                getString(R.string.teams_left, getString(R.string.infinite))
        } else {
            view.findViewById<ProgressBar>(R.id.pb_teams)
                .max = leaguesModel.maxEntry
            view.findViewById<ProgressBar>(R.id.pb_teams)
                .progress = leaguesModel.totalEntries

            view.findViewById<AppCompatTextView>(R.id.tv_total_team_count).text =
                getString(
                    R.string.joined_teams, leaguesModel.totalEntries.toString(),
                    leaguesModel.maxEntry.toString()
                )

            view.findViewById<AppCompatTextView>(R.id.tv_remaining_team_count).text =
                getString(R.string.teams_left,
                    FormatUtils.formatNumber(leaguesModel.remainingEntries.toString()))
        }
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {}

    override fun onPlayerScore(resScore: ResPlayerScore) {}

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {}

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {}

    override fun onGenericSuccess(addBackUpResponse: BaseResponse) {}

    override fun onJsonResult(response: JsonObject) {}

    override fun onGenericResult(editTeamResponse: BaseResponse) {}

    /**
     * Returns early when the view is gone, since the redraw needs it. When the response has no
     * league, the previous leagueModel is kept and only the repeat scheduling below runs.
     */
    override fun onContestDetail(resContestDetailModel: ResContestDetailModel) {
        if (view == null) return
        resContestDetailModel.league?.apply {
            leagueModel = this
            updateLeagueViews()
        }
        if (matchModel.matchStatus == MatchStatus.Upcoming) {
            if (leagueModel.isFlexible == true) {
                // This coroutine is tied to the fragment's view, so it stops when the view is
                // destroyed; initTasks starts the refresh again for a new view.
                viewLifecycleOwner.lifecycleScope.launch {
                    // Re-applies the league from the same response inside the coroutine before
                    // updating the prize tab.
                    if (resContestDetailModel.league != null) {
                        val league = resContestDetailModel.league!!
                        leagueModel = league
                        // Current prizes are sorted by PrizeRankComparator into a new ArrayList
                        // and always stored on the prize tab. Its list and header are redrawn only
                        // while the current-fill chip is selected, so the other view is left as it
                        // is.
                        prizeBreakupFragment?.let { prizeFragment ->
                            val prizeList = league.resCurrLeaguePrize?.let { priceData ->
                                ArrayList(priceData.sortedWith(PrizeBreakupFragment.PrizeRankComparator<LeaguePrice>()))
                            }
                            prizeFragment.leaguePrizes = (prizeList!!)
                            Log.e("prizeList", Gson().toJson(prizeFragment.leaguePrizes) + "} ")
                            if (prizeFragment.requireView()
                                    .findViewById<Chip>(R.id.chip_current_fill).isSelected
                            ) {
                                prizeFragment.prizeAdapter?.replaceItems(prizeFragment.leaguePrizes)
                                prizeFragment.requireView()
                                    .findViewById<RecyclerView>(R.id.rv_prize_breakup).layoutManager =
                                    LinearLayoutManager(prizeFragment.requireContext())
                                prizeFragment.bindLeagueHeader(league)
                            }
                        }
                    }
                    // Refresh the team counts again after a short pause
                    delay(5000)
                    // Tab index 1 is sent here, unlike the 0 used elsewhere. Its response comes
                    // back to this method, so an upcoming flexible league is reloaded about every
                    // five seconds plus the request time.
                    loadLeagueDetails(1)
                }
            }
        }
    }

    override fun onPlayerInfo(playerInfoResponse: ResPlayerInfo) {}

    override fun onJoinLeague(resJoinLeague: ResJoinLeague) {
    }

    override fun onLeaderboard(response: ResLeaderboard) {


    }

    override fun onSingleJoinedLeague(resSingleJoinedLeague: ResSingleJoinedLeague) {}

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        if (viewModel.hasAuthToken()) {
            if (event is NavigationState.JoinSuccessState) {
                if (leagueModel.matchLeagueId == event.contestId) {
                    leagueModel.updateLeagueDetails(event.joinDetail)
                    updateLeagueViews()
                    if (matchModel.matchStatus == MatchStatus.Upcoming) {
                        if (leagueModel.isFlexible == true) {
                            loadLeagueDetails(DEFAULT_TAB_INDEX)
                        }
                    }
                }
            }
            if (event is NavigationState.EmptyState) {
                updateLeagueViews()
            }
        }
    }

    /**
     * The join branch logs the contest's fields, with the sport taken from the arguments. It then
     * pops the back stack and passes the league to the contests list of the match detail screen
     * found by tag. popBackStack is asynchronous, so the lookup runs before the pop completes.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ll_contest_join -> {
                AnalyticsHelper.logEvent(requireContext(),
                    Event.CONTEST_JOIN_CLICK_EVENT.label,
                    mapOf(
                        EventProperty.SOURCE.label to Screen.LEAGUE.label,
                        EventProperty.CONTEST_ID.label to leagueModel.matchLeagueId.toString(),
                        EventProperty.MAX_TEAMS.label to leagueModel.teamJoinLimit.toString(),
                        EventProperty.ENTRY_PRICE.label to leagueModel.price.toString(),
                        EventProperty.TOTAL_ENTRIES.label to leagueModel.maxEntry.toString(),
                        EventProperty.SPOTS_FILLED.label to leagueModel.totalEntries.toString(),
                        EventProperty.SPORT.label to arguments?.getString("15")!!,
                        EventProperty.CONFIRMED.label to leagueModel.isConfirmLeague,
                        EventProperty.BONUS.label to leagueModel.bonusUtil.toString(),
                        EventProperty.WIN_PERCENTAGE.label to leagueModel.winnerPercentage,
                        EventProperty.PRIZE_POOL.label to leagueModel.totalPayout.toString()
                    ))

                activity?.supportFragmentManager?.popBackStack()
                activity?.supportFragmentManager?.findFragmentByTag(
                    MatchDetailFragment::class.java.simpleName
                )?.let { fragment ->
                    if (fragment is MatchDetailFragment) {
                        fragment.contestsFragment?.onJoinClicked(leagueModel)
                    }
                }
            }

            // Opens the invite dialog with this league and its share link, using the fragment's
            // parent manager.
            R.id.iv_share_private_league -> {
                val matchModel = arguments?.getSerializable("14") as? MatchModel
                val sportName = arguments?.getString("15")
                fragmentManager?.let {
                    InviteFriendsDialogFragment(
                        leagueModel,
                        null,
                        leagueModel.shareLink
                    ).show(
                        it,
                        "invite_fraind_pop-up"
                    )
                }
            }

        }
    }

    /**
     * Unregisters under the same upcoming check used for registration in onViewCreated, since
     * unregistering an object that was never registered would not match.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        CreateTeamsAct.flagLiveData.removeObservers(this)
        if (matchModel.matchStatus == MatchStatus.Upcoming) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onLeaderboardList(response: ResLeaderboard) {

    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {


    }

    override fun onMatchDetailLoaded(resMatchDetail: ResMatchDetail) {

    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {}

    override fun onJsonPayload(pointSystem: JsonObject) {}

    override fun onMyTeam(team: ResMyTeam?) {


    }

    override fun onEmpty() {}

    override fun onContestCount(count: TeamContestCount?) {}

    override fun onStatus(i: Int, code: Int, msg: String?) {}

    override fun onMatch(model: MatchModel?) {}

    override fun onExpertTeam(team: ExpertTeam?) {


    }

    override fun onExpertFilters(filters: ResExpertFilters?) {


    }

    /**
     * Returns the class's simple name held in tag.
     */
    override fun getCacheKey(): String = tag

    companion object {
        /**
         * The first tab, prize breakup, and also the tab index passed to the presenter by refresh,
         * first load and join events.
         */
        const val DEFAULT_TAB_INDEX = 0
    }
}
