package com.tornera.fantasy.main.dashboard.leaderboard.activity

import android.view.View
import app.base2.BaseActivity
import app.leaderboard.tabs.ConditionsWebViewClient
import com.fantasy.sg11.R
import com.tornera.fantasy.helper.custom.CustomWebView

/**
 * A series' terms and conditions on their own screen: the HTML handed over as "CONDITIONS_HTML"
 * in a web view, with the progress shown until the page has loaded.
 */
class ConditionsActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.act_conditions

    override fun getDefaultScreenTag(): String = "ConditionsActivity"

    override fun getSessionId(): String = "ConditionsActivity"

    override fun init() {
        findViewById<View>(R.id.iv_back).setOnClickListener { onBackPressed() }
        val webView = findViewById<CustomWebView>(R.id.webview)
        webView.webViewClient = ConditionsWebViewClient(this)
        showProgress()
        webView.loadDataWithBaseURL(null, intent.getStringExtra("CONDITIONS_HTML") ?: "", "text/html", "UTF-8", null)
    }

    /** The page is shown: the progress goes. */
    fun onPageLoaded() = hideProgress()
}
