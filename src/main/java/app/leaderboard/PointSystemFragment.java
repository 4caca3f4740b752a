/*
 * Shows one format's scoring rules as a list with sticky section headers, loaded from the points
 * service. initTasks reads the format from argument "30" and wires the list adapter, header
 * decoration and empty-state observer. It then puts the screen into its loading state (shimmer on,
 * list and no-data view off) and enqueues the request. showPointSystems replaces the shared
 * pointSystems list and switches back to the list, while onApiError shows the message and ends the
 * loading state. The remaining ConditionsView callbacks only reject null arguments.
 */
package app.leaderboard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.enums.ResCss;
import com.tornera.fantasy.api.model.home.response.ResScoreCard;
import com.tornera.fantasy.api.model.more.response.ResOfferList;
import com.tornera.fantasy.api.model.more.response.ResSiteContent;
import com.tornera.fantasy.api.model.more.response.ResStaticContent;
import com.tornera.fantasy.api.model.pointsdata.pointssystem.PointSystem;
import com.tornera.fantasy.api.service.PointsModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Retrofit;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ServiceProvider;
import app.base2.BaseFragment2;
import app.base2.ListAdapter;
import app.more2.MoreContentPresenter;
import app.more.ConditionsView;
import app.sticky.headers.StickyHeaderDecoration;
import kotlin.jvm.internal.Intrinsics;

public final class PointSystemFragment extends BaseFragment2 implements ConditionsView {

    public final String tag = PointSystemFragment.class.getSimpleName();
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Backing list shared by the row adapter and PointSystemHeaderAdapter, which reads
     * neighbouring entries by position. Its contents are replaced in showPointSystems, which then
     * notifies the adapter.
     */
    public final ArrayList<PointSystem> pointSystems = new ArrayList<>();

    /**
     * Format string sent to the points service; it stays empty when no argument was supplied.
     */
    public String format = "";
    public MoreContentPresenter moreModel;

    /**
     * Must run once the view exists, because findCachedView returns null before that and the first
     * chained lookup would throw.
     */
    @Override
    public final void initTasks() {
        ((TextView) findCachedView(R.id.frg_no_data).findViewById(R.id.tv_no_data_message)).setText(getString(R.string.no_data_found));
        ((AppCompatImageView) findCachedView(R.id.frg_no_data).findViewById(R.id.iv_no_data)).setImageResource(R.drawable.ic_no_data_point_system);
        // getArguments() is null when no bundle was set. In that case, or when key "30" is absent,
        // the format stays empty.
        Bundle bundle = getArguments();
        String formatArg = "";
        if (bundle != null) {
            formatArg = bundle.getString("30", "");
        }

        if (formatArg != null) {
            format = formatArg;
        }

        // A new presenter is created on each initTasks call, with this fragment as its view.
        moreModel = new MoreContentPresenter(this);

        // Each row is bound by PointSystemItemBinder from the pointSystems entry at that row's
        // position.
        ListAdapter adapter = new ListAdapter<>(R.layout.row_point_system, pointSystems, PointSystemItemBinder.INSTANCE);

        ((RecyclerView) findCachedView(R.id.rv_point_system)).setAdapter(adapter);

        // Header placement is computed from pointSystems per position, so headers follow whatever
        // the list holds when it is drawn.
        StickyHeaderDecoration headerDecoration = new StickyHeaderDecoration(new PointSystemHeaderAdapter(this));

        ((RecyclerView) findCachedView(R.id.rv_point_system)).addItemDecoration(headerDecoration);

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_point_system);
        RecyclerView.Adapter adapter2 = recyclerView.getAdapter();

        // The observer attaches only if an adapter is set. After a full data change that leaves
        // the list empty, it shows the no-data view.
        if (adapter2 != null) {
            adapter2.registerAdapterDataObserver(new EmptyStateObserver(this));
        }

