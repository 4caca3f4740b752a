package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornera.fantasy.main.dashboard.more.ScorecardAct;

import ni.j_2;
import util.FormatUtils;

/**
 * Only onPageFinished is overridden, so links load inside the WebView, unlike MoreWebViewClient.
 */
public final class ScorecardWebViewClient extends WebViewClient {
    public final ScorecardAct activity;

    public ScorecardWebViewClient(final ScorecardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        j_2.f(view, "view");
        j_2.f(url, "url");

        super.onPageFinished(view, url);
        activity.c0();
        FormatUtils.log("onPageFinished" + url);
    }
}
