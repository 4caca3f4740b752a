/*
 * Shows an HTML page in a WebView, taking its source from intent extras: inline HTML, a
 * site-content key fetched through MoreModule, or a URL. init configures the WebView and reads the
 * extras. Inline HTML or a URL requests the common CSS at once, while a site-content key first
 * waits for showSiteContent, which stores the HTML and then requests the CSS. showCss, or
 * onApiError with code 501, passes the CSS to showContent, which prefers webViewContent over
 * webViewURL, so both fields must be set before the CSS result arrives.
 */
package com.tornera.fantasy.main.dashboard.more;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseActivity;
import app.matchdetails.ClickDispatcher2;
import app.more2.MoreContentPresenter;
import app.more.ConditionsView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.Css;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.StaticPageModel;
import com.tornera.fantasy.api.model.more.response.CssType;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.api.service.MoreModule;
import com.tornera.fantasy.helper.custom.CustomWebView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.NetworkChecker;

import retrofit2.Call;

import webview.MoreWebViewClient;

public final class MoreWebViewAct extends BaseActivity implements ConditionsView {
   public static final int DEFAULT_STATE = 0;
   public String webViewTitle;
   /**
    * Set from the extra or from site content; when non-empty it takes precedence over webViewURL
    * in showContent.
    */
   public String webViewContent;
   public String webViewURL;
   /**
    * Created in init; requestCss reads it, so CSS cannot be requested before init has run.
    */
   public MoreContentPresenter moreModel;
   /**
    * Views found by findCachedViewById, keyed by resource id.
    */
   public final LinkedHashMap<Integer, View> viewCache;
   public final String sessionId;

   public MoreWebViewAct() {
      this.viewCache = new LinkedHashMap<>();
      this.sessionId = "MoreWebViewAct";
   }

   @Override
   public final void showCss(ResCss resCss) {
      this.hideProgress();
      // A missing data object or missing content becomes an empty string, so the page still
      // renders, only without styling.
      Css data = resCss.getData();
      String content;
      if (data != null) {
         content = data.getContent();
      } else {
         content = null;
      }

      this.showContent(content == null ? "" : content);
   }

   @Override
   public final void showSiteContent(ResSiteContent resSiteContent) {
      StaticPageModel data = resSiteContent.getData();
      // With no contents in the response, any HTML already held is kept and CSS is still
      // requested, so showContent may fall back to the URL or only hide progress.
      if (data != null) {
         String contents = data.getContents();
         if (contents != null) {
            this.webViewContent = contents;
         }
      }

      this.requestCss();
   }

   @Override
   public final void onApiError(int code, int requestCode, String message) {
      this.hideProgress();
      this.showErrorSnackbar(message);
      // Code 501 still shows the page, with no CSS; any other code only shows the message.
      if (code == 501) {
         this.showContent("");
      }
   }

   @Override
   public final void showStaticContent(ResStaticContent resStaticContent) {
   }

   @Override
   public final void init() {
      this.moreModel = new MoreContentPresenter(this);

      // An exception while configuring the WebView hides progress, but init still goes on to wire
      // the back button and read the extras.
      try {
         WebSettings settings = ((CustomWebView) this.findCachedViewById(R.id.webview)).getSettings();
         settings.setJavaScriptEnabled(true);
         settings.setUserAgentString("Mozilla/5.0 (X11; U; Linux i686; en-US; rv:1.9.0.4) Gecko/20100101 Firefox/4.0");
         settings.setDomStorageEnabled(true);
         settings.setLoadWithOverviewMode(true);
         settings.setSupportZoom(true);
         settings.setCacheMode(2);
         WebView webView = (CustomWebView) this.findCachedViewById(R.id.webview);
         if (webView != null) {
            webView.setWebViewClient(new MoreWebViewClient(this));
         }
      } catch (Exception e1) {
         this.hideProgress();
      }

      ((AppCompatImageView) this.findCachedViewById(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 5));
      // Without a network only an error snackbar is shown and no extra is read.
      if (this.getNetworkChecker().isNetworkAvailable()) {
         this.showProgress();
         Intent intent = this.getIntent();
         if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
               String title = extras.getString("27");
               if (title != null) {
                  this.webViewTitle = title;
                  TextView titleView = (AppCompatTextView) this.findCachedViewById(R.id.txt_title);
                  titleView.setText(this.webViewTitle);
                  this.navigate(MoreWebViewAct.class, "WebView_".concat(this.webViewTitle));
               }

               String content = extras.getString("28");
               if (content != null) {
                  this.webViewContent = content;
                  this.requestCss();
               }

               String siteContentKey = extras.getString("35");
               if (siteContentKey != null) {
                  MoreContentPresenter presenter = this.moreModel;
                  ApiClient apiClient = presenter.getApiClient();
                  MoreModule module = apiClient.getServices().getMoreModule();
                  Call siteContent = module.getSiteContent(siteContentKey);
                  // The response is handled by an ApiCallback for the presenter with request code
                  // 50, and trackCall registers the call under the name MoreWebViewAct.
                  siteContent.enqueue(new ApiCallback<>(presenter, 50));
                  ApiClient.trackCall("MoreWebViewAct", siteContent);
               }

               // Inline HTML and a URL each call requestCss, so when both extras are present CSS
               // is requested twice and showContent renders the HTML both times.
               String url = extras.getString("61");
               if (url != null) {
                  this.webViewURL = url;
                  this.requestCss();
               }
            }
         }
      } else {
         String error = this.getString(R.string.error_internet_connection);
         this.showErrorSnackbar(error);
      }
   }

   @Override
   public final void showOfferList(ResOfferList resOfferList) {
   }

   // Shows the HTML content with the loaded CSS, or falls back to the URL
   public final void showContent(String css) {
      String content = this.webViewContent;
      if (content != null && content.length() > 0) {
         WebView webView = (CustomWebView) this.findCachedViewById(R.id.webview);
         // Example: css "p{margin:0}" with content "<p>Hi</p>" loads as "<style> p{margin:0}
         // </style> <p>Hi</p>" with a null base URL.
         StringBuilder builder = new StringBuilder("<style> ").append(css).append(" </style> ");
         webView.loadDataWithBaseURL(null, builder.append(this.webViewContent).toString(), "text/html", "UTF-8", null);
         return;
      }

      String url = this.webViewURL;
      if (url != null && url.length() > 0) {
         WebView webView = (CustomWebView) this.findCachedViewById(R.id.webview);
         webView.loadUrl(this.webViewURL);
         return;
      }

      // Neither source is set, so only the progress indicator is removed.
      this.hideProgress();
   }

   @Override
   public final void showScoreCard(ResScoreCard response) {
   }

   @Override
   public final String getSessionId() {
      return this.sessionId;
   }

   @Override
   public final void showPointSystems(ArrayList<PointSystem> list) {
   }

   @Override
   public final String getDefaultScreenTag() {
      return null;
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.act_webview;
   }

   /**
    * Returns the cached view, or looks it up and caches it; an id with no view is not cached, so
    * it is searched for again on the next call.
    */
   public final View findCachedViewById(int id) {
      LinkedHashMap<Integer, View> map = this.viewCache;
      View view = map.get(id);
      if (view == null) {
         view = this.findViewById(id);
         if (view != null) {
            map.put(id, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   /**
    * Asks the presenter for the common CSS type; the page is drawn when that result reaches
    * showCss, or onApiError with 501.
    */
   public final void requestCss() {
      this.moreModel.loadCss(MoreWebViewAct.class, CssType.Common.getType());
   }
}
