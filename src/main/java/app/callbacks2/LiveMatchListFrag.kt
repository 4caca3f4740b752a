/*
 * Lists matches of one status, read from the argument key "22", in a list with pull-to-refresh and
 * endless scrolling. initTasks must run once the view exists: it sets an adapter over the matches
 * list, requests the first page, and wires refresh and the scroll paginator, both of which go
 * through loadMatches. Each request asks for 20 matches at an offset equal to the number already
 * held. The answer arrives through showLiveMatches or onStatus, which update the list, the empty
 * state and the progress indicators. The refreshing and endReached flags carry state from a
 * request to its response.
 */
package app.callbacks2

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseActivity
import app.base2.BaseFragment2
import app.home.HomePresenter
import app.home2.HomeView
import com.fantasy.sg11.R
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
import app.pagination.OnLoadMoreListener
import app.pagination.PaginationHelper
import app.util.FormatUtils

class LiveMatchListFrag : BaseFragment2(), HomeView, SwipeRefreshLayout.OnRefreshListener {
	private val tag = LiveMatchListFrag::class.java.simpleName
	/**
	 * Set by onRefresh. It forces the next request to offset 0 and makes the response replace the
	 * list instead of adding to it.
	 */
	private var refreshing = false
	private val matches = ArrayList<MatchModel>()
	private val presenter by lazy { HomePresenter(this) }
	/**
	 * Set once a response brings no data. It blocks loadMatches until a refresh clears it.
	 */
	private var endReached: Boolean = false
	private val matchStatus: MatchStatus by lazy { requireArguments().getSerializable("22") as MatchStatus }
	private val scrollPaginator: PaginationHelper = PaginationHelper()

	override fun getCacheKey() = tag
	override fun getLayoutId() = R.layout.frag_match_list

	override fun initTasks() {
		requireView().findViewById<View>(R.id.layout_no_data).findViewById<TextView>(R.id.tv_no_data_message).text =
			getString(R.string.no_data_frag_text)
		postStepOnUiCompat()
		requireView().findViewById<RecyclerView>(R.id.rv_match_list).adapter =
			LiveMatchAdapter(requireContext(), matches, matchStatus, activity as BaseActivity)
		loadMatches()
		view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.setOnRefreshListener(this)
		// The page number the paginator passes is ignored; the offset comes from the list size
		// instead.
		object : OnLoadMoreListener {
			override fun onLoadMore(page: Int) {
				loadMatches()
			}
		}.also { scrollPaginator.attach(requireView().findViewById(R.id.rv_match_list), it) }
	}

	/**
	 * Clearing endReached lets a refresh request again even after the last page was reached.
	 */
	override fun onRefresh() {
		refreshing = true
		endReached = false
		loadMatches()
	}

	fun loadMatches() {
		if (endReached) return
		activity?.run(FormatUtils::hideKeyboard)
		// For example, with 40 matches held and no refresh pending, the offset is 40 and the
		// load-more spinner appears. On a refresh, or with an empty list, the offset is 0.
		val offset = if (matches.size > 0 && !refreshing) matches.size else 0
		if (matches.size > 0 && !refreshing) view?.findViewById<ProgressBar>(R.id.progress_load_more)?.visibility = View.VISIBLE
		val liveMatchesAPI = presenter.apiClient.services.homeModule!!.getLiveMatchesAPI(matchStatus.value, 20, offset)
		liveMatchesAPI.enqueue(ApiCallback(presenter, 83))
		// The call is registered under the class's simple name, the same string as tag.
		ApiClient.addCall(LiveMatchListFrag::class.java.simpleName, liveMatchesAPI)
	}

	/**
	 * The no-data layout and the list are always toggled as an opposite pair, based only on
	 * whether matches is empty.
	 */
	fun updateEmptyState() {
		requireView().findViewById<View>(R.id.layout_no_data).visibility =
			if (matches.isEmpty()) View.VISIBLE else View.GONE
		requireView().findViewById<RecyclerView>(R.id.rv_match_list).visibility =
			if (matches.isEmpty()) View.GONE else View.VISIBLE
	}

	/**
	 * These progress hooks do nothing; loading is shown by the swipe indicator and the load-more
	 * bar instead.
	 */
	override fun hideProgress() = Unit
	override fun showProgress() = Unit
	override fun getScreenName() = null
	override fun onDestroyView() = super.onDestroyView()
	override fun showBanners(resBannerList: ResBannerList) = Unit
	override fun showPrivateLeagueValidation(response: ResPrivateLeagueValidation) = Unit
	override fun showResult(response: BaseResponse) = Unit
	override fun showMatchList(resOpinionMatchList: ResMatchList) = Unit
	override fun showLiveMatches(resMatchList: ResMatchList) = run {
		// A null or empty page ends pagination, but it is still processed below, so a refresh that
		// returns nothing empties the list.
		if (resMatchList.data.isNullOrEmpty()) endReached = true
		scrollPaginator.reset()
		// A page asked for at offset 0 (first load, refresh) replaces the list; a later page adds to it.
		if (refreshing) matches.clear().also { refreshing = false }
		matches.addAll(resMatchList.data ?: emptyList())
		// The adapter is expected to have been set by initTasks before any response arrives.
		requireView().findViewById<RecyclerView>(R.id.rv_match_list).adapter!!.notifyDataSetChanged()
		updateEmptyState()
		view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.isRefreshing = false
		// The load-more spinner is hidden after every response, whether or not it was shown.
		postStepOnUi(); view?.findViewById<ProgressBar>(R.id.progress_load_more)?.visibility = View.GONE
	}

	override fun showUpcomingMatches(resMatchList: ResUpcomingMatchList) = Unit
	override fun onComplete() = Unit
	override fun showPromo(resInAppPromo: PromoData) = Unit
	override fun showNotifications(response: ResNotificationList) = Unit
	override fun showNotificationCount(response: ResNotificationCount) = Unit
	override fun showBannerEvent(bannerEventRes: BannerEventRes) = Unit
	override fun showStreamButton(response: ResStreamButtonVisibility) = Unit
	override fun onStatus(status: Int, code: Int, message: String) {
		postStepOnUi(); view?.findViewById<ProgressBar>(R.id.progress_load_more)?.visibility = View.GONE
		// This message is treated as an empty result, not an error. The list is cleared only on a
		// refresh or when it is already empty, so a later page with no data keeps the matches
		// already shown.
		if (message.equals("The data is empty.", ignoreCase = true)) {
			if (refreshing || matches.isEmpty()) matches.clear()
			requireView().findViewById<RecyclerView>(R.id.rv_match_list).adapter?.notifyDataSetChanged()
			updateEmptyState()
		} else showErrorMessage(message)
		// The swipe indicator is stopped for both the empty-data case and error messages.
		view?.findViewById<SwipeRefreshLayout>(R.id.swipe_match_list)?.isRefreshing = false
	}

	/** A view of this page (null before its view exists); the tab listener scrolls the list through it. */
	fun findViewCached(id: Int): View? = view?.findViewById(id)
}
