/*
 * Shows web content in a WebView: either a page loaded from a URL in the arguments or a scorecard
 * fetched by the presenter and rendered as inline HTML. initTasks hides the toolbar, configures
 * the WebView and wires the back button. When the network checker reports a connection, it starts
 * loading; offline, it only shows an error. Scorecard results come back through the ConditionsView
 * callback showScoreCard, which passes the HTML to loadContent. The presenter and the network
 * checker are both created on first use through Kotlin Lazy properties.
 */
package app.matchdetails;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import app.base2.BaseFragment2;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.helper.custom.CustomWebView;
import app.more.ConditionsView;
import app.more2.MoreContentPresenter;
import network.NetworkChecker;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.LazyThreadSafetyMode;

public final class WebViewFragment extends BaseFragment2 implements ConditionsView {
    /**
     * View lookups cached by id, emptied in onDestroyView so views from a destroyed hierarchy are
     * not reused.
     */
    public final LinkedHashMap viewCache;
    public final String simpleName = WebViewFragment.class.getSimpleName();
    /**
     * Presenter that loads content and reports back to this fragment as its ConditionsView; it is
     * built on the first getValue.
     */
    public final Lazy tracker;
    /**
     * NetworkChecker resolved through Koin on first use; SYNCHRONIZED makes concurrent first reads
     * share one instance.
     */
    public final Lazy connectivityHelper;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public final String getScreenName() {
        return null;
    }

    public WebViewFragment() {
        super();
        this.viewCache = new LinkedHashMap<>();
        final class MoreContentFactory extends Lambda implements Function0 {
            public MoreContentFactory() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new MoreContentPresenter(WebViewFragment.this);
            }
        }

        // LazyKt.lazy without a mode is also synchronized, so the presenter is created at most
        // once.
        this.tracker = LazyKt.lazy(new MoreContentFactory());
        this.connectivityHelper = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ConnectivityLazy(this));
    }

    @Override
    public final String getCacheKey() {
        return this.simpleName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.act_webview;
    }

    @Override
    public final void initTasks() {
        Toolbar toolbar = (Toolbar) this.findCachedView(R.id.my_toolbar);
        // 8 is View.GONE, so the toolbar is hidden and takes no space.
        toolbar.setVisibility(8);

        try {
            // If setting up the WebView throws, the loader is hidden and the rest of initTasks
            // still runs.
            WebSettings settings = ((CustomWebView) this.findCachedView(R.id.webview)).getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
            settings.setDomStorageEnabled(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setCacheMode(2);
            WebView webView = (CustomWebView) this.findCachedView(R.id.webview);
            if (webView != null) {
                webView.setWebViewClient(new PageWebViewClient(this));
            }
        } catch (Exception e) {
            this.hideLoader();
        }

        AppCompatImageView backButton = (AppCompatImageView) this.findCachedView(R.id.iv_back);
        backButton.setOnClickListener(new ClickDispatcher(this, 4));
        NetworkChecker networkChecker = (NetworkChecker) this.connectivityHelper.getValue();
        if (networkChecker.isNetworkAvailable()) {
            this.postStepOnUiCompat();
            BaseBundle arguments = this.getArguments();
            if (arguments != null) {
                // A URL under "61" is loaded directly. A scorecard id under "84" is loaded through
                // the presenter, whose result arrives in showScoreCard. If both keys are present,
                // both loads start.
                String url = arguments.getString("61");
                if (url != null) {
                    this.loadContent(url, true);
                }

                String scorecardId;
                if ((scorecardId = arguments.getString("84")) != null) {
                    ((MoreContentPresenter) this.tracker.getValue()).loadScorecard(WebViewFragment.class, scorecardId);
                }
            }
        } else {
            // Offline, nothing is loaded and only the connection error is shown.
            String message = this.getString(R.string.error_internet_connection);
            this.showErrorMessage(message);
        }

    }

    // Loads the text as a URL, or as inline HTML when isUrl is false.
    public final void loadContent(String content, boolean isUrl) {
        // Empty content loads nothing and only hides the loader. Inline HTML is loaded as UTF-8
        // text/html with no base URL.
        if (content.length() > 0 && isUrl) {
            ((CustomWebView) this.findCachedView(R.id.webview)).loadUrl(content);
        } else if (content.length() > 0 && !isUrl) {
            ((CustomWebView) this.findCachedView(R.id.webview)).loadDataWithBaseURL((String) null, content, "text/html", "utf-8", (String) null);
        } else {
            this.hideLoader();
        }

    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Returns the cached view, otherwise finds it under the current root and caches it. A miss
     * returns null and is not cached, so the lookup is tried again on the next call.
     */
    public final View findCachedView(int id) {
        View view = (View) this.viewCache.get(id);
        View root;

        if (view == null && (root = this.getView()) != null && (view = root.findViewById(id)) != null) {
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public final void showCss(ResCss resCss) {
    }

    @Override
    public final void showOfferList(ResOfferList resOfferList) {
    }

    @Override
    public final void showPointSystems(ArrayList<PointSystem> pointSystems) {
    }

    @Override
    public final void showScoreCard(ResScoreCard response) {
        String data;
        // A scorecard with no data is ignored and the loader is left as it is; otherwise the data
        // is shown as inline HTML.
        if ((data = response.getData()) != null) {
            this.loadContent(data, false);
        }

    }

    @Override
    public final void showStaticContent(ResStaticContent resStaticContent) {
    }

    @Override
    public final void showSiteContent(ResSiteContent resSiteContent) {
    }

    @Override
    public final void onApiError(int status, int statusCode, String message) {
        // API errors hide the loader and show the message but keep the screen open.
        this.hideLoader();
        this.showErrorMessage(message);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }
    /** Hides the loading indicator (BaseFragment2.hideProgress2). */
    public final void hideLoader() {
        hideProgress2();
    }
}
