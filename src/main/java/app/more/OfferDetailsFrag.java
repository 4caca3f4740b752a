/*
 * Screen for a single offer. initTasks reads an OfferModel from the fragment arguments, fills in
 * the title, image and short description, then renders the long details as HTML in a web view.
 * When details exist, a lazily built MoreContentPresenter fetches shared CSS, and showCss or a 501
 * error in onApiError calls loadHtml, which puts the CSS in a style block before the details.
 * OfferWebViewClient hides the progress once the page finishes. Views are looked up through a
 * per-id cache that is emptied when the view is destroyed.
 */
package app.more;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import kotlin.jvm.functions.Function0;
import app.image.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.matchdetails.ClickDispatcher2;
import app.more2.MoreContentPresenter;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.Css;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.OfferModel;
import com.tornera.fantasy.api.model.more.response.CssType;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.helper.custom.CustomWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OfferDetailsFrag extends BaseFragment2 implements ConditionsView {

    /**
     * Simple class name, returned as the cache key.
     */
    public final String className;

    /**
     * Set only in initTasks, from the "29" argument; getOfferModel throws if it is read before
     * that.
     */
    public OfferModel offerModel;

    public final String tag;

    /**
     * Maps a view id to its found view. Only non-null lookups are stored, so a missing view is
     * searched for again on the next call.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * The presenter is created on the first getValue, so none is built for offers without details.
     */
    public final Lazy cssHelper;

    public static final int REQUEST_CODE = 0;

    /**
     * Returns the cached view, or else searches the fragment's root view. Returns null when there
     * is no root view yet or the id is absent.
     */
    public final View findViewCached(int id) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(id));
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
            } else {
                view = null;
            }
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(id), view);
            }
        }
        return view;
    }

    @Override
    public final String getCacheKey() {
        return this.className;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_offer_description;
    }

    @Override
    public final String getScreenName() {
        return this.tag;
    }

    @Override
    public final void initTasks() {
        boolean detailsEmpty;
        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(new ClickDispatcher2(this, 10));
        postStepOnUiCompat();
        final WebSettings settings = ((CustomWebView) findViewCached(R.id.webview)).getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webview.settings");
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        // Value 2 is WebSettings.LOAD_NO_CACHE, so the page is not served from the web cache.
        settings.setCacheMode(2);
        ((CustomWebView) findViewCached(R.id.webview)).setWebViewClient(new OfferWebViewClient(this));
        Bundle arguments = getArguments();
        // Without arguments or the "29" entry, the screen keeps its layout defaults and no content
        // or CSS is requested.
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("29");
            if (serializable != null) {
                this.offerModel = (OfferModel) serializable;
                String title = getOfferModel().getTitle();
                ((AppCompatTextView) findViewCached(R.id.tv_offer_title)).setText(title);
                ((AppCompatTextView) findViewCached(R.id.txt_title)).setText(title);
                AppCompatImageView appCompatImageView = (AppCompatImageView) findViewCached(R.id.iv_offer);
                Intrinsics.checkNotNullExpressionValue(appCompatImageView, "iv_offer");
                ImageLoader.loadUrl(appCompatImageView, getOfferModel().getOfferImg1(), R.drawable.ic_placeholder, false, 10);
                String offerDetails = getOfferModel().getOfferDetails();
                // Null and empty details count as empty, so "" sets detailsEmpty to true. Text
                // made only of spaces still counts as present and goes on to the CSS load.
                if (offerDetails != null && offerDetails.length() != 0) {
                    detailsEmpty = false;
                } else {
                    detailsEmpty = true;
                }
                // With nothing to render, the web view is never loaded, so the progress is hidden
                // here rather than by OfferWebViewClient.
                if (detailsEmpty) {
                    postStepOnUi();
                    hideProgress2();
                } else {
                    // The offer details are rendered once the shared CSS has been loaded.
                    ((MoreContentPresenter) this.cssHelper.getValue()).loadCss(OfferDetailsFrag.class, CssType.Common.getType());
                }
                ((AppCompatTextView) findViewCached(R.id.tv_offer_description)).setText(getOfferModel().getShortDescription());
                ((AppCompatTextView) findViewCached(R.id.tv_offer_description)).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void showCss(ResCss resCss) {
        String content;
        Intrinsics.checkNotNullParameter(resCss, "resCss");
        postStepOnUi();
        Css data = resCss.getData();
        if (data != null) {
            content = data.getContent();
        } else {
            content = null;
        }
        loadHtml(content == null ? "" : content);
    }

    /**
     * Builds the page as "<style> css </style> " followed by the raw offer details, so css "p{}"
     * and details "<p>Hi</p>" give "<style> p{} </style> <p>Hi</p>". The page is loaded with a
     * null base URL as UTF-8 text/html, then the web view is made visible.
     */
    public final void loadHtml(String str) {
        final StringBuilder sb = new StringBuilder();
        sb.append("<style> ");
        sb.append(str);
        sb.append(" </style> ");
        final String obj = sb.append(getOfferModel().getOfferDetails()).toString();
        ((CustomWebView) findViewCached(R.id.webview)).loadDataWithBaseURL(null, obj, "text/html", "UTF-8", null);
        ((CustomWebView) findViewCached(R.id.webview)).setVisibility(View.VISIBLE);
    }

    /**
     * When offerModel was never set, the Kotlin call throws the uninitialized-property exception,
     * so the trailing throw is never reached.
     */
    public final OfferModel getOfferModel() {
        OfferModel offerModel = this.offerModel;
        if (offerModel != null) {
            return offerModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("offerModel");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping cached views here keeps the cache from handing out views of a destroyed layout
        // once the view is recreated.
        clearCache();
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    public OfferDetailsFrag() {
        super();
        final String screenName = ScreenNames.findScreenName(OfferDetailsFrag.class);
        this.tag = screenName;
        final String simpleName = OfferDetailsFrag.class.getSimpleName();
        this.className = simpleName;
        this.cssHelper = LazyKt.lazy(new CssHelperFactory());
    }

    /**
     * Only error code 501 still renders the details, without CSS; other errors render nothing
     * here.
     */
    @Override
    public final void onApiError(int i3, int i32, String str) {
        postStepOnUi();
        if (i3 == 501) {
            loadHtml("");
        }
    }

    @Override
    public final void showOfferList(ResOfferList resOfferList) {
        Intrinsics.checkNotNullParameter(resOfferList, "resOfferList");
    }

    @Override
    public final void showPointSystems(ArrayList<PointSystem> arrayList) {
    }

    @Override
    public final void showScoreCard(ResScoreCard resScoreCard) {
        Intrinsics.checkNotNullParameter(resScoreCard, "response");
    }

    @Override
    public final void showSiteContent(ResSiteContent resSiteContent) {
        Intrinsics.checkNotNullParameter(resSiteContent, "resSiteContent");
    }

    @Override
    public final void showStaticContent(ResStaticContent resStaticContent) {
        Intrinsics.checkNotNullParameter(resStaticContent, "resStaticContent");
    }

    /**
     * Factory for the lazy cssHelper, binding the presenter to this fragment as its view.
     */
    final class CssHelperFactory extends Lambda implements Function0 {

        public CssHelperFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            return new MoreContentPresenter(OfferDetailsFrag.this);
        }
    }
}
