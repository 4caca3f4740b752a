/*
 * Loads a match scorecard as HTML into a WebView. When a network is available, init configures the
 * WebView, shows progress and asks the presenter to load the scorecard for the match key in the
 * intent extras. The HTML comes back through showScoreCard. Of the ConditionsView callbacks, only
 * showScoreCard acts; the others, onApiError included, have empty bodies.
 */
package com.tornera.fantasy.main.dashboard.more;

import android.content.Intent;
import android.os.BaseBundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base2.BaseActivity;
import app.more2.MoreContentPresenter;
import app.more.ConditionsView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.helper.custom.CustomWebView;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.NetworkChecker;

import webview.ScorecardWebViewClient;

public final class ScorecardAct extends BaseActivity implements ConditionsView {
   public static final int DEFAULT_STATE = 0;
   public final LinkedHashMap<Integer, View> viewCache;
   public final String sessionId;
   /**
    * Created lazily by getMoreModel; read it through that method rather than the field.
    */
   private MoreContentPresenter moreModel;

   public ScorecardAct() {
      this.viewCache = new LinkedHashMap<>();
      this.sessionId = "ScorecardAct";
   }

   // Creates the presenter on first use
   private MoreContentPresenter getMoreModel() {
      if (this.moreModel == null) {
         this.moreModel = new MoreContentPresenter(this);
      }

      return this.moreModel;
   }

   @Override
   public final void showCss(ResCss resCss) {
   }

   @Override
   public final void showSiteContent(ResSiteContent resSiteContent) {
   }

   @Override
   public final void showStaticContent(ResStaticContent resStaticContent) {
   }

   @Override
   public final void init() {
      ((AppCompatTextView) this.findCachedViewById(R.id.txt_title)).setText(this.getString(R.string.scorecard));

      // If WebView setup throws, progress is hidden and init still goes on to the back button and
      // the scorecard request.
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
            webView.setWebViewClient(new ScorecardWebViewClient(this));
         }
      } catch (Exception e1) {
         this.hideProgress();
      }

      ((AppCompatImageView) this.findCachedViewById(R.id.iv_back)).setOnClickListener(new ClickActionListener(this, 9));
      // Without a network only an error snackbar appears and no scorecard is requested.
      if (getNetworkChecker().isNetworkAvailable()) {
         this.showProgress();
         Intent intent = this.getIntent();
         if (intent != null) {
            BaseBundle extras = intent.getExtras();
            if (extras != null) {
               // getString with a default returns "" when the key is missing or maps to null, so
               // the null check always passes and an empty key is still sent.
               String matchKey = extras.getString("84", "");
               if (matchKey != null) {
                  this.getMoreModel().loadScorecard(ScorecardAct.class, matchKey);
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

   @Override
   public final void showScoreCard(ResScoreCard response) {
      // Null data leaves the screen unchanged, an empty string hides progress, and any other
      // string loads as HTML with a null base URL.
      String data = response.getData();
      if (data != null) {
         if (data.length() > 0) {
            ((CustomWebView) this.findCachedViewById(R.id.webview))
                  .loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
         } else {
            this.hideProgress();
         }
      }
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
   public final void onApiError(int code, int requestCode, String message) {
   }

   @Override
   public final int getLayoutResId() {
      return R.layout.activity_scorecard;
   }

   /**
    * Caches found views by id; ids with no view are not cached and are looked up again on each
    * call.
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
}
