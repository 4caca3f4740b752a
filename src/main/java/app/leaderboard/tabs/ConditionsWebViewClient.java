/*
 * Web view client that tells the owning conditions screen when a page has finished loading, then
 * logs the finished URL.
 */
package app.leaderboard.tabs;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornera.fantasy.main.dashboard.leaderboard.activity.ConditionsActivity;

import app.util.FormatUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionsWebViewClient extends WebViewClient {

    public final ConditionsActivity activity;

    public ConditionsWebViewClient(ConditionsActivity conditionsActivity) {
        this.activity = conditionsActivity;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The default handling runs first, and then the activity is notified through onPageLoaded.
        super.onPageFinished(view, url);
        this.activity.onPageLoaded();
        // The URL is appended straight after the text with no separator.
        FormatUtils.log("onPageFinished" + url);
    }
}