        // Loading state: the shimmer is visible and both the list and the no-data view are hidden
        // until a response or an error changes them. Each null check throws if its view is
        // missing.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmer_point_system);
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmer_point_system");
        shimmerFrameLayout.setVisibility(View.VISIBLE);

        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_point_system);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_point_system");
        recyclerView2.setVisibility(View.GONE);

        View frgNoData = findCachedView(R.id.frg_no_data);
        Intrinsics.checkNotNullExpressionValue(frgNoData, "frg_no_data");
        frgNoData.setVisibility(View.GONE);

        MoreContentPresenter loadPointSystemPresenter = moreModel;

        String format = this.format;

        Intrinsics.checkNotNullParameter(format, "format");

        // The callback is built with this presenter and the code 77.
        ApiClient apiClient = loadPointSystemPresenter.getApiClient();
        ServiceProvider serviceProvider = apiClient.getServices();
        // The points service is created lazily on first use
        if (serviceProvider.pointsModule == null) {
            Retrofit retrofit = serviceProvider.retrofitClient.buildRetrofit();
            // The new module is stored on the ServiceProvider, so later requests through it skip
            // building Retrofit again.
            serviceProvider.pointsModule = retrofit.create(PointsModule.class);
        }
        PointsModule pointsModule = serviceProvider.pointsModule;
        Call pointSystemCall = pointsModule.getPointsSystem(format);
        pointSystemCall.enqueue(new ApiCallback<>(loadPointSystemPresenter, 77));
        // The enqueued call is also registered with ApiClient under this class's simple name.
        ApiClient.trackCall(PointSystemFragment.class.getSimpleName(), pointSystemCall);
    }


    @Override
    public final void showPointSystems(ArrayList<PointSystem> list) {
        // The data is replaced before the view check, so it is kept even when the view is gone; in
        // that case nothing is notified and the visibility changes are skipped.
        pointSystems.clear();
        pointSystems.addAll(list);

        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.rv_point_system);
        if (recyclerView == null) {
            return;
        }
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null) {
            // This full notify triggers EmptyStateObserver, so an empty list ends up showing the
            // no-data view.
            adapter.notifyDataSetChanged();
        }

        // Leave the loading state: the shimmer is hidden and the list is shown.
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findCachedView(R.id.shimmer_point_system);
        Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmer_point_system");
        shimmerFrameLayout.setVisibility(View.GONE);

        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.rv_point_system);
        Intrinsics.checkNotNullExpressionValue(recyclerView2, "rv_point_system");
        recyclerView2.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onApiError(int requestId, int responseCode, String errorMessage) {
        // Each view is null-checked here, so an error that arrives after the view is destroyed
        // only reaches showErrorMessage.
        showErrorMessage(errorMessage);
        View shimmer = findCachedView(R.id.shimmer_point_system);
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
        // The list becomes visible again, and the no-data view keeps whatever state it had.
        View pointSystemList = findCachedView(R.id.rv_point_system);
        if (pointSystemList != null) {
            pointSystemList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * These content callbacks do nothing on this screen apart from throwing on a null argument.
     */
    @Override
    public final void showOfferList(ResOfferList resOfferList) {
        Intrinsics.checkNotNullParameter(resOfferList, "resOfferList");
    }

    @Override
    public final void showSiteContent(ResSiteContent resSiteContent) {
        Intrinsics.checkNotNullParameter(resSiteContent, "resSiteContent");
    }

    @Override
    public final void showStaticContent(ResStaticContent resStaticContent) {
        Intrinsics.checkNotNullParameter(resStaticContent, "resStaticContent");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frg_point_system;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    /**
     * Like the other unused callbacks, this only checks its argument for null.
     */
    @Override
    public final void showScoreCard(ResScoreCard resScoreCard) {
        Intrinsics.checkNotNullParameter(resScoreCard, "response");
    }

    @Override
    public final void showCss(ResCss resCss) {
        Intrinsics.checkNotNullParameter(resCss, "resCss");
    }

    /**
     * Works like DepositFragment2's lookup: a hit returns the stored view, and a miss searches
     * getView() and stores the result only if it is not null. Null is returned when there is no
     * view yet.
     */
    public final View findCachedView(int id) {
        LinkedHashMap linkedHashMap = viewCache;
        View findViewById = (View) linkedHashMap.get(id);
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                findViewById = null;
            } else {
                findViewById = view.findViewById(id);
                if (findViewById != null) {
                    linkedHashMap.put(id, findViewById);
                }
            }
        }

        return findViewById;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache here stops lookups after view recreation from returning views of the
        // destroyed hierarchy.
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return tag;
    }
}
