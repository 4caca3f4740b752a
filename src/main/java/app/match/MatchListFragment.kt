/*
 * Shows a pull-to-refresh list of matches for the MatchStatus and game category passed in the
 * fragment arguments. initTasks wires the adapter, the swipe listener and the no-data button.
 * loadMatches enqueues getMyMatches, and results arrive through onMatchesLoaded, which refills
 * matches and redraws, or through onRequestResult on failure. For Upcoming and Live, a finished
 * load restarts a CountDownTimer while the fragment is visible and resumed, and animateLayout
 * decides whether a load shows the shimmer and the fall-down animation. Upcoming lists also
 * subscribe to EventBus NavigationState events and update counters in place.
 */
package app.match

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.match2.MatchListAdapter2
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.callbacks2.LiveDataObserver
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel
import com.tornera.fantasy.api.model.home.response.ResMatchList
import com.tornera.fantasy.api.model.home.response.sortByDate
import com.tornera.fantasy.api.model.home.response.sortByDateDesc
import com.tornera.fantasy.api.service.HomeModule
import app.game.TimeConstants
import app.ui.form.NavigationState
import app.matchdetails.ClickDispatcher2
import app.matchlist.MatchListCallback
import app.login.LoginModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MatchListFragment : BaseFragment2(), SwipeRefreshLayout.OnRefreshListener, MatchListCallback {


    /**
     * Read lazily from argument key "22". requireArguments throws when the fragment has no
     * arguments, and a missing or non-MatchStatus value fails the cast, so the argument must be
     * set before first access.
     */
    val matchStatus: MatchStatus by lazy { requireArguments().getSerializable("22") as MatchStatus }
    val simpleName: String = MatchListFragment::class.java.simpleName
    /**
     * This is a val, so the instance handed to the adapter in initTasks is the one that gets
     * cleared and refilled, and each change is followed by notifyDataSetChanged.
     */
    val matches: ArrayList<MatchModel> = ArrayList()
    // The name LiveDataObserver (kind 13) clears the list under.
    val list: ArrayList<MatchModel> get() = matches

    /**
     * Set in initTasks; a call to loadMatches before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var myMatchModel: LoginModel
    /**
     * When true, the next load hides the list behind the shimmer and plays the fall-down
     * animation. onRefresh sets it true and startTimer sets it false, so reloads after a countdown
     * update without the shimmer or animation.
     */
    var animateLayout: Boolean = true
    /**
     * Filled from argument key "15" and left empty when that argument is absent; onBusEvent
     * compares event fields against it.
     */
    var gameCategory: String = ""
    var timer: CountDownTimer? = null


    override fun getScreenName(): String? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.frag_match_list
    }

    override fun initTasks() {
        this.findCachedView(R.id.layout_no_data)!!
            .findViewById<TextView>(R.id.tv_no_data_message).text = getString(R.string.no_data_found)

        arguments?.getString("15", "")?.let {
            this.gameCategory = it
        }
        this.myMatchModel = LoginModel(this)

        val adapter = MatchListAdapter2(
            requireContext(), matches,
            matchStatus, gameCategory, (activity as BaseActivity), LineupsShowHandler(this), null, true, 0
        )
        (this.findCachedView(R.id.rv_match_list) as RecyclerView).adapter = adapter

        (this.findCachedView(R.id.swipe_match_list) as SwipeRefreshLayout?)?.setOnRefreshListener(this)

        this.findCachedView(R.id.layout_no_data)!!.findViewById<TextView>(R.id.btn_no_data_view).setOnClickListener(
            ClickDispatcher2(
                this@MatchListFragment, 11
            )
        )


        // Observed with the view lifecycle owner, so LiveData drops the observer when the view is
        // destroyed.
        this.preferences.visible.observe(viewLifecycleOwner, LiveDataObserver(this, 13))
    }

    override fun onRefresh() {
        // Cancelled first so a pending countdown cannot run alongside the manual reload.
        timer?.cancel()
        this.animateLayout = true
        this.loadMatches()
    }

    fun loadMatches() {
        if (animateLayout) {
            findCachedView(R.id.rv_match_list)!!.visibility = View.GONE
            this.findCachedView(R.id.shimmer_match_list)!!.visibility = View.VISIBLE
        }
        // request the user's matches for the selected category and status
        val model = myMatchModel
        val gameCategory = this.gameCategory
        val matchType = matchStatus.value
        val apiClient = model.apiClient()
        val module: HomeModule = apiClient.services.homeModule!!
        val myMatches = module.getMyMatches(gameCategory, matchType)
        myMatches.enqueue(ApiCallback(model, 24))
        // The call is registered under the class simple name, the same string held in simpleName
        // and returned by getCacheKey.
        ApiClient.addCall(MatchListFragment::class.java.simpleName, myMatches)
    }

    fun startTimer() {
        if (timer != null) timer?.cancel()
        // Cleared here so later loads skip the shimmer and the layout animation; onMatchesLoaded
        // copies the flag before it calls this method.
        this.animateLayout = false
        timer = StatusRefreshTimer(this, TimeConstants.shortTimeoutMillis).apply { start() }
    }

    fun updateEmptyState() {
        findCachedView(R.id.layout_no_data)?.visibility =
            if (matches.isEmpty()) View.VISIBLE else View.GONE
        // For these three statuses the message becomes no_data_frag_text and the button is shown.
        // Any other status keeps the no_data_found text set in initTasks.
        if (matchStatus == MatchStatus.Upcoming || matchStatus == MatchStatus.Live || matchStatus == MatchStatus.Completed) {
            findCachedView(R.id.layout_no_data)!!.findViewById<TextView>(R.id.tv_no_data_message).text =
                getString(
                    R.string.no_data_frag_text
                )
            findCachedView(R.id.layout_no_data)!!.findViewById<TextView>(R.id.btn_no_data_view).visibility =
                View.VISIBLE
        }
        // Set as the inverse of the no-data layout, so exactly one of the two is visible.
        findCachedView(R.id.rv_match_list)?.visibility =
            if (matches.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onRequestResult(requestId: Int, code: Int, message: String?) {
        hideProgress2()
        // The comparison ignores case, so "the data is empty." also counts, and it is treated as
        // an empty result. Other failures keep the previous matches on screen and show the no-data
        // layout only if the list was already empty; a null message is shown as "".
        if (message.equals("The data is empty.", true)) {
            matches.clear()
            (this.findCachedView(R.id.rv_match_list) as RecyclerView?)?.adapter?.notifyDataSetChanged()
            updateEmptyState()
        } else {
            showErrorMessage(message ?: "")
            updateEmptyState()
        }
        (this.findCachedView(R.id.swipe_match_list) as SwipeRefreshLayout?)?.isRefreshing = false
        this.findCachedView(R.id.shimmer_match_list)?.visibility = View.GONE
        // Only Upcoming and Live poll, and only while the fragment is both visible and resumed.
        if ((matchStatus == MatchStatus.Upcoming || matchStatus == MatchStatus.Live) && isVisible && isResumed) startTimer()
    }

    /**
     * MAIN_ORDERED delivers events on the main thread after the post call returns, so the handler
     * can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onBusEvent(event: NavigationState) {
        // Only Upcoming fragments register, so the status check repeats that condition.
        if (needsInit && viewModel.hasAuthToken() && matchStatus == MatchStatus.Upcoming) {

            when (event) {
                is NavigationState.ErrorState -> {
                    // The event's code is compared with the category and its message with a match
                    // id. A hit increments teamsCount and redraws; a miss does nothing.
                    if (event.code == gameCategory) {
                        val matchTo = matches.firstOrNull { it.matchId == event.message }
                        if (matchTo != null) {
                            matchTo.teamsCount = matchTo.teamsCount + 1
                            (findCachedView(R.id.rv_match_list) as RecyclerView).adapter?.notifyDataSetChanged()
                        }
                    }
                }
                is NavigationState.JoinSuccessState -> {
                    // Here matchId is compared with the category and teamName with a match id.
                    // Private joins are ignored, and an unknown match triggers a full onRefresh
                    // instead of a local increment.
                    if (event.matchId == gameCategory && !event.isPrivate) {
                        val matchTo = matches.firstOrNull { it.matchId == event.teamName }
                        if (matchTo != null) {
                            matchTo.contestCount = matchTo.contestCount + 1
                            (findCachedView(R.id.rv_match_list) as RecyclerView).adapter?.notifyDataSetChanged()
                        } else {
                            this.onRefresh()
                        }
                    }
                }
                is NavigationState.CategoryState -> {
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Uses the same condition as register in onViewCreated, and the two must stay paired
        // because EventBus throws when a subscriber that is already registered registers again.
        if (matchStatus == MatchStatus.Upcoming) EventBus.getDefault().unregister(this)
        // Drops cached views of the destroyed hierarchy so the next view's lookups find its own
        // views.
        this.clearCache()
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Each resume starts a fresh countdown, and that also turns animateLayout off.
        startTimer()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (matchStatus == MatchStatus.Upcoming) EventBus.getDefault().register(this)
    }

    override fun onMatchesLoaded(resMatchList: ResMatchList) {
        // Copied before the when because startTimer sets animateLayout to false. For example,
        // after onRefresh this value is true, so the animation still plays even though the field
        // is already false.
        val animate = animateLayout
        when (matchStatus) {
            MatchStatus.Upcoming -> {
                // Upcoming applies sortByDate and Live applies sortByDateDesc to the response data
                // before it is copied; other statuses keep the response order.
                resMatchList.data?.sortByDate()

                if (isVisible && isResumed) startTimer()
            }
            MatchStatus.Live -> {
                resMatchList.data?.sortByDateDesc()

                if (isVisible && isResumed) startTimer()
            }
            else -> {
            }
        }

        // If data is null the list ends up empty, and updateEmptyState then shows the no-data
        // layout.
        matches.clear()
        resMatchList.data?.let { matches.addAll(it) }

        if (animate)
            (this.findCachedView(R.id.rv_match_list) as RecyclerView?)?.apply {
                layoutAnimation =
                    AnimationUtils.loadLayoutAnimation(context, R.anim.layout_animation_fall_down)
                scheduleLayoutAnimation()
            }

        (this.findCachedView(R.id.rv_match_list) as RecyclerView).adapter!!.notifyDataSetChanged()

        updateEmptyState()

        (this.findCachedView(R.id.swipe_match_list) as SwipeRefreshLayout?)?.isRefreshing = false
        hideProgress2()
        this.findCachedView(R.id.shimmer_match_list)?.visibility = View.GONE
    }

    // views looked up by id are kept until clearCache is called
    val viewCache = mutableMapOf<Int, View?>()
    /**
     * getOrPut runs the lookup again when the stored value is null, so an id requested before the
     * view exists is retried later. A non-null view stays cached until clearCache.
     */
    fun findCachedView(id: Int): View? = viewCache.getOrPut(id) { view?.findViewById(id) }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getCacheKey(): String = simpleName


    companion object {
        const val DEFAULT_FLAG2 = 0
    }
}
