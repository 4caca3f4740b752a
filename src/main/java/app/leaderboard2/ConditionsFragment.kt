/*
 * Shows a series' terms HTML in a web view, styled with CSS fetched through MoreContentPresenter.
 * initTasks reads the HTML from the host activity, configures the web view and then requests the
 * CSS. The page is loaded from showCss, or unstyled from onApiError when the request code is 501.
 * Views are looked up once into viewCache, which is cleared when the view is destroyed.
 */
package app.leaderboard2

import android.view.View
import android.webkit.WebSettings
import com.tornera.fantasy.api.model.enums.ResCss
import com.tornera.fantasy.api.model.home.response.ResScoreCard
import com.tornera.fantasy.api.model.more.response.CssType
import com.tornera.fantasy.api.model.more.response.ResOfferList
import com.tornera.fantasy.api.model.more.response.ResSiteContent
import com.tornera.fantasy.api.model.more.response.ResStaticContent
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem
import app.base2.BaseFragment2 as BaseFrag
import com.tornera.fantasy.helper.custom.CustomWebView
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct
import com.fantasy.sg11.R
import app.analytics.ScreenNames
import app.more2.MoreContentPresenter
import app.more.ConditionsView

class ConditionsFragment : BaseFrag(),ConditionsView {

    override fun getLayoutId(): Int = R.layout.frag_conditionds
    override fun getScreenName(): String? = currentScreenName

    val logTag: String = ConditionsFragment::class.java.simpleName
    var currentScreenName: String? = null
    /**
     * Stays null when the host has no series; otherwise empty if the series has no terms HTML.
     */
    private var termsHtml: String? = null
    private val viewCache = mutableMapOf<Int, View?>()

    override fun initTasks() {
        // The cast requires the host to be a LeaderboardDetailAct; any other host throws
        // ClassCastException.
        val series = (activity as LeaderboardDetailAct).series
        series?.let {
            termsHtml = it.termsConditionsHtml ?: ""
        }
        try {
            (getCachedView(R.id.webview) as CustomWebView?)!!.settings.let {
                it.javaScriptEnabled = true
                it.userAgentString = "Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0"
                it.domStorageEnabled = true
                it.loadWithOverviewMode = true
                it.setSupportZoom(true)
                it.cacheMode = WebSettings.LOAD_NO_CACHE
            }
            (getCachedView(R.id.webview) as CustomWebView?)?.setWebViewClient(WebPageClient(this))
        } catch (e: Exception) {
            postStepOnUi()
        }
        postStepOnUiCompat()
        serviceLazy.loadCss(this.javaClass, CssType.Condition.type)
    }

    /**
     * Created on first use in initTasks, with this fragment as the view that receives its results.
     */
    private val serviceLazy by lazy { MoreContentPresenter(this) }
    override fun onResume() {
        super.onResume()
        // Set on each resume, so getScreenName returns null until the first resume.
        currentScreenName = ScreenNames.findScreenName(ConditionsFragment::class.java)
    }

    override fun showStaticContent(resStaticContent: ResStaticContent) {}
    override fun showCss(resCss: ResCss) {
        postStepOnUi()
        // Missing CSS content becomes an empty string, and the terms still load without styling.
        loadHtml(resCss.data?.content ?: "")
    }

    override fun showOfferList(resOfferList: ResOfferList) {}
    override fun showSiteContent(resSiteContent: ResSiteContent) {}
    override fun onApiError(requestCode: Int, errorCode: Int, error: String?) {
        postStepOnUi()
        // Show the terms without styling
        if (requestCode == 501) {
            loadHtml("")
        }
    }

    override fun showScoreCard(response: ResScoreCard) {}
    override fun showPointSystems(pointSystems: ArrayList<PointSystem>) {}
    /**
     * For example, css "p{margin:0}" loads "<style> p{margin:0} </style> " followed by the terms
     * HTML, with no base URL.
     */
    fun loadHtml(css: String) {
        (getCachedView(R.id.webview) as CustomWebView).loadDataWithBaseURL(
            null,
            "<style> $css </style> $termsHtml",
            "text/html", "UTF-8", null
        )
    }

    override fun clearCache() {
        viewCache.clear()
    }

    override fun getCacheKey(): String = logTag

    /**
     * Only views that are found get cached, so an id that is missing is searched for again on the
     * next call.
     */
    fun getCachedView(id: Int): View? {
        if (!viewCache.containsKey(id)) {
            val view = view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view

            }
        }
        return viewCache[id]
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops cached views from pointing into a destroyed view hierarchy.
        clearCache()
    }
}
