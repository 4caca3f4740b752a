/*
 * A WebViewClient that, each time a page finishes loading, hides the ConditionsFragment's progress
 * indicator and logs the URL.
 */
package app.leaderboard2;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

import app.util.FormatUtils;

public final class WebPageClient extends WebViewClient {
    public final ConditionsFragment fragment;

    public WebPageClient(ConditionsFragment conditionsFragment) {
        this.fragment = conditionsFragment;
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The default handling runs first, and the progress indicator is hidden only after it.
        super.onPageFinished(webView, url);
        this.fragment.hideProgress2();
        // concat adds no separator, so the log line reads "onPageFinished" followed directly by
        // the URL.
        FormatUtils.log("onPageFinished".concat(url));
    }
}
