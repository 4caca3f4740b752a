/*
 * Shows a paged, pull-to-refresh list of notifications, filtered by a category taken from the
 * fragment arguments, and acts as the view for a home presenter. initTasks wires the adapter to
 * the row binder and click handler, attaches pagination with a load-more handler, and starts the
 * first load. loadNotifications requests a page at an offset equal to the number of items held,
 * and showNotifications applies each result and switches between shimmer, list and empty-state
 * layouts. The notification list and the endReached and refreshing flags are the state shared
 * across these calls. Views found by id are cached until the view is destroyed.
 */
package notification;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base2.BaseFragment2;
import app.base2.ListAdapter;
import app.decoration.DividerItemDecoration;
import app.util.FormatUtils;
import app.home.HomePresenter;
import app.home2.HomeView;
import app.pagination.PaginationHelper;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.home.Notification;
import com.tornera.fantasy.api.model.home.promo_dialog.PromoData;
import com.tornera.fantasy.api.model.home.response.BannerEventRes;
import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.home.response.ResMatchList;
import com.tornera.fantasy.api.model.home.response.ResNotificationCount;
import com.tornera.fantasy.api.model.home.response.ResNotificationList;
import com.tornera.fantasy.api.model.home.response.ResStreamButtonVisibility;
import com.tornera.fantasy.api.model.home.response.ResUpcomingMatchList;
import com.tornera.fantasy.api.model.private_league.response.ResPrivateLeagueValidation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class NotificationFragment extends BaseFragment2 implements HomeView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * The simple class name, returned as the cache key.
     */
    public final String tag = NotificationFragment.class.getSimpleName();

    /**
     * Views found by id, keyed by resource id. They are valid only for the current view hierarchy,
     * so onDestroyView clears the map.
     */
    public final LinkedHashMap<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * The presenter is created on first use with this fragment as its view, so none exists before
     * the first load.
     */
    public final Lazy<HomePresenter> presenterLazy = LazyKt.lazy(() -> new HomePresenter(this));
    public final PaginationHelper paginationHelper = new PaginationHelper();

    /**
     * This is the list handed to the adapter in initTasks. showNotifications changes it and then
     * notifies the adapter.
     */
    public final ArrayList<Notification> notifications = new ArrayList<Notification>();
    public ListAdapter<Notification> adapter;

    /**
     * The category code from the arguments. Only A, T and U lead to a fetch.
     */
    public String category = "";
    /**
     * Set when a response carries no items. While it is true, loadNotifications does nothing until
     * onRefresh clears it.
     */
    public boolean endReached = false;
    /**
     * True from onRefresh until the next response arrives. It selects offset 0 and the full-screen
     * shimmer, and it makes showNotifications replace the list instead of appending to it.
     */
    public boolean refreshing = false;

    /**
     * Created lazily because requireContext needs the fragment to be attached. The first access
     * happens in initTasks.
     */
    public final Lazy<DividerItemDecoration> decorationLazy = LazyKt.lazy(() -> {
        Context context = requireContext();
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen._350sdp);
        return new DividerItemDecoration(context, dimensionPixelSize);
    });

    /**
     * Returns the cached view for an id, or else looks it up under the root view and caches it if
     * found. With no root view it returns null and caches nothing, so a later call can look again.
     */
    public final View findCachedView(int viewId) {
        View view = this.viewCache.get(viewId);
        if (view == null) {
            View parent = this.getView();
            if (parent != null) {
                view = parent.findViewById(viewId);
                if (view != null) {
                    this.viewCache.put(viewId, view);
                }
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final void onStatus(int status, int message, String errorMessage) {
        this.showErrorMessage(errorMessage);
        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_notification);
        if (shimmer != null) {
            shimmer.setVisibility(8);
        }

        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rv_notification);
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_notification_page;
    }

    @Override
    public final void initTasks() {
        // The no-data layout gets its notification-specific text and image once, before any load
        // can reveal it.
        TextView noDataMessage = (TextView) this.findCachedView(R.id.layout_no_data).findViewById(R.id.tv_no_data_message);
        noDataMessage.setText(this.getString(R.string.no_notification_found));
        AppCompatImageView noDataImage = (AppCompatImageView) this.findCachedView(R.id.layout_no_data).findViewById(R.id.iv_no_data);
        noDataImage.setImageResource(R.drawable.ic_no_data_notification);
        Bundle arguments = this.getArguments();
        // A missing argument bundle or missing key falls back to the empty category, which matches
        // no fetch branch in loadNotifications.
        String selectedCategory = arguments != null ? arguments.getString("category") : null;
        if (selectedCategory == null) {
            selectedCategory = "";
        }

        this.category = selectedCategory;
        // The adapter renders a row_notification layout for each item through the binder, and
        // sends clicks on each row's card view to the click handler.
        this.adapter = new ListAdapter<>(R.layout.row_notification, this.notifications, new NotificationBinder(this), R.id.card_view, new NotificationClickHandler(this));
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rv_notification);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(this.decorationLazy.getValue());
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }

        RecyclerView pagedView = (RecyclerView) this.findCachedView(R.id.rv_notification);
        LoadMoreHandler loadMoreHandler = new LoadMoreHandler(this);
        // The helper receives the list and a handler whose onLoadMore calls loadNotifications.
        paginationHelper.attach(pagedView, loadMoreHandler);
        this.loadNotifications();
    }

    public final void loadNotifications() {
        // Once endReached is set, neither scrolling nor a direct call fetches again until
        // onRefresh clears it.
        if (!this.endReached) {
            FormatUtils.hideKeyboard(this.requireActivity());
            // With items already shown and no refresh, only the footer spinner appears. A first
            // load or a refresh instead hides the empty state and the list behind the shimmer.
            if (this.notifications.size() > 0 && !this.refreshing) {
                ProgressBar progressLoadMore = (ProgressBar) this.findCachedView(R.id.progress_load_more);
                if (progressLoadMore != null) {
                    progressLoadMore.setVisibility(0);
                }
            } else {
                View noDataLayout = this.findCachedView(R.id.layout_no_data);
                noDataLayout.setVisibility(8);
                ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_notification);
                shimmer.setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rv_notification);
                recyclerView.setVisibility(8);
            }

            // A refresh reloads from the first item, otherwise the next page starts after the loaded items
            String selectedCategory = this.category;
            // The category picks the type filter: A sends an empty list, T sends TRANSACTIONAL and
            // U sends UPDATES. Any other value sends no request.
            switch (selectedCategory.hashCode()) {
                case 65:
                    if (selectedCategory.equals("A")) {
                        HomePresenter presenter = this.presenterLazy.getValue();
                        // For example, with 20 items loaded and no refresh the offset is 20, and
                        // after onRefresh it is 0.
                        int offset = this.refreshing ? 0 : this.notifications.size();
                        // The presenter itself is passed as the callback for this request.
                        presenter.getRepository().fetchNotifications(offset, CollectionsKt.emptyList(), presenter);
                    }
                    break;
                case 84:
                    if (selectedCategory.equals("T")) {
                        HomePresenter presenter = this.presenterLazy.getValue();
                        int offset = this.refreshing ? 0 : this.notifications.size();
                        presenter.getRepository().fetchNotifications(offset, CollectionsKt.listOf("TRANSACTIONAL"), presenter);
                    }
                    break;
                case 85:
                    if (selectedCategory.equals("U")) {
                        HomePresenter presenter = this.presenterLazy.getValue();
                        int offset = this.refreshing ? 0 : this.notifications.size();
                        presenter.getRepository().fetchNotifications(offset, CollectionsKt.listOf("UPDATES"), presenter);
                    }
                    break;
            }
        }
    }

    @Override
    public final void onRefresh() {
        // Clearing endReached lets a refresh fetch even after the last page was reached. Setting
        // refreshing makes the next load start at 0 and the next response replace the list.
        this.endReached = false;
        this.refreshing = true;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) this.findCachedView(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            // The swipe spinner is stopped at once, because loadNotifications shows the shimmer
            // during a refresh.
            swipeRefreshLayout.setRefreshing(false);
        }

        this.loadNotifications();
    }

    @Override
    public final void showNotifications(ResNotificationList response) {
        // An empty page means there is nothing more to load
        Collection<Notification> received = response.getNotifications();
        if (received == null || received.isEmpty()) {
            this.endReached = true;
        }

        // Old items stay on screen until the fresh page arrives. Then the pagination state and the
        // list are reset before appending, so refreshed items never follow stale ones.
        if (this.refreshing) {
            this.paginationHelper.reset();
            this.notifications.clear();
            this.refreshing = false;
        }

        Collection<Notification> newItems = response.getNotifications();
        // A null item collection adds nothing.
        this.notifications.addAll(newItems == null ? CollectionsKt.<Notification>emptyList() : newItems);
        // The data is updated even when the view is gone, so the list is current if a view is
        // created again. Only the UI work is skipped, since there is no view to update.
        if (this.getView() == null) {
            return;
        }
        RecyclerView.Adapter<?> recyclerAdapter = ((RecyclerView) this.findCachedView(R.id.rv_notification)).getAdapter();
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }

        ProgressBar progressLoadMore = (ProgressBar) this.findCachedView(R.id.progress_load_more);
        if (progressLoadMore != null) {
            progressLoadMore.setVisibility(8);
        }

        ShimmerFrameLayout shimmer = (ShimmerFrameLayout) this.findCachedView(R.id.shimmer_notification);
        shimmer.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.rv_notification);
        recyclerView.setVisibility(0);
        // If the list is empty after this response, the no-data layout replaces the list. For
        // example, a refresh that returns nothing clears the list and ends here.
        if (this.notifications.isEmpty()) {
            this.findCachedView(R.id.layout_no_data).setVisibility(0);
            ((RecyclerView) this.findCachedView(R.id.rv_notification)).setVisibility(8);
        } else {
            this.findCachedView(R.id.layout_no_data).setVisibility(8);
            ((RecyclerView) this.findCachedView(R.id.rv_notification)).setVisibility(0);
        }
    }

    /**
     * This and the following empty methods are home-screen callbacks from the shared view
     * interface that this screen does not use.
     */
    @Override
    public final void showBannerEvent(BannerEventRes bannerEventRes) {
    }

    @Override
    public final void showNotificationCount(ResNotificationCount response) {
    }

    @Override
    public final void showUpcomingMatches(ResUpcomingMatchList resMatchList) {
    }

    @Override
    public final void showBanners(ResBannerList resBannerList) {
    }

    @Override
    public final void showResult(BaseResponse response) {
    }

    @Override
    public final void showPrivateLeagueValidation(ResPrivateLeagueValidation response) {
    }

    @Override
    public final void showPromo(PromoData resInAppPromo) {
    }

    @Override
    public final void showLiveMatches(ResMatchList resOpinionMatchList) {
    }

    @Override
    public final void showStreamButton(ResStreamButtonVisibility response) {
    }

    @Override
    public final void showMatchList(ResMatchList resMatchList) {
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void hideProgress() {
    }

    @Override
    public final void onDestroyView() {
        // Cached views belong to the destroyed hierarchy, so they are dropped after the superclass
        // teardown. A new view refills the cache as lookups happen.
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() { this.viewCache.clear(); }

    @Override
    public final String getCacheKey() { return this.tag; }

    public static final void openComplaintListing(NotificationFragment obj, int i) {
        String stringExtra = i == 1 ? "I" : "R";
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setData(Uri.parse("app://com.sg11fantasy/complaintListing?status=" + stringExtra));
        obj.startActivity(intent);
    }

    /** Hides the Companion field inherited from BaseFragment2, so NotificationFragment.Companion names this one. */
    public static final Companion Companion = new Companion();

    /**
     * Holds the factory. newInstance stores the category under the same argument key that
     * initTasks reads.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * The category should be A, T or U, since that value decides the type filter sent with
         * each fetch.
         */
        public static NotificationFragment newInstance(String category) {
            NotificationFragment fragment = new NotificationFragment();
            Bundle bundle = new Bundle();
            bundle.putString("category", category);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
