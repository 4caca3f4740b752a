/*
 * Web view client for the offer details page. Once a page finishes loading, it hides the
 * fragment's progress, runs its UI step and logs the finished URL.
 */
package app.more;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.FormatUtils;
import kotlin.jvm.internal.Intrinsics;

public final class OfferWebViewClient extends WebViewClient {

    public final OfferDetailsFrag fragment;

    public OfferWebViewClient(OfferDetailsFrag offerDetailsFrag) {
        this.fragment = offerDetailsFrag;
    }

    @Override
    public final void onPageFinished(WebView webView, String str) {
        Intrinsics.checkNotNullParameter(webView, "view");
        // These null checks fail fast if a null view or URL is passed in.
        Intrinsics.checkNotNullParameter(str, "url");
        super.onPageFinished(webView, str);
        OfferDetailsFrag offerDetailsFrag = this.fragment;
        offerDetailsFrag.hideProgress2();
        offerDetailsFrag.postStepOnUi();
        FormatUtils.log("onPageFinished".concat(str));
    }
}
