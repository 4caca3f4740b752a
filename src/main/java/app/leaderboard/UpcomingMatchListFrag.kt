/*
 * Shows one game category's upcoming matches in a pull-to-refresh list, plus a horizontal strip of
 * live opinion matches when that category has opinions switched on. initTasks reads the arguments,
 * attaches two adapters to the fragment's own lists and sends the list requests through
 * HomePresenter, whose answers come back through the HomeView callbacks that refill those lists
 * and switch the shimmer, no-data and spinner states. Each successful upcoming-list load restarts
 * a RetryTimer, which onPause cancels and onResume may restart, throttled by a timestamp shared by
 * every instance. EventBus registration runs from onViewCreated to onDestroyView, and a completed
 * navigation reloads the list.
 */
package app.leaderboard

import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.game.Game
import app.analytics.AnalyticsHelper
import app.game.TimeConstants
import app.home.HomePresenter
import app.home2.HomeView
import app.image.load
import app.util.getBoolean
import app.util.getString
import app.match2.MatchItemListener
import app.match2.MatchListAdapter
import app.match2.MatchListAdapter2
import app.ui.form.NavigationState
import com.fantasy.sg11.R
import com.tornera.fantasy.Event
import com.tornera.fantasy.EventProperty
import com.tornera.fantasy.api.model.BaseResponse
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData
import com.tornera.fantasy.api.model.home.response.BannerEventRes
import com.tornera.fantasy.api.model.home.response.ResBannerList
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.ResNotificationCount
import com.tornera.fantasy.api.model.home.response.ResNotificationList
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation
import com.tornera.fantasy.main.dashboard.HomeAct
import com.tornera.fantasy.main.dashboard.InnerLoginAct
import com.tornera.fantasy.main.dashboard.matchdetails.activity.MatchDetailAct
import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpcomingMatchListFrag : BaseFragment2(), HomeView, MatchItemListener, SwipeRefreshLayout.OnRefreshListener {
    private val screenName = UpcomingMatchListFrag::class.java.simpleName
    @JvmField
    var gameCategory: String = ""
    private var gameParams: Game? = null
    /**
     * MatchListAdapter2 holds this very list object, so responses clear and refill it in place and
     * then call notifyDataSetChanged instead of assigning a new list.
     */
    private val upcomingMatches = ArrayList<MatchModel>()
    /**
     * Held the same way by liveMatchOpinionAdapter; showMatchList refills it in place.
     */
    private val liveOpinionMatches = ArrayList<MatchModel>()
    private val presenter by lazy { HomePresenter(this) }
    private fun getPrefs() = viewModel
    /**
     * Stays true until the first successful upcoming response. While true, fetchUpcomingMatches
     * shows the shimmer and the response plays the fall-down layout animation.
     */
    private var firstLoad = true
    private var refreshTimer: CountDownTimer? = null
    /**
     * Set when a successful load starts the timer and cleared in onPause; onResume restarts the
     * timer only while this is set.
     */
    private var refreshTimerActive = false
    private var tabIndex = DEFAULT_TAB_INDEX
    private lateinit var liveMatchOpinionAdapter: MatchListAdapter

    override fun getLayoutId(): Int = R.layout.frag_match_list

    override fun getScreenName() = screenName

    override fun getCacheKey(): String? = null

    /**
     * The adapters are attached before any request is sent, so every response finds an adapter to
     * notify.
     */
    override fun initTasks() {
        arguments?.let {
            // "15" is the argument key of the game category
            gameCategory = it.getString("15", "")
            tabIndex = it.getInt("tab_index", DEFAULT_TAB_INDEX)
            // The arguments must carry a Game under this key, because a null value fails the cast
            // to the non-null type.
            gameParams = it.getSerializable("GAME_PARAMS") as Game
        }

        // Runs after the arguments are read, since it depends on gameParams and gameCategory.
        updateRulesNudge()
        // Passing this fragment as the MatchItemListener sends card taps to onMatchClicked, and
        // the lambda sends lineup taps to showLineups.
        requireView().findViewById<RecyclerView>(R.id.rv_match_list).adapter = MatchListAdapter2(
            requireContext(),
            upcomingMatches,
            MatchStatus.Upcoming,
            gameCategory,
            activity as BaseActivity,
            { m: Any? -> showLineups(m as MatchModel) },
            this,
            false, 0
        )

        // Tapping a live opinion card builds arguments from that match and opens the detail screen
        // for a result under request code 1011.
        liveMatchOpinionAdapter = MatchListAdapter(liveOpinionMatches) {
            val args = OpinionTradingActivity.Companion.OpinionDetailArgs.buildDefaultArgumentsWithMatchForResult(it)
            launchActivityForResult(OpinionDetailsAct::class.java, 1011, args)
        }
        requireView().findViewById<RecyclerView>(R.id.rv_live_opinion_matches).adapter = liveMatchOpinionAdapter
        // The snap helper settles the strip on a single card after a fling, and the decoration
        // adds spacing sized by the _18sdp dimension.
        LinearSnapHelper().attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv_live_opinion_matches))
        requireView().findViewById<RecyclerView>(R.id.rv_live_opinion_matches)
            .addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen._18sdp)))

        fetchUpcomingMatches()
        fetchLiveOpinionMatches()

        // The answer arrives in showPrivateLeagueValidation, which stores the flag in preferences.
        presenter.apiClient.fetchPrivateLeagueValidation(presenter, UpcomingMatchListFrag::class.java)

        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.setOnRefreshListener(this)
    }

    /**
     * The card shows only when showRulesBanner is true and the user's joined-league count for the
     * upper-cased category is below 10. A missing user or count reads as 0, so 9 shows it and 10
     * hides it. Since onResume also calls this, the card disappears on the first resume after the
     * count reaches 10.
     */
    fun updateRulesNudge() {
        if (gameParams?.showRulesBanner == true &&
            (getPrefs().user?.oJoinLeagueCountDetail?.get(gameCategory.uppercase(Locale.getDefault())) ?: 0) < 10
        ) {
            requireView().findViewById<CardView>(R.id.cl_rules_nudge).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_banner_sports_icon).load(
                gameParams!!.bannerIconLink,
                placeholderDrawable = R.drawable.iv_placeholder_rules
            )
            requireView().findViewById<CardView>(R.id.cl_rules_nudge).setOnClickListener {
                launchDialog(
                    requireActivity().supportFragmentManager,
                    RulesDlg.newInstance(gameCategory)
                )

            }
        } else {
            requireView().findViewById<CardView>(R.id.cl_rules_nudge).visibility = View.GONE
        }
    }

    private fun fetchLiveOpinionMatches() {
        // If several entries share the key, the last one decides. With a null gameCategories or no
        // match, no request goes out and the opinion strip is left unchanged.
        var isOpinionActive = false
        HomeAct.gameCategories?.forEach { gc ->
            if (gc.getString("sKey") == gameCategory) {
                isOpinionActive = gc.getBoolean("bOpinion")
            }
        }
        if (isOpinionActive) {
            val homeModule = presenter.apiClient.services.homeModule!!
            val liveOpinionMatchesCall = homeModule.getLiveOpinionMatches(gameCategory)
            // The response is handled through the presenter, and the call is registered with
            // ApiClient under this class's simple name.
            liveOpinionMatchesCall.enqueue(ApiCallback(presenter, 25))
            ApiClient.trackCall(UpcomingMatchListFrag::class.java.simpleName, liveOpinionMatchesCall)
        }
    }

    /**
     * The shimmer replaces the list only on the first load; later loads leave the layout to the
     * swipe spinner.
     */
    fun fetchUpcomingMatches() {
        if (firstLoad) {
            requireView().findViewById<RecyclerView>(R.id.rv_match_list).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.shimmer_match_list).visibility = View.VISIBLE
        }
        val homeModule = presenter.apiClient.services.homeModule!!
        val upcomingMatchListCall = homeModule.getUpcomingMatchList(gameCategory)
        upcomingMatchListCall.enqueue(ApiCallback(presenter, 23))
        ApiClient.trackCall(UpcomingMatchListFrag::class.java.simpleName, upcomingMatchListCall)
    }

    fun showNoDataState() {
        // Responses can arrive after the view is gone, so this returns before any requireView call
        // can throw.
        if (!isAdded || view == null) return

        // The no-data layout and the list are mutually exclusive: one match hides the no-data
        // layout and shows the list, zero matches does the reverse.
        requireView().findViewById<View>(R.id.layout_no_data)?.let { noDataView ->
            noDataView.isVisible = upcomingMatches.isEmpty()
        }
        requireView().findViewById<RecyclerView>(R.id.rv_match_list)?.isVisible =
            upcomingMatches.isNotEmpty()
        requireView().findViewById<View>(R.id.layout_no_data)
            ?.findViewById<TextView>(R.id.tv_no_data_message)?.visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layout_no_data)
            ?.findViewById<TextView>(R.id.tv_no_data_message)?.text = getString(R.string.currently_no_matches_are_listed)
    }

    /**
     * Both the list and the shimmer are hidden so only the spinner shows. Once firstLoad is false,
     * fetchUpcomingMatches leaves them that way; if no load has succeeded yet, it turns the
     * shimmer back on.
     */
    override fun onRefresh() {
        requireView().findViewById<RecyclerView>(R.id.rv_match_list).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.shimmer_match_list).visibility = View.GONE
        fetchUpcomingMatches()
        fetchLiveOpinionMatches()
    }

    /**
     * MAIN_ORDERED queues delivery on the main thread. Nothing happens unless needsInit is true,
     * and only CompletedState triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        if (!needsInit) return

        when (event) {
            is NavigationState.CompletedState -> fetchUpcomingMatches()
            else -> {}
        }
    }

    override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) {
        // Builds the list off the main thread; the adapter's list and the views are changed only
        // inside the Main block. A response with no upcoming matches leaves the list empty and
        // leads to the no-data state.
        CoroutineScope(Dispatchers.IO).launch {
            val newMatches = ArrayList<MatchModel>()
            val matches = resMatchList.data?.upcomingMatches
            if (matches != null) {
                // Special matches are wrapped in one extra MatchModel placed first. Two special
                // and five upcoming matches give six rows. A null upcoming list drops the specials
                // as well.
                if (resMatchList.data?.specialMatches?.isNotEmpty() ?: false) {
                    val specialMatchModel = MatchModel()
                    specialMatchModel.specialMatchList = resMatchList.data?.specialMatches!!
                    newMatches.add(specialMatchModel)
                }
                newMatches.addAll(matches)
            }
            withContext(Dispatchers.Main) {
                upcomingMatches.clear()
                upcomingMatches.addAll(newMatches)
                // The list is refilled before this check, so the data stays current even when the
                // view is gone; only the view updates are skipped.
                if (view?.findViewById<RecyclerView>(R.id.rv_match_list) == null) return@withContext

                if (firstLoad) {
                    with(requireView().findViewById<RecyclerView>(R.id.rv_match_list)) {
                        layoutAnimation = AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                        scheduleLayoutAnimation()
                    }
                }

                view?.findViewById<RecyclerView>(R.id.rv_match_list)?.adapter?.notifyDataSetChanged()
                view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.isRefreshing = false
                postStepOnUi()
                view?.findViewById<LinearLayout>(R.id.shimmer_match_list)?.visibility = View.GONE
                showNoDataState()
                // The previous timer is cancelled first, so each successful load leaves a single
                // RetryTimer running for shortTimeoutMillis. Clearing firstLoad keeps later loads
                // from showing the shimmer or the animation.
                refreshTimer?.cancel()
                firstLoad = false
                refreshTimer = RetryTimer(
                    this@UpcomingMatchListFrag,
                    TimeConstants.shortTimeoutMillis
                ).start()
                refreshTimerActive = true
            }
        }
    }

    override fun showLiveMatches(resMatchList: ResMatchList) {
    }

    override fun showMatchList(resOpinionMatchList: ResMatchList) {
        // All the work happens in the Main block. Null data empties the strip, and an empty strip
        // hides its whole container.
        CoroutineScope(Dispatchers.IO).launch {
            withContext(Dispatchers.Main) {
                liveOpinionMatches.clear()
                if (resOpinionMatchList.data != null) {
                    liveOpinionMatches.addAll(resOpinionMatchList.data!!)
                }
                if (view == null) return@withContext
                requireView().findViewById<LinearLayoutCompat>(R.id.ll_opinion_container).visibility =
                    if (liveOpinionMatches.isNotEmpty()) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                view?.findViewById<RecyclerView>(R.id.rv_live_opinion_matches)?.adapter?.notifyDataSetChanged()
                // Jumps back to the first card, because the refill can leave the old scroll offset
                // pointing past the new items.
                requireView().findViewById<RecyclerView>(R.id.rv_live_opinion_matches)
                    .scrollToPosition(0)
            }
        }
    }

    override fun showBanners(resBannerList: ResBannerList) {
        // not used here
    }

    override fun showPromo(resInAppPromo: PromoData) {

    }

    override fun showBannerEvent(bannerEventRes: BannerEventRes) {

    }

    /**
     * The shimmer and spinner are stopped on every status. Only a message equal to "The data is
     * empty.", ignoring case, empties the list and shows the no-data state. Any other message,
     * including null, which equals() treats as a mismatch, is shown as an error, with null
     * becoming an empty string.
     */
    override fun onStatus(statusCode: Int, subStatusCode: Int, message: String?) {
        postStepOnUi()
        view?.findViewById<LinearLayout>(R.id.shimmer_match_list)?.visibility = View.GONE
        if (message.equals("The data is empty.", ignoreCase = true)) {
            upcomingMatches.clear()
            view?.findViewById<RecyclerView>(R.id.rv_match_list)?.adapter?.notifyDataSetChanged()
            showNoDataState()
        } else {
            showErrorMessage(message.orEmpty())
        }
        view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.isRefreshing = false
    }

    override fun onComplete() {

    }

    override fun showNotificationCount(response: ResNotificationCount) {

    }

    override fun showNotifications(response: ResNotificationList) {

    }

    override fun showResult(response: BaseResponse) {

    }

    override fun showStreamButton(response: ResStreamButtonVisibility) {

    }

    override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) {
        // "16" holds whether private league contests are disabled
        val editor = getPrefs().editor
        // Stores true only when disableContest is exactly true, so a null data object stores
        // false.
        editor.putBoolean("16", response.data?.disableContest == true)
        editor.apply()

        // SharedPreferences.apply updates the in-memory values at once, so this read already sees
        // the value just written.
        Log.e("PRIVATE VISIBLE", getPrefs().preferences.getBoolean("16", false).toString())
    }

    override fun hideProgress() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with the unregister in onDestroyView, so bus events arrive only while the view
        // exists.
        EventBus.getDefault().register(this)
    }

    override fun onResume() {
        super.onResume()
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // Compares whole seconds. A 60000 ms timeout needs at least 60 s since lastRefreshSeconds.
        // Because that timestamp lives in the companion, a resume of any instance resets the wait
        // for all of them.
        if (currentTimeSeconds - lastRefreshSeconds >= TimeConstants.shortTimeoutMillis / 1000) {
            if (refreshTimerActive && isVisible && isResumed) {
                refreshTimer?.cancel()
                firstLoad = false
                refreshTimer = RetryTimer(
                    this,
                    TimeConstants.shortTimeoutMillis
                ).start()
            }
            // Updated whenever the threshold is passed, even when the timer is not restarted.
            lastRefreshSeconds = System.currentTimeMillis() / 1000
        }
        updateRulesNudge()
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer from firing while the fragment is paused. Clearing the flag records that
        // no timer is running.
        refreshTimer?.cancel()
        refreshTimerActive = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        /**
         * Set when the companion is first loaded, so a resume within the timeout of that moment
         * skips the restart.
         */
        private var lastRefreshSeconds = System.currentTimeMillis() / 1000
    }

    /** The "lineups out" chip of a match card opens the announced lineups. */
    private fun showLineups(match: MatchModel) {
        ShowLineupsLambda(this).invoke(match)
    }

    override fun onMatchClicked(model: MatchModel, index: Int) {
        // A user without an auth token goes straight to login, and no analytics event is sent.
        if (getPrefs().hasAuthToken()) {
            // A cancelled match only shows an error and logs nothing. Every other tapped match is
            // logged below, whether or not the detail screen opens.
            if (model.matchStatus == MatchStatus.Cancel) {
                showErrorMessage("The match has been cancelled")
            } else {
                // The detail screen opens only for a match that is still upcoming and not
                // disabled. A disabled match shows the contest-opening message, and a match no
                // longer upcoming shows the times-up message.
                if (model.isMatchUpcoming) {
                    if (!model.isDisabled) {
                        launchActivity(
                            MatchDetailAct::class.java,
                            MatchDetailAct.buildArguments(model, gameCategory, null, false, null)
                        )
                    } else {
                        showErrorMessage(getString(R.string.contest_open_soon_msg))
                    }
                } else {
                    showErrorMessage(getString(R.string.times_up))
                }
                // minutes left until the match starts
                val minLeft =
                    if (model.matchStartTime != null) {
                        (AnalyticsHelper.parseMillis(model.matchStartTime!!) - Calendar.getInstance().timeInMillis) / 1000 / 60
                    } else {
                        0L
                    }
                // toString() on a nullable value yields the text "null", so missing team names or
                // dates are sent as that string.
                AnalyticsHelper.logEvent(
                    requireContext(),
                    Event.MATCH_SELECTED_EVENT.eventName,
                    mapOf(
                        EventProperty.SPORT.key to gameCategory,
                        EventProperty.MATCH_ID.key to model.matchId.toString(),
                        EventProperty.MATCH_INDEX.key to index,
                        EventProperty.MATCH_START_DATE.key to model.matchStartDate.toString(),
                        EventProperty.MEGA_PRIZE.key to model.isMegacontest.toString(),
                        EventProperty.LEAGUE_NAME.key to model.seasonName.toString(),
                        EventProperty.FIRST_TEAM.key to model.teamA?.teamName.toString(),
                        EventProperty.SECOND_TEAM.key to model.teamB?.teamName.toString(),
                        EventProperty.TIME_LEFT.key to minLeft
                    )
                )
            }
        } else {
            launchActivity(InnerLoginAct::class.java)
        }
    }
}
