/*
 * Runs the main tabbed screen and its shared header: a notification bell with a badge, a wallet
 * balance, an optional language icon and a floating live-match button. Two presenters take this
 * fragment as their view. HomePresenter serves the stream-button request and the notification
 * count, and ProfilePresenter reloads the profile whose total amount the balance shows. initTasks
 * connects the injected FlagState and HomeAct.sharedState to the header redraw and the tab build.
 * NavigationState events from EventBus, registered only while the view exists, and activity
 * results switch tabs or reload the profile, while a coroutine loop keeps the badge count current
 * for signed-in users.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import app.analytics.AnalyticsHelper
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.coinprofile.CoinProfileFragment
import com.fantasy.sg11.BuildConfig as Config
import app.home.HomePresenter
import app.home2.HomeView
import app.leaderboard.HomeFragment
import app.leaderboard2.LeaderboardListFragment
import app.match.MyMatchesFragment
import app.presenter.ProfilePresenter
import app.view.ProfileView
import navhelper.NavigationHelper
import navhelper.openWebLinkInMyMatchAndLive
import com.tornera.fantasy.api.model.profile.User
import app.ui.form.FlagState
import app.ui.form.NavigationState
import app.util.FormatUtils
import app.profile.options.ProfileFragment
import com.fantasy.sg11.R
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.Redirection
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.ResNotificationCount
import com.tornera.fantasy.api.model.home.response.ResNotificationList
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal
import com.tornera.fantasy.api.model.profile.response.ResProfile
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.main.dashboard.HomeAct
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject

class HomeContainerFragment : BaseFragment2(), HomeView, ProfileView {
    /**
     * Takes this fragment as its view; it is used for the stream-button request and for fetching
     * the notification count.
     */
    private val walletPresenter by lazy {
        HomePresenter(this)
    }
    /**
     * Injected through Koin; its visible flag drives the header refresh set up in initTasks.
     */
    private val dataRefreshReceiver by inject<FlagState>()
    /**
     * Takes this fragment as its view; getProfileInfo is called on it after a RefreshingState
     * event or an OK result for request 104.
     */
    private val navigationPresenter by lazy {
        ProfilePresenter(this)
    }
    private val navHelper by lazy { NavigationHelper(this) }
    /**
     * The signed-in state and the user the header shows: the last profile loaded here, else the
     * stored one (setting null only drops the loaded profile).
     */
    private val mainViewModel = object {
        private var loaded: User? = null
        fun isLoggedIn() = viewModel.isLoggedIn()
        fun getUser() = loaded ?: viewModel.user
        fun setUser(user: User?) {
            loaded = user
        }
    }
    /** Set while selectHomeTab moves the pager back to the home tab. */
    var isTabSwitching = false
    /**
     * Tab entries as (fragment, icon, title), built once on first access. Their order gives the
     * indices used elsewhere: Home 0, My Matches 1, then with IS_RMG_ENABLED Leaderboard 2 and
     * Profile 3, otherwise CoinProfileFragment at 2. My Matches and Leaderboard start marked not
     * visible.
     */
    val tabItems by lazy {
        val res = ArrayList<Triple<BaseFragment2, Int, Int>>()
        res.add(
            Triple(
                HomeFragment(),
                R.drawable.ic_tab_home, R.string.tab_title_home
            )
        )

        res.add(
            Triple(
                MyMatchesFragment().apply {
                    setFragmentVisible(false)
                },
                R.drawable.ic_tab_my_contest,
                R.string.tab_title_my_matches
            )
        )
        if (Config.IS_RMG_ENABLED) {
            res.add(
                Triple(
                    LeaderboardListFragment().apply {
                        setFragmentVisible(false)
                    },
                    R.drawable.ic_tab_leaderboard,
                    R.string.tab_title_leaderboard
                )
            )
            res.add(
                Triple(
                    ProfileFragment(),
                    R.drawable.ic_tab_profile,
                    R.string.tab_title_profile
                )
            )
        } else {
            res.add(
                Triple(
                    CoinProfileFragment(),
                    R.drawable.ic_tab_profile,
                    R.string.tab_title_profile
                )
            )
        }
        return@lazy res
    }
    /**
     * Never assigned in this class; every use here goes through a safe call, so the events that
     * touch it do nothing while it is null.
     */
    @JvmField
    var viewPager: ViewPager? = null
    /**
     * Last answer of the stream-button request; false until that answer arrives and again after
     * the request reports a status.
     */
    private var streamButtonVisible = false
    @JvmField
    var tabLayout: TabLayout? = null

    /**
     * Built from the class's simple name, so every instance shares one key.
     */
    override fun getCacheKey(): String {
        return simpleName
    }

    override fun getLayoutId() = R.layout.frg_home_container
    override fun getScreenName(): String? = null
    /**
     * The HomeView and ProfileView callbacks this screen does not use are left empty.
     */
    override fun showBanners(resBannerList: ResBannerList) {
    }

    override fun showMatchList(resMatchList: ResMatchList) {
    }

    override fun onAffiliateLoaded(affiliateResponseDTO: AffiliateResponseDTO) {
    }

    override fun showNotifications(response: ResNotificationList) {
    }

    override fun onStatus(reqCode: Int, statusCode: Int, message: String?) {
        // 84 is the request code of the stream button call made in initTasks
        if (reqCode == 84) {
            // Any status for that request clears the flag, so the button hides instead of keeping
            // an old answer.
            streamButtonVisible = false
            updateLiveMatchFab()
        }
    }

    override fun onPendingWithdrawal(response: ResPendingWithdrawal) {
    }

    /**
     * Shows the live-match button only when the stream flag is set and the pager vp_main is on its
     * first page, and hides it otherwise; for example, a true flag on page 2 hides it. Nothing
     * changes unless the fragment is resumed, and any exception from the view lookups is printed
     * and ignored.
     */
    fun updateLiveMatchFab() {
        try {
            if (isResumed) {
                if (streamButtonVisible && view?.findViewById<CustomViewPager>(R.id.vp_main)
                        ?.currentItem == 0
                ) {
                    view?.findViewById<FloatingActionButton>(R.id.fab_watch_live_match)?.show()
                } else {
                    view?.findViewById<FloatingActionButton>(R.id.fab_watch_live_match)?.hide()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Needs the view to exist, since requireView throws otherwise. Both LiveData observers are
     * bound to viewLifecycleOwner, so they stop with the view; the rest sets the header click
     * handlers, starts the stream-button request and shows the current balance.
     */
    override fun initTasks() {
        dataRefreshReceiver.visible.observe(viewLifecycleOwner) {
            // checkLoginViewVisibility and updateLiveMatchFab read the view, so they only run while
            // the fragment is resumed and added.
            if (!isResumed || !isAdded) return@observe
            updateLiveMatchFab()
            // A true flag drops the loaded profile so getUser falls back to the stored user. The
            // extra fetch below comes on top of the one checkLoginViewVisibility starts when
            // signed in.
            if (it) {
                mainViewModel.setUser(null)
            }
            checkLoginViewVisibility()
            if (it) {
                walletPresenter.fetchNotificationCount(javaClass)
            }
        }
        requireView().findViewById<View>(R.id.home_header_main)
            .findViewById<FrameLayout>(R.id.fl_notification).setOnClickListener {
            // Signed-out users are sent to login instead of the notification list; the live button
            // and the wallet below follow the same rule.
            if(!mainViewModel.isLoggedIn())
                navHelper.openLoginActivity(requireActivity())
            else
            navHelper.openNotificationActivity(requireActivity())
        }

        requireView().findViewById<FloatingActionButton>(R.id.fab_watch_live_match).setOnClickListener {
            if(!mainViewModel.isLoggedIn()){
                navHelper.openLoginActivity(requireActivity())
            }else{
                activity?.openWebLinkInMyMatchAndLive()
            }
        }

        HomeAct.sharedState.observe(viewLifecycleOwner) {
            // Builds the pager and the tab strip from the active sports, then shows the header.
            HomeTabsObserver(this, 1).onChanged(it)
            // These run after the tab update, since the wallet reads the selected tab and the
            // button reads the pager page.
            updateWalletVisibility()
            updateLiveMatchFab()
        }

        if(Config.HAS_FEATURE_MATCH_STREAMING){
            // homeModule is force-unwrapped, so a null module throws here. The call is tagged with
            // request code 84, which onStatus checks, and registered with ApiClient.trackCall
            // under this class's name.
            val appText = walletPresenter.getApi().services.homeModule!!.appText
            appText.enqueue(ApiCallback(walletPresenter, 84))
            ApiClient.trackCall(javaClass.simpleName, appText)

        }
        if(Config.HAS_FEATURE_LOCALIZATION){
            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<AppCompatImageView>(R.id.iv_language).visibility = View.VISIBLE

            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<AppCompatImageView>(R.id.iv_language).setOnClickListener {
                navHelper.openLanguageSelectionActivity(this)
            }
        }
        // Shows the loaded or stored user's total, or the zero amount when there is no user.
        updateWalletBalance(mainViewModel.getUser()?.totalAmount)
        // For signed-in users the wallet opens withdrawal, passing the current winning balance, in
        // real-money builds and the voucher screen otherwise.
        requireView().findViewById<ConstraintLayout>(R.id.cl_wallet_balance)!!.setOnClickListener {
            if(mainViewModel.isLoggedIn()) {
                if(Config.IS_RMG_ENABLED)
                navHelper.openWithdrawalActivity(requireActivity(), mainViewModel.getUser()?.nCurrentWinningBalance)
                else
                navHelper.openVoucherActivity(requireActivity())
            }else {
                navHelper.openLoginActivity(requireActivity())
            }

        }
        if(Config.IS_RMG_ENABLED)
            requireView().findViewById<AppCompatImageView>(R.id.iv_curr_symbol)!!.setImageResource(R.drawable.iv_rupee_symbol)
        else
        requireView().findViewById<AppCompatImageView>(R.id.iv_curr_symbol)!!.setImageResource(R.drawable.iv_coin_symbol)

    }

    /**
     * MAIN_ORDERED queues each event and delivers it on the main thread, so the CancelledState
     * that onProfileLoaded posts is handled after the handler that is running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        when (event) {
            NavigationState.HiddenState.INSTANCE -> {
                // Redraws the balance from the current user without a network call.
                updateWalletBalance(mainViewModel.getUser()?.totalAmount)
            }
            NavigationState.RefreshingState.INSTANCE -> {
                // Reloads the profile; onProfileLoaded then redraws the balance and posts
                // CancelledState.
                navigationPresenter.getProfileInfo(javaClass)
            }
            is NavigationState.RedirectionState -> {
                // Only a HOME redirection for a signed-in user acts: the pager goes to page 0 and
                // the tab for that page is selected.
                if (mainViewModel.isLoggedIn())
                    if (event.redirection == Redirection.HOME) {
                    viewPager?.currentItem = 0
                        tabLayout?.selectTab(viewPager?.currentItem?.let { tabLayout?.getTabAt(it) }, true)
                }
            }

            NavigationState.DismissedState.INSTANCE -> {
                if(Config.IS_RMG_ENABLED){
                    // Index 2 is the Leaderboard entry of tabItems in real-money builds. A missing
                    // tab gives null and nothing happens, and any exception from selecting is
                    // printed.
                    lifecycleScope.launch { try {
                        tabLayout?.getTabAt(2)?.select()
                    }catch (e:Exception){
                        e.printStackTrace()
                    } }
                }
            }

            NavigationState.RetryState.INSTANCE -> {
                lifecycleScope.launch { try {
                    // Index 3 with IS_RMG_ENABLED and 2 otherwise, in both cases the Profile
                    // entry's position in tabItems.
                    tabLayout?.getTabAt(if(Config.IS_RMG_ENABLED) 3 else 2)?.select()
                }catch (e:Exception){
                    e.printStackTrace()
                } }
            }

            // Posted by onProfileLoaded after a reload; nothing more is done here.
            NavigationState.CancelledState.INSTANCE->{}
        }
    }

    var wasLoaded = false
    /**
     * Set when the instance is built, so getCacheKey can return it even though it is declared
     * below that method.
     */
    private val simpleName = HomeContainerFragment::class.java.simpleName
    override fun onResume() {
        super.onResume()
        // The visible-flag observer skips its first emission (the fragment is only started then),
        // so the header (bell count and its 15-second refresh) follows here once resumed.
        refreshHome()
    }

    override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) {
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, once per view. EventBus throws when
        // the same subscriber registers twice, so these two calls must stay paired.
        EventBus.getDefault().register(this)
        view.findViewById<Toolbar>(R.id.home_header_main).let{
            // The light theme only recolors the header; the dark theme also swaps in the dark
            // logo.
            if(Config.IS_LIGHT_THEME){
                it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.white))
            }

            else{
                it.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.dark_bg))
                requireView().findViewById<AppCompatImageView>(R.id.iv_title_logo)!!.setImageResource(R.drawable.sg11_logo_dark)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) {
    }

    override fun showLiveMatches(resOpinionMatchList: ResMatchList) {
    }

    override fun showStreamButton(response: ResStreamButtonVisibility) {
        // A missing visibility object or field counts as hidden.
        streamButtonVisible = response.streamButtonVisibility?.isStreamButtonVisible == true
        updateLiveMatchFab()
    }

    override fun showBannerEvent(bannerEventRes: BannerEventRes) {
    }

    override fun onScorePoints(scorePointDTO: ScorePointDTO) {
    }

    /**
     * Always shows the bell. The badge shows the count when it is above zero and hides otherwise,
     * with a null count taken as zero; for example, count 3 shows "3", while 0 or null hides the
     * badge.
     */
    override fun showNotificationCount(response: ResNotificationCount) {
        requireView().findViewById<View>(R.id.home_header_main)
            .findViewById<FrameLayout>(R.id.fl_notification)!!.visibility = View.VISIBLE
        if ((response.notificationCount?.count ?: 0) > 0) {
            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<TextView>(R.id.notification_badge)!!.text = (response.notificationCount?.count ?: 0).toString()
            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<TextView>(R.id.notification_badge)!!.visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<TextView>(R.id.notification_badge)!!.visibility = View.GONE
        }
    }

    override fun showResult(response: BaseResponse) {
    }

    override fun onBaseResponse(baseResponse: BaseResponse) {
    }

    override fun hideProgress() {
    }

    override fun onProfileLoaded(resProfile: ResProfile) {
        // The profile's user replaces what getUser returns until a true visible flag clears it.
        mainViewModel.setUser(resProfile.user)
        updateWalletBalance(mainViewModel.getUser()?.totalAmount)
        EventBus.getDefault().post(NavigationState.CancelledState.INSTANCE)
    }

    override fun onTdsCertificate(response: ResDownloadTDSCertificate) {
    }

    override fun onLeaderboardLoaded(resLeaderShipBoard: ResLeaderShipBoard) {
    }

    /**
     * A null or empty amount fills the string resource with "0"; otherwise the output of
     * FormatUtils.formatAmount goes into the same resource.
     */
    fun updateWalletBalance(totalAmount: String?) {
        if(totalAmount.isNullOrEmpty()){
           requireView().findViewById<TextView>(R.id.tv_balance).text = getString(R.string.wallet_amount_no_space_no_rs, "0")
        } else {
            requireView().findViewById<TextView>(R.id.tv_balance).text =
                getString(R.string.wallet_amount_no_space_no_rs, FormatUtils.formatAmount(totalAmount))
            }
    }

    override fun showPromo(resInAppPromo: PromoData) {
    }

    /**
     * Current poll loop; each new round replaces it, so at most one loop is active.
     */
    private var notificationPollJob: Job? = null

    // While logged in, the notification count is refreshed every 15 seconds
    private fun checkLoginViewVisibility() {
        // When signed out, the bell hides and no round starts, so a running loop ends the next
        // time it reaches this check.
        if (!mainViewModel.isLoggedIn()) {
            requireView().findViewById<View>(R.id.home_header_main)
                .findViewById<FrameLayout>(R.id.fl_notification)!!.visibility = View.GONE
        } else {
            // Cancelling first keeps a single loop even when the flag observer, onResume and the
            // loop itself all call in. The call at the end of a round cancels its own, nearly
            // finished job before the next one is launched.
            notificationPollJob?.cancel()
            notificationPollJob = lifecycleScope.launch {
                walletPresenter.fetchNotificationCount(javaClass)
                delay(15000)
                checkLoginViewVisibility()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 40 refreshes the badge and may switch to the profile tab, request 104 reloads
        // the profile on success, and request 116 switches the locale on success.
        when (requestCode) {
            40 -> {
                if (mainViewModel.isLoggedIn()) {
                    walletPresenter.fetchNotificationCount(javaClass)
                }
                // A missing intent or extra counts as false; true posts RetryState, which selects
                // the profile tab.
                val profileNav = data?.getBooleanExtra("profile_nav", false) ?: false
                if (profileNav) {
                    EventBus.getDefault().post(NavigationState.RetryState.INSTANCE)
                }
            }
            104 -> {
                if (resultCode == Activity.RESULT_OK) {
                    navigationPresenter.getProfileInfo(javaClass)
                }
            }
            116 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val baseActivity = activity as? BaseActivity
                    if (baseActivity != null) {
                        // A missing extra becomes an empty code, so changeLocale is still called;
                        // hosts that are not a BaseActivity skip the change.
                        var localeCode = data?.getStringExtra("74")
                        if (localeCode == null) {
                            localeCode = ""
                        }
                        baseActivity.changeLocale(Locale(localeCode))
                    }
                }
            }
        }
    }

    /**
     * Signed in and on tab 0 or 1 (Home or My Matches in tabItems), the wallet and bell show and
     * the balance is redrawn; on any other tab, or when signed out, both hide. For example, a
     * signed-in user on tab 2 sees neither. The tab is read from tab_layout_home directly, not
     * from the tabLayout field.
     */
    fun updateWalletVisibility() {
        if (mainViewModel.isLoggedIn()) {
            if (requireView().findViewById<TabLayout>(R.id.tab_layout_home)!!.selectedTabPosition == 0
                || requireView().findViewById<TabLayout>(R.id.tab_layout_home)!!.selectedTabPosition == 1) {
                requireView().findViewById<ConstraintLayout>(R.id.cl_wallet_balance)!!.visibility = View.VISIBLE
                updateWalletBalance(mainViewModel.getUser()?.totalAmount)
                requireView().findViewById<FrameLayout>(R.id.fl_notification)!!.visibility = View.VISIBLE
            } else {
                requireView().findViewById<ConstraintLayout>(R.id.cl_wallet_balance)!!.visibility = View.GONE
                requireView().findViewById<FrameLayout>(R.id.fl_notification)!!.visibility = View.GONE
            }
        } else {
            requireView().findViewById<ConstraintLayout>(R.id.cl_wallet_balance)!!.visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_notification)!!.visibility = View.GONE
        }
    }

    override fun onApiError(requestCode: Int, httpCode: Int, message: String?) {
    }

    override fun onComplete() {
    }

    /** HomeTabsObserver's mode 0: the header follows a change of the login state. */
    fun refreshHome() {
        // Unlike the flag observer, it neither clears the loaded user nor asks for a second count.
        if (!isResumed || !isAdded) return
        updateLiveMatchFab()
        checkLoginViewVisibility()
    }

    /**
     * Looks the id up in the current view on every call; returns null when the view is gone or has
     * no such id.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    fun logTabSelected(tabName: String) = logTabSelected(this, tabName)

    companion object {
        const val DEFAULT_TAB_INDEX = 0

        @JvmStatic
        fun logTabSelected(fragment: HomeContainerFragment, tabName: String) {
            AnalyticsHelper.logEvent(
                fragment.requireContext(),
                Event.TAB_SELECTED_EVENT.label, mapOf(EventProperty.NAME.label to tabName)
            )
        }
    }
}
