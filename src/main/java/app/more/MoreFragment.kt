package app.more

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.ApiCallback
import app.api.ApiClient
import app.base2.BaseFragment2
import app.base2.ListAdapter
import app.decoration.DividerItemDecoration
import app.game.BooleanFlags
import app.more2.MoreContentPresenter
import app.ui.form.FlagState
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.enums.ResCss
import com.tornera.fantasy.api.model.home.response.ResScoreCard
import com.tornera.fantasy.api.model.more.StaticPageModel
import com.tornera.fantasy.api.model.more.response.ResOfferList
import com.tornera.fantasy.api.model.more.response.ResSiteContent
import com.tornera.fantasy.api.model.more.response.ResStaticContent
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem
import com.tornera.fantasy.api.service.MoreModule
import com.tornera.fantasy.main.dashboard.HomeAct
import kotlinx.android.synthetic.main.frag_more.*
import org.koin.android.ext.android.getKoin
import kotlin.LazyThreadSafetyMode

class MoreFragment : BaseFragment2(), ConditionsView, SwipeRefreshLayout.OnRefreshListener {

    private var moreModel: MoreContentPresenter? = null
    @JvmField
    var selectedIndex = -1
    private val pages = ArrayList<StaticPageModel>()
    /** The page list under the name LiveDataObserver's complaints-row update uses. */
    val listPages: ArrayList<StaticPageModel>
        get() = pages
    private val moreViewModel: FlagState by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get<FlagState>() }
    private val simpleName = MoreFragment::class.java.simpleName

    val itemDecoration: DividerItemDecoration by lazy {
        DividerItemDecoration(requireActivity(), resources.getDimensionPixelSize(R.dimen._15dp))
    }

    override val screenName: String
        get() = simpleName

    override val layoutId: Int
        get() = R.layout.frag_more

    override fun initTasks() {
        moreModel = MoreContentPresenter(this)
        rv_more_option!!.adapter = createAdapter(pages, R.layout.row_expandable_list_item)
        rv_more_option!!.addItemDecoration(itemDecoration)
        // Rows are rebound whenever the visibility flag changes, since binding reads it.
        moreViewModel.visible.observe(viewLifecycleOwner) {
            rv_more_option?.adapter?.notifyDataSetChanged()
        }
        fetchStaticContent()
        if (swipe_more != null) {
            swipe_more!!.setOnRefreshListener(this)
        }
        tv_version_name!!.text = getString(R.string.version_name, "4.2.2")
    }

    /**
     * The spinner is dismissed at once because the shimmer shows loading progress instead.
     */
    override fun onRefresh() {
        if (swipe_more != null) {
            swipe_more!!.isRefreshing = false
        }
        fetchStaticContent()
    }

    /**
     * Must run after pages is cleared and filled. Point system always goes to index 0 and offers
     * to index 1, ahead of fetched pages, while complaints is appended last. Calling it twice
     * would duplicate these rows.
     */
    private fun addStaticItems() {
        pages.add(0, StaticPageModel().apply { title = getString(R.string.more_option_point_system) })
        if (BooleanFlags.HAS_FEATURE_OFFERS) {
            pages.add(1, StaticPageModel().apply { title = getString(R.string.offers_title) })
        }
        if (viewModel.hasAuthToken() ) {
            pages.add(StaticPageModel().apply { title = getString(R.string.complaints_and_feedback) })
        }
    }

    fun createAdapter(moreMainList: ArrayList<StaticPageModel>, layoutId: Int): ListAdapter<StaticPageModel> {
        // The expandable row layout uses a different click target view than the plain row.
        return ListAdapter(layoutId, moreMainList, StaticPageListBinder(moreMainList, this), if (layoutId == R.layout.row_expandable_list_item) R.id.ll_main_expandable else R.id.ll_main, StaticPageClickHandler(this))
    }

    /**
     * Does nothing until initTasks has created moreModel. The shimmer stays visible until one of
     * the two callbacks below swaps it for the list.
     */
    private fun fetchStaticContent() {
        moreModel?.let {
            shimmer_more_list.visibility = View.VISIBLE
            rv_more_option.visibility = View.GONE
            val apiClient = it.apiClient
            val module: MoreModule = apiClient.services.getMoreModule()!!
            val staticContent = module.getStaticContent()
            staticContent.enqueue(ApiCallback(it, 39))
            // Registered under the same class simple name that getCacheKey returns.
            ApiClient.trackCall(MoreFragment::class.java.simpleName, staticContent)
        }
    }

    override fun showCss(resCss: ResCss) {
    }

    override fun showSiteContent(resSiteContent: ResSiteContent) {
    }

    /**
     * On an error response the list is still rebuilt, with only the built-in rows.
     */
    override fun onApiError(statusCode: Int, subCode: Int, message: String) {
        runCatching {
            showErrorMessage(message)
            pages.clear()
            addStaticItems()
            rv_more_option?.adapter?.notifyDataSetChanged()
            shimmer_more_list?.visibility = View.GONE
            rv_more_option?.visibility = View.VISIBLE
        }.onFailure { it.printStackTrace() }
    }

    /**
     * Sorting before groupBy matters: groupBy keeps keys in order of first appearance. For items
     * A(no category, priority 1), B("X", 2), C("X", 3), the result is [A, X{B, C}], and then point
     * system is inserted at 0.
     */
    override fun showStaticContent(staticContent: ResStaticContent) {
        runCatching {
            pages.clear()
            if ((staticContent.data?.size?:0) > 1) staticContent.data?.sortWith(PriorityComparator())
            val dt = staticContent.data?.groupBy { it.category }
            dt?.forEach {
                // Items without a category are listed flat. Each named category becomes one
                // expandable row holding its items as subPages.
                if (it.key == null) pages.addAll(it.value)
                else pages.add(StaticPageModel().apply {
                    title = it.key
                    subPages = it.value
                })
            }
            addStaticItems()
            rv_more_option?.adapter?.notifyDataSetChanged()
            shimmer_more_list.visibility = View.GONE
            rv_more_option.visibility = View.VISIBLE
        }.onFailure { it.printStackTrace() }
    }

    override fun showPointSystems(data: ArrayList<PointSystem>?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        activity?.let {
            // Only a result from request 1 carrying extra "66" switches the tab, and only when the
            // host is HomeAct.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra("66") && it is HomeAct) {
                it.selectHomeTab(data.getIntExtra("66", 0))
            }
        }
    }

    override fun showOfferList(resOfferList: ResOfferList) {

    }

    override fun showScoreCard(resScoreCard: ResScoreCard) {

    }


    /**
     * Ascending by priority. compareValues puts a null priority before any value.
     */
    class PriorityComparator : Comparator<StaticPageModel> {
        override fun compare(o1: StaticPageModel, o2: StaticPageModel) =
            compareValues(o1.priority, o2.priority)
    }

    override val cacheKey: String
        get() = simpleName

    companion object {
        const val INITIAL_INDEX = 0
    }
}
