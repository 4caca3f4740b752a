/*
 * Runs the home screen's two banner areas: a paged promo carousel and a horizontal, snapping list
 * of event banners, each moved on by its own 5-second CountDownTimer. Banners, event banners and
 * the in-app promo are requested on IO coroutines through bannerTracker and come back through the
 * showBanners, showBannerEvent and showPromo callbacks. A tap on either kind of banner records a
 * tap count and stores its match keys in matchKeys. It then opens a link, shares a referral
 * message, starts the deposit flow (optionally behind a KYC check) or asks for match info. onMatch
 * and onContestDetail then turn that match into the opinion-trading or match-detail screen. The
 * EventBus subscription and both timers live only as long as the fragment's view.
 */
package app.leaderboard
import com.google.gson.JsonObject

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base2.BaseFragment2
import app.callbacks.MatchDetailCallbacks
import app.callbacks2.BannerActionListener
import app.callbacks2.BannerEventAdapter
import app.callbacks2.BannerModelListener
import app.callbacks2.BannerPagerAdapter
import app.util.ComparatorUtils
import app.util.tabItemsOf
import app.contest.privateleague.MatchDetailPresenter
import app.game.BooleanFlags
import app.game.Game
import app.home.HomePresenter
import app.home2.HomeView
import app.view.KycView
import app.presenter.KycPresenter
import app.ui.form.NavigationState
import app.util.FormatUtils
import app.wallet.KycVerificationDialog
import com.facebook.shimmer.ShimmerFrameLayout
import com.fantasy.sg11.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.KycDocType
import com.tornera.fantasy.Screen
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.KycStatus
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.BannerModel
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.TeamContestCount
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.BannerScreen
import com.tornera.fantasy.api.model.home.response.BannerType
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.ResNotificationCount
import com.tornera.fantasy.api.model.home.response.ResNotificationList
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList
import com.tornera.fantasy.api.model.leaderboard.response.ResLeaderboard
import com.tornera.fantasy.api.model.match_details.ExpertTeam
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
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard
import com.tornera.fantasy.api.model.profile.response.ResBankVerification
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.InnerLoginAct
import com.tornera.fantasy.main.dashboard.home.dialog.promo_dialog.PromoDialog
import com.tornera.fantasy.main.dashboard.home.utils.BannerApiManager
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.dashboard.profile.activity.DepositAct
import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment2(), HomeView, BannerModelListener, MatchDetailCallbacks, KycView,
    BannerActionListener {
    companion object {
        const val BANNER_INDEX = 0

        /**
         * Needs a created view, since requireView throws otherwise. The collapsing toolbar's
         * layout params are changed in place and then set back on the view, which makes the
         * AppBarLayout apply the new flags.
         */
        fun setAppBarScrollFlags(fragment: HomeFragment, shouldScroll: Boolean) {
            val params =
                fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar).layoutParams as AppBarLayout.LayoutParams
            if (shouldScroll) {
                params.setScrollFlags(
                   AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
                )
            } else {
                // Without SCROLL_FLAG_SCROLL the toolbar no longer scrolls away with the content.
                // Only the snap flag is left set.
                params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP)
            }
            fragment.requireView().findViewById<CollapsingToolbarLayout>(R.id.collapsing_toolbar)
                .setLayoutParams(params)
        }
    }

    /**
     * Stays null until something assigns it; showBanners skips the notify while it is null.
     */
    internal var pagerAdapter: BannerPagerAdapter? = null
    /**
     * Set by onMatch and read with !! in onContestDetail, so a contest detail must only arrive
     * after onMatch has stored a match.
     */
    private var selectedMatch: MatchModel? = null
    @JvmField
    var matchKeys: Triple<String?, String?, String?>? = null
    /**
     * Built in initTasks over the same eventBanners list instance, so refilling that list and
     * calling notifyDataSetChanged is enough to refresh it.
     */
    private var eventBannerAdapter: BannerEventAdapter? = null

    /**
     * Set by onQuestionClick and cleared by onMatch when it takes the opinion route.
     */
    var awaitingOpinion = false
    var opinionQuestion: QuestionDetailsDTO? = null
    /**
     * Index that the event-banner auto-scroll moves to next. It wraps modulo the adapter's item
     * count.
     */
    var bannerPosition = 0
    /**
     * Replaced on every auto-scroll cycle and cancelled in onDestroyView.
     */
    private var autoScrollTimer: CountDownTimer? = null

    val banners = ArrayList<BannerModel>()
    /**
     * Created on first use, which is the first banner or promo request.
     */
    val bannerTracker by lazy { HomePresenter(this) }
    /**
     * A getter, so every prefs access reads viewModel afresh.
     */
    private val prefs get() = viewModel
    val matchNavigator = MatchDetailPresenter(this)
    val kycNavigator by lazy { KycPresenter(this) }

    val simpleName = HomeFragment::class.java.simpleName
    override fun getCacheKey(): String
        = simpleName
    /**
     * selectHomeTab indexes this list by the selected tab position, so its order must match the
     * tab order.
     */
    val filterItems: ArrayList<Game> by lazy {
        ComparatorUtils.tabItemsOf(UpcomingMatchListFrag::class.java)
    }

    override fun getLayoutId(): Int
        = R.layout.frag_home
    private val eventBanners = ArrayList<BannerEventRes.Result>()

    /**
     * EventBus throws if the same subscriber registers twice. Registering here and unregistering
     * in onDestroyView keeps exactly one registration per view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The callback refetches banners on an IO coroutine. Its lifecycle observer is tied to
        // viewLifecycleOwner, so a new one is attached for each view.
        val promoBannerRefreshListener =
            BannerApiManager {
                CoroutineScope(Dispatchers.IO).launch { bannerTracker.getBanners() }
            }
        viewLifecycleOwner.lifecycle.addObserver(promoBannerRefreshListener)
    }

    /**
     * Starts the promo request first, then wires the event-banner list, then requests event
     * banners and, behind the feature flag, carousel banners.
     */
    override fun initTasks() {
        val dispatcher = Dispatchers.IO
        CoroutineScope(dispatcher).launch { bannerTracker.getInAppPromo() }
        eventBannerAdapter = BannerEventAdapter(eventBanners, this)
        requireView().findViewById<RecyclerView>(R.id.rv_event_banner).adapter = eventBannerAdapter
        val eventBannerList = requireView().findViewById<RecyclerView>(R.id.rv_event_banner)
        eventBannerList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // PagerSnapHelper makes a fling settle on exactly one banner, like a page.
        val snapHelper = androidx.recyclerview.widget.PagerSnapHelper()
        snapHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_event_banner))
        requireView().findViewById<RecyclerView>(R.id.rv_event_banner).addOnScrollListener(HomeScrollListener(snapHelper, this))
        // Once the active sports are known, the sport tabs and the banner pager are built.
        HomeAct.sharedState.observe(viewLifecycleOwner) { if (it != null) CoroutineScope(Dispatchers.Main).launch { initHome(); setUpBanners() } }
        CoroutineScope(dispatcher).launch { bannerTracker.getBannerEvents() }
        // With the flag off no carousel banners are requested here, so showBanners only runs if
        // another caller asks.
        if (BooleanFlags.HAS_FEATURE_BANNERS) {
            CoroutineScope(dispatcher).launch { bannerTracker.getBanners() }
        }
    }

    /**
     * Returns quietly when there is no view or no tab layout.
     */
    fun selectHomeTab() {
        val v = view ?: return
        val tabLayout = v.findViewById<TabLayout>(R.id.tab_lt_home_games) ?: return
        // post defers the read until pending layout work has run, so selectedTabPosition reflects
        // the current selection. A value of -1 means no tab is selected and nothing is tracked.
        // For example, position 1 looks up filterItems[1] and reports "Home_" plus that item's
        // category. The tab layout's own class stands in when the item has no fragment.
        tabLayout.post {
            // The selected sport tab is tracked as the screen "Home_<category>".
            if (tabLayout.selectedTabPosition >= 0) {
                val item = filterItems[tabLayout.selectedTabPosition]
                navigateTo(item.fragment ?: tabLayout.javaClass, "Home_${item.gameCategory}")
            }
        }
    }

    /** The container's pager shows this page: the selected sport tab is tracked. */
    fun onPageShown() = selectHomeTab()

    /**
     * Returns null once the view is gone instead of throwing like requireView.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    /**
     * matchKeys is filled by the banner tap or opinion event that asked for this match. Its id
     * replaces the one in the model, except on the opinion route.
     */
    override fun onMatch(model: MatchModel) {
        postStepOnUi()
        // When matchKeys is null, the model's id is set to null.
        if (!awaitingOpinion) model.matchId = matchKeys?.first
        selectedMatch = model
        // The flag is cleared before launching, so the next match result goes down the normal
        // route. If the flag is set but no question is stored, the code falls through to the
        // upcoming check, with the model's id left unchanged.
        if (awaitingOpinion && opinionQuestion != null) {
            awaitingOpinion = false
            val intent = Intent(context, OpinionTradingActivity::class.java)
            intent.putExtra("14", selectedMatch)
            // The sport is fixed to CRICKET on this route.
            intent.putExtra("15", "CRICKET")
            intent.putExtra("EVENT_DETAILS", opinionQuestion)
            startActivity(intent)
        } else if (model.matchStatus == MatchStatus.Upcoming) {
            val tournamentId = matchKeys?.second
            // Without a league id from matchKeys, no contest detail is requested.
            if (tournamentId != null) {
                postStepOnUiCompat()
                matchNavigator.fetchContestDetail(tournamentId, 0, HomeFragment::class.java)
            }
        }
    }

    override fun onContestDetail(resMatchDetail: ResContestDetailModel) {
        postStepOnUi()
        val model = selectedMatch!!
        // toString on a null triple or a null category gives the text "null", and that text is
        // what gets passed on.
        val category = matchKeys?.third.toString()
        val leagueId = matchKeys?.second
        launchActivity(
            MatchDetailAct::class.java,
            MatchDetailAct.buildArguments(model, category, leagueId, true, resMatchDetail.league)
        )
    }

    override fun showNotifications(response: ResNotificationList) {
    }

    /**
     * Replaces the whole list. A null banner list leaves it empty.
     */
    override fun showBanners(resBannerList: ResBannerList) {
        banners.clear()
        resBannerList.banners?.let { banners.addAll(it) }
        // Sorted by position in ascending order. For example, positions 3, 1, 2 become 1, 2, 3.
        if (banners.size > 1) banners.sortWith(compareBy { it.position })
        pagerAdapter?.notifyDataSetChanged()

        // Handle pager logic
        if (banners.size > 1) {
            requireView().findViewById<ViewPager>(R.id.vp_home_banner).setCurrentItem(1)
            pagerTimer.cancel()
            pagerTimer.start()
        }

        // Hide shimmer
        requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_banner).hideShimmer()
        requireView().findViewById<ConstraintLayout>(R.id.shimmer_banner_cl).setVisibility(View.GONE)
    }

    override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) {
    }

    override fun showLiveMatches(resMatchList: ResMatchList) {
    }

    override fun showMatchList(resOpinionMatchList: ResMatchList) {
    }

    override fun showNotificationCount(response: ResNotificationCount) {
    }

    override fun showStreamButton(response: ResStreamButtonVisibility) {
    }

    /**
     * matchKeys is overwritten on every tap, including link banners that never read it.
     */
    override fun onBannersLoaded(bannerModel: BannerModel) {
        val matchId = bannerModel.iMatchId
        val leagueId = bannerModel.iMatchLeagueId
        val category = bannerModel.category
        matchKeys = Triple(matchId, leagueId, category)
        // The tap is counted only when the banner has an id.
        bannerModel.id?.let { bannerTracker.sendBannerTapCount(it) }

        when (bannerModel.bannerType) {
            BannerType.LINK -> {
                // A LINK banner with a null link does nothing.
                bannerModel.link?.let { FormatUtils.openUrl(requireContext(), it) }
            }

            else -> when (bannerModel.bannerScreen) {
                BannerScreen.REFER_FRIEND -> if (checkLoggedIn()) {
                    val referralMsg = getString(
                        R.string.refer_message,
                        prefs.referCode,
                        prefs.referLink
                    )
                    FormatUtils.shareText(requireActivity(), referralMsg)
                }

                // Login is checked first, then the feature flag, which shows "coming soon" and
                // stops. With the KYC check on, the deposit screen is left to showKycDetails. Both
                // deposit routes use request code 104.
                BannerScreen.DEPOSIT -> if (checkLoggedIn()) {
                    if (!BooleanFlags.trueFlagTertiary) {
                        showErrorMessage(getString(R.string.coming_soon))
                        return
                    }
                    if (BooleanFlags.HAS_FEATURE_KYC_CHECK) {
                        kycNavigator.fetchKycDetails(HomeFragment::class.java)
                    } else {
                        launchActivityForResult(
                            DepositAct::class.java,
                            104
                        )
                    }
                }

                // No awaitingOpinion is set here, so the match that comes back takes the
                // contest-detail route in onMatch unless an earlier question click left the flag
                // set.
                BannerScreen.CREATE_LEAGUE -> if (checkLoggedIn()) {
                    val matchId = bannerModel.iMatchId
                    if (matchId != null) {
                        postStepOnUiCompat()
                        matchNavigator.fetchMatchInfo(HomeFragment::class.java, matchId)
                    }
                }

                // This fragment's own subscriber ignores this state; onBusEvent acts only on
                // RedirectionState.
                BannerScreen.LEADERBOARD_SERIES -> EventBus.getDefault()
                    .post(NavigationState.DismissedState.INSTANCE)

                else -> {}
            }
        }
    }

    /**
     * Opens the login screen when not logged in and returns false, so callers stop.
     */
    fun checkLoggedIn(): Boolean {
        val loggedIn = prefs.isLoggedIn
        if (!loggedIn) launchActivity(InnerLoginAct::class.java)
        return loggedIn
    }

    /**
     * Nothing is shown when the promo has no data.
     */
    override fun showPromo(resInAppPromo: PromoData) {
        resInAppPromo.data?.let { promoData ->
            val bundle = Bundle().apply {
                putSerializable("promo_data_key", promoData)
            }
            // The popup type is checked before the event. For example, a "GLOBAL" popup with event
            // "SIGNUP_BONUS" gives GLOBAL. Any other non-global event falls back to
            // REFERRAL_BONUS.
            val promoType = when {
                promoData.ePopUpType == "GLOBAL" -> PromoDialog.PromoType.GLOBAL
                promoData.eEvent == "SIGNUP_BONUS" -> PromoDialog.PromoType.WELCOME_BONUS
                else -> PromoDialog.PromoType.REFERRAL_BONUS
            }
            val promoDialogHandler = PromoClickAction(this@HomeFragment, promoData) as () -> Unit
            val promoDialogFragment = PromoDialog(promoType, promoDialogHandler)
            promoDialogFragment.arguments = bundle

            promoDialogFragment.show(childFragmentManager, PromoDialog::class.java.simpleName)
            // The acknowledgement is sent on IO right after the dialog is shown, not after the
            // user acts on it.
            CoroutineScope(Dispatchers.IO).launch(block = AcknowledgePopUpCoroutine(promoData, this@HomeFragment, null) as suspend CoroutineScope.() -> Unit)
        }
    }

    /**
     * MAIN_ORDERED delivers on the main thread in posting order, after the poster returns.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        if (prefs.isLoggedIn && event is NavigationState.RedirectionState) {
            val matchPager = requireView().findViewById<ViewPager>(R.id.vp_home_match_list)
            // ViewPager clamps an out-of-range index, so the tab is chosen from the pager's
            // resulting page. For example, redirectType 5 with three pages lands on page 2 and
            // selects tab 2.
            matchPager.setCurrentItem(event.redirectType)
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tab_lt_home_games)
            tabLayout.selectTab(tabLayout.getTabAt(matchPager.getCurrentItem()), true)
        }
    }

    @Suppress("DEPRECATION")
    override fun onResume() {
        super.onResume()
        requireActivity().also {
            it.window.statusBarColor =
                ContextCompat.getColor(requireContext(), if (BooleanFlags.IS_PLAY_STORE_VARIANT) R.color.white else R.color.dark_bg)
            // SYSTEM_UI_FLAG_VISIBLE is zero, so this assignment clears every system UI flag,
            // including light status-bar icons.
            it.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
        }
    }

    /**
     * Both timers are cancelled while the view still exists, since their onFinish handlers call
     * requireView. Unregistering ends bus events that would otherwise reach onBusEvent's
     * requireView.
     */
    override fun onDestroyView() {
        try {
            pagerTimer.cancel()
            autoScrollTimer?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The opinion flag is set before the fetch. A question without a match id fetches nothing but
     * leaves the flag set, so the next onMatch takes the opinion route.
     */
    override fun onQuestionClick(dto: QuestionDetailsDTO) {
        awaitingOpinion = true
        opinionQuestion = dto
        val matchId = dto.matchId
        matchId?.let {
            postStepOnUiCompat()
            matchNavigator.fetchMatchInfo(HomeFragment::class.java, it)
        }
    }

    override fun onComplete() {
        hideBannerView()
    }

    /**
     * Slides the banner area up by its own height while fading it over 300 ms, then sets it to
     * GONE so it stops taking space. Before layout its height is 0, so it only fades.
     */
    fun hideBannerView() {
        val bannerView = requireView().findViewById<ConstraintLayout>(R.id.rl_banner_vw)
        bannerView.animate()
            .translationY(-bannerView.height.toFloat())
            .alpha(0f)
            .setDuration(300)
            .withEndAction ({
                bannerView.visibility = View.GONE
            })
            .start()
    }

    /**
     * A 5-second countdown whose ticks are ignored. onFinish moves the pager forward one page and
     * restarts itself, so it repeats every 5 seconds until cancelled.
     */
    private val pagerTimer = object : CountDownTimer(5000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}

        override fun onFinish() {
            try {
                val viewPager = requireView().findViewById<ViewPager>(R.id.vp_home_banner)
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1)
            } catch (ignored: Exception) {
            }
            // The restart runs even when the page change failed, for example when there was no
            // view.
            start()
        }
    }

    /**
     * Mirrors onBannersLoaded for event-banner data, which uses different field names. Here a
     * failed login check returns from the whole method.
     */
    override fun onBannerSelected(data: BannerEventRes.Result.BannerData) {
        matchKeys = Triple(data.iMatchId, data.iMatchLeagueId, data.eCategory)
        data.id?.let { bannerTracker.sendBannerTapCount(it) }

        when (data.bannerType) {
            BannerType.LINK -> {
                data.sLink?.let { link ->
                    FormatUtils.openUrl(requireContext(), link)
                }
            }
            else -> {
                when (data.bannerScreen) {
                    BannerScreen.REFER_FRIEND -> {
                        if (!checkLoggedIn()) return
                        val referralMsg = getString(
                            R.string.refer_message,
                            prefs.referCode,
                            prefs.referLink
                        )
                        FormatUtils.shareText(requireActivity(), referralMsg)
                    }
                    BannerScreen.DEPOSIT -> {
                        if (!checkLoggedIn()) return
                        if (!BooleanFlags.trueFlagTertiary) {
                            showErrorMessage(getString(R.string.coming_soon))
                            return
                        }
                        if (BooleanFlags.HAS_FEATURE_KYC_CHECK) {
                            kycNavigator.fetchKycDetails(HomeFragment::class.java)
                        } else {
                            launchActivityForResult(DepositAct::class.java, 104)
                        }
                    }
                    BannerScreen.CREATE_LEAGUE -> {
                        if (!checkLoggedIn()) return
                        data.iMatchId?.let {
                            postStepOnUiCompat()
                            matchNavigator.fetchMatchInfo(HomeFragment::class.java, it)
                        }
                    }
                    BannerScreen.LEADERBOARD_SERIES -> {
                        EventBus.getDefault().post(NavigationState.DismissedState.INSTANCE)
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Replaces the list contents in place, so the adapter sees the new items after the notify.
     */
    override fun showBannerEvent(response: BannerEventRes) {
        eventBanners.apply {
            clear()
            addAll(response.result)
        }

        eventBannerAdapter?.notifyDataSetChanged()

        if (eventBanners.isNotEmpty()) {
            requireView().findViewById<RecyclerView>(R.id.rv_event_banner).visibility = View.VISIBLE
            requireView().findViewById<ShimmerFrameLayout>(R.id.shimmer_banner).hideShimmer()
            requireView().findViewById<ConstraintLayout>(R.id.shimmer_banner_cl).visibility = View.GONE

            val itemCount = eventBanners.size
            requireView().findViewById<LinearLayout>(R.id.event_banner_dots_container).removeAllViews()
            val dots = arrayListOf<View>()

            // Adds one dot per banner: 16 by 16 pixels with an 8-pixel end margin, all drawn as
            // unselected at first. For example, three banners give three dots with dot 0 marked
            // selected.
            for (i in 0 until itemCount) {
                val dot = View(requireActivity()).apply {
                    layoutParams = LinearLayout.LayoutParams(16, 16).apply {
                        marginEnd = 8
                    }
                    background = ContextCompat.getDrawable(
                        requireActivity(),
                        R.drawable.dot_unselected
                    )
                }
                requireView().findViewById<LinearLayout>(R.id.event_banner_dots_container).addView(dot)
                dots.add(dot)
            }

            // Selected
            if (dots.isNotEmpty()) {
                dots[0].background = ContextCompat.getDrawable(
                    requireActivity(),
                    R.drawable.dot_selected
                )
            }

            // Each call adds one more scroll listener and restarts the auto-scroll.
            requireView().findViewById<RecyclerView>(R.id.rv_event_banner).addOnScrollListener(
                DotIndicatorScrollListener(
                    dots,
                    this@HomeFragment
                )
            )

            startEventBannerAutoScroll()
        } else {
            hideBannerView()
        }
    }

    fun startEventBannerAutoScroll() {
        // Cancels the previous timer first, so only one auto-scroll timer runs at a time.
        autoScrollTimer?.cancel()

        autoScrollTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                val adapterItemCount = eventBannerAdapter?.itemCount ?: 0
                // With no items it stops and does not reschedule.
                if (adapterItemCount == 0) return

                // Wraps around: with 3 items, position 2 becomes 0.
                bannerPosition = (bannerPosition + 1) % adapterItemCount
                requireView().findViewById<RecyclerView>(R.id.rv_event_banner)
                    .smoothScrollToPosition(bannerPosition)

                // Schedules the next cycle by creating a fresh timer.
                startEventBannerAutoScroll()
            }
        }.start()
    }



    override fun onStatus(status: Int, errorCode: Int, message: String) {
        when (status) {
            // This request only hides the banner placeholder instead of showing the error
            58 -> {
                try {
                    view?.findViewById<ShimmerFrameLayout>(R.id.shimmer_banner)?.hideShimmer()
                    view?.findViewById<ConstraintLayout>(R.id.shimmer_banner_cl)?.visibility = View.GONE
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> showErrorMessage(message)
        }
        // Runs after every status, whichever branch was taken.
        postStepOnUi()
    }


    override fun getScreenName(): String?
        = null


    /**
     * The dialog appears only when an Aadhaar status is present and is not ACCEPTED. A missing kyc
     * or aadhar entry goes straight to the deposit screen.
     */
    override fun showKycDetails(response: ResKYCDetail) {
        val kycStatus = response.kyc?.aadhar?.kycStatus
        if (kycStatus != null && kycStatus != KycStatus.ACCEPTED) {
            KycVerificationDialog(KycDocType.AADHAR.label, Screen.HOME.label, null).show(
                childFragmentManager,
                "kyc Popup"
            )
            return
        }

        launchActivityForResult(DepositAct::class.java, 104)
    }

    /**
     * Like the other empty callbacks below, this response is ignored on this screen.
     */
    override fun showKycDisclaimer(response: ResKYCDisclaimer) {
    }

    override fun showAadhaarCard(response: ResAadhaarCard) {

    }

    override fun onSeasonPoints(response: ResSeasonPoints) {
    }

    override fun onVenueStats(venueStatsResponse: ResVenueStats) {
    }

    override fun showBankMessage(sPath: String) {
    }

    override fun onGenericSuccess(switchTeamResponse: BaseResponse) {
    }

    override fun showBankVerification(resBankVerification: ResBankVerification) {
    }

    override fun onMatchDetail(resMatchDetail: ResMatchDetail) {
    }

    override fun onJoinedMatchPlayers(response: ResJoinedMatchPlayers) {
    }

    override fun onTeamPlayers(response: ResTeamPlayers) {
    }

    override fun onJoinedLeague(resJoinedLeague: ResJoinedLeague) {
    }

    override fun onTeamCreated(resCreateTeam: ResCreateTeam) {
    }

    override fun onPlayerScore(resScore: ResPlayerScore) {
    }

    override fun onPlayerStats(playerStatsResponse: ResPlayerStats) {
    }

    override fun onRecentResults(recentResultsStatsRes: ResRecentResultsStats) {
    }

    override fun onGenericError(addBackUpResponse: BaseResponse) {
    }

    override fun onJsonResult(response: JsonObject) {
    }

    override fun onGenericResult(editTeamResponse: BaseResponse) {
    }

    override fun showResult(response: BaseResponse) {
    }

    override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) {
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

    override fun showSubmitResult(baseResponse: BaseResponse) {
    }

    override fun showUpdateResult(baseResponse: BaseResponse) {
    }

    override fun onHeadToHead(headToHeadStatsRes: ResHeadToHeadStats) {
    }

    override fun onJsonPayload(pointSystem: JsonObject) {
    }

    override fun onMyTeam(team: ResMyTeam?) {}

    override fun onContestCount(count: TeamContestCount?) {}

    override fun onEmpty() {}

    override fun onExpertTeam(team: ExpertTeam?) {}

    override fun onExpertFilters(filters: ResExpertFilters?) {}

    /**
     * The request id is forwarded as the status, so request 58 also only hides the placeholder. A
     * null message becomes an empty string.
     */
    override fun showError(requestId: Int, statusCode: Int, message: String?) {
        onStatus(requestId, statusCode, message ?: "")
    }

    override fun hideProgress() {
    }
}
