/*
 * Hides ScorecardAct's progress indicator and logs the URL once a page finishes loading; link taps
 * are not overridden, so they load inside the WebView, as WebViewClient does by default.
 */
package webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornera.fantasy.main.dashboard.more.ScorecardAct;

import kotlin.jvm.internal.Intrinsics;
import app.util.FormatUtils;

public final class ScorecardWebViewClient extends WebViewClient {
    public final ScorecardAct activity;

    public ScorecardWebViewClient(final ScorecardAct activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");

        super.onPageFinished(view, url);
        activity.hideProgress();
        FormatUtils.log("onPageFinished" + url);
    }
}
