/*
 * Shows a pull-to-refresh list of offers fetched from the server, with a shimmer placeholder while
 * loading and an empty-state panel when the result has no offers. initTasks wires the views and
 * creates the presenter, then loadOffers enqueues the request with the presenter as its callback
 * target; the fragment, passed in as the presenter's view, is updated through showOfferList or
 * onApiError. The offers list is shared with the RecyclerView adapter and refilled in place, and
 * view lookups go through a cache that lasts only as long as the current view and is emptied in
 * onDestroyView.
 */
package app.more;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.OfferModel;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.api.service.MoreModule;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import app.analytics.ScreenNames;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseFragment2;
import app.base2.ListAdapter;
import app.image.ImageLoader;
import app.more2.MoreContentPresenter;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;

public final class OffersFragment extends BaseFragment2 implements ConditionsView, SwipeRefreshLayout.OnRefreshListener {

    public static final int INITIAL_VALUE = 0;

    /**
     * Returned by getScreenName for analytics; screenName below is used as the cache key instead.
     */
    public final String tag = ScreenNames.findScreenName(OffersFragment.class);
    public final String screenName = OffersFragment.class.getSimpleName();
    /**
     * Views keyed by resource id; they are valid only for the current view hierarchy, which is why
     * onDestroyView clears this map.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Backing list handed to the adapter in initTasks; the field is final and is only cleared and
     * refilled, so the adapter always sees the current contents.
     */
    public final ArrayList<OfferModel> offers = new ArrayList<>();

    public MoreContentPresenter moreModel;

    @Override
    public String getScreenName() {
        return tag;
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_offer_list;
    }

    /**
     * This screen uses only the offer list, so this and the later empty ConditionsView overrides
     * do nothing.
     */
    @Override
    public void showCss(@NonNull ResCss resCss) {

    }

    @Override
    public void initTasks() {
        ((AppCompatTextView) findViewCached(R.id.txt_title)).setText(getString(R.string.offers_title));
        // The no-data panel's image and message are set once here; loadOffers and showOfferList
        // later only toggle its visibility.
        findViewCached(R.id.frg_no_data).findViewById(R.id.iv_no_data).setVisibility(View.VISIBLE);
        ImageLoader.loadImage((AppCompatImageView) findViewCached(R.id.frg_no_data).findViewById(R.id.iv_no_data), R.drawable.ic_no_data_view_apply_coupon);
        ((TextView) findViewCached(R.id.frg_no_data).findViewById(R.id.tv_no_data_message)).setText(getString(R.string.no_offers_found));

        // Must be created before loadOffers runs below, because loadOffers reads moreModel to
        // reach the ApiClient.
        moreModel = new MoreContentPresenter(this);

        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(new ClickActionListener(this, 13));
        // Each OfferModel is bound into row_offers_list by OfferItemBinder, and clicks on cv_main
        // go to OfferClickAction with this fragment.
        ListAdapter adapter = new ListAdapter<OfferModel>(R.layout.row_offers_list, offers, OfferItemBinder.INSTANCE, R.id.cv_main, new OfferClickAction(this));
        ((RecyclerView) findViewCached(R.id.rv_offer_list)).setAdapter(adapter);
        loadOffers();
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.swipe_offer);
        // Without the refresh layout, pull-to-refresh is simply not wired and the first load still
        // happens.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.swipe_offer);
        if (swipeRefreshLayout != null) {
            // The spinner is stopped at once because loadOffers shows the shimmer as the loading
            // indicator instead.
            swipeRefreshLayout.setRefreshing(false);
        }
        loadOffers();
    }

    public void loadOffers() {
        // Loading state: only the shimmer is visible until showOfferList or onApiError replaces
        // it.
        findViewCached(R.id.shimmer_offer_list).setVisibility(View.VISIBLE);
        findViewCached(R.id.rv_offer_list).setVisibility(View.GONE);
        findViewCached(R.id.frg_no_data).setVisibility(View.GONE);

        MoreContentPresenter presenter = moreModel;
        ApiClient apiClient = presenter.getApiClient();
        MoreModule module = apiClient.getServices().getMoreModule();
        Call offerList = module.getOfferList();
        // The response is delivered to the presenter through an ApiCallback tagged with request
        // code 40.
        offerList.enqueue(new ApiCallback<>(presenter, 40));
        ApiClient.trackCall(OffersFragment.class.getSimpleName(), offerList);
    }

    @Override
    public void showSiteContent(@NonNull ResSiteContent resSiteContent) {

    }

    @Override
    public void onApiError(int code, int apiName, String message) {
        // After an error the list is shown again with whatever offers it held before, and the
        // no-data panel stays hidden.
        showErrorMessage(message);
        View shimmerView = findViewCached(R.id.shimmer_offer_list);
        if (shimmerView != null) {
            shimmerView.setVisibility(View.GONE);
        }
        View recyclerView = findViewCached(R.id.rv_offer_list);
        if (recyclerView != null) {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showStaticContent(@NonNull ResStaticContent resStaticContent) {

    }

    @Override
    public void showOfferList(@NonNull ResOfferList resOfferList) {
        ArrayList<OfferModel> offerList = resOfferList.getOffers();

        // A null offers field keeps the current items, while an empty list clears them.
        if (offerList != null) {
            offers.clear();
            offers.addAll(offerList);
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_offer_list);
        if (recyclerView != null) {
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
        findViewCached(R.id.shimmer_offer_list).setVisibility(View.GONE);
        findViewCached(R.id.rv_offer_list).setVisibility(View.VISIBLE);
        View noDataView = findViewCached(R.id.frg_no_data);
        if (noDataView != null) {
            // Example: a response with zero offers shows this panel and the check below hides the
            // list; with three offers the panel is hidden and the list stays visible.
            noDataView.setVisibility(offers.isEmpty() ? View.VISIBLE : View.GONE);
        }

        // This overrides the VISIBLE set a few lines above whenever the list is empty.
        RecyclerView recyclerViewOffers = (RecyclerView) findViewCached(R.id.rv_offer_list);
        if (recyclerViewOffers != null) {
            recyclerViewOffers.setVisibility(offers.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void showScoreCard(@NonNull ResScoreCard response) {

    }

    @Override
    public void showPointSystems(ArrayList<PointSystem> pointSystems) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy and must not be returned if the view
        // is created again.
        clearCache();
    }

    @Override
    public void clearCache() {
        viewCache.clear();
    }

    @Override
    public String getCacheKey() {
        return screenName;
    }

    // Finds a view in the fragment's root and caches it until the view is destroyed.
    public View findViewCached(int id) {
        View view = viewCache.get(id);

        // Misses are not cached, so a lookup before the view exists, or for an id not in the
        // layout, returns null and is retried on the next call.
        if (view == null) {
            View fragmentRoot = getView();
            if (fragmentRoot != null) {
                view = fragmentRoot.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                }
            }
        }
        return view;
    }

}
