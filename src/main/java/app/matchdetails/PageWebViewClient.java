package app.matchdetails;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** WebViewFragment's client: hides the fragment's loader once the page has loaded. */
public final class PageWebViewClient extends WebViewClient {
    public final WebViewFragment fragment;

    public PageWebViewClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.hideLoader();
    }
}
