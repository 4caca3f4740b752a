/*
 * WebView client for MoreWebViewAct that hides the activity's progress indicator and logs the URL
 * once a page finishes loading, and sends link taps out as ACTION_VIEW intents instead of loading
 * them in place.
 */
package webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tornera.fantasy.main.dashboard.more.MoreWebViewAct;

import kotlin.jvm.internal.Intrinsics;
import app.util.FormatUtils;

public final class MoreWebViewClient extends WebViewClient {
  public final MoreWebViewAct activity;

  public MoreWebViewClient(final MoreWebViewAct activity) {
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

  @Override
  public boolean shouldOverrideUrlLoading(final WebView view, final WebResourceRequest request) {
      String policyUrl = null;
      if (request != null && request.getUrl() != null) {
          policyUrl = request.getUrl().toString();
      }

      if (policyUrl != null) {
          // Failures, such as no app handling the URI, are swallowed and leave the tap with no
          // effect.
          try {
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(request.getUrl().toString()));
              activity.startActivity(intent);
          } catch (final Exception ignored) {
          }
      }

      // Returning true stops the WebView from loading the link itself, even when the request has
      // no URL.
      return true;
  }
}
