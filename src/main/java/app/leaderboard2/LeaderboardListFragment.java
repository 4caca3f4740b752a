/*
 * Screen that lists current and recently completed leaderboard series in two RecyclerViews, with
 * pull-to-refresh and a shimmer placeholder while data loads. initTasks registers observers on
 * LeaderboardUseCase LiveData, starts a load and then attaches two adapters backed by the
 * fragment's own lists. The observers refill those lists in place and notify the adapters.
 * onRefresh starts the same load again. View lookups go through a cache that lives as long as the
 * view hierarchy and is emptied in onDestroyView.
 */
package app.leaderboard2;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import adapters.SeriesAdapter;
import app.base2.BaseFragment2;
import app.base2.SingleEventLiveData;
import app.callbacks2.LiveDataObserver;
import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;
import belvitra.LeaderboardUseCase;
import belvitra.ViewModelListContinuation;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardListFragment extends BaseFragment2 implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The class's simple name, returned as this screen's cache key.
     */
    public final String screenTag = LeaderboardListFragment.class.getSimpleName();
    /**
     * Built on the first getUseCase call. SYNCHRONIZED mode makes concurrent first calls share a
     * single instance.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelSupplier(this));
    /**
     * Passed by reference to the current-series adapter, so the list must be changed in place and
     * never replaced. completedSeries is handed to the completed adapter in the same way.
     */
    public final ArrayList<LeaderboardSeries> currentSeries = new ArrayList<>();
    public final ArrayList<LeaderboardSeries> completedSeries = new ArrayList<>();

    /**
     * Maps view ids to views found in the current hierarchy. It must be emptied when that
     * hierarchy is destroyed.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    public final LoadingObserver shimmerObserver;
    public final LeaderboardObserver currentSeriesObserver;

    public final LiveDataObserver completedSeriesObserver;
    public final LoadingObserver refreshObserver;

    public final LeaderboardObserver errorObserver;

    /**
     * The int picks each observer's branch. shimmerObserver (0) toggles the shimmer and
     * refreshObserver (1) toggles swipe enabling. currentSeriesObserver (0) refills the current
     * list, and errorObserver (1) shows an error and hides the shimmer.
     */
    public LeaderboardListFragment() {
        this.shimmerObserver = new LoadingObserver(this, 0);
        this.currentSeriesObserver = new LeaderboardObserver(this, 0);
        this.completedSeriesObserver = new LiveDataObserver(this, 3);
        this.refreshObserver = new LoadingObserver(this, 1);
        this.errorObserver = new LeaderboardObserver(this, 1);
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_leaderboard_list;
    }

    @Override
    public final void initTasks() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout);
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
        // These three are bound to the view's lifecycle, so they stop when the view is destroyed.
        getUseCase().isLoading.observe(getViewLifecycleOwner(), this.refreshObserver);
        getUseCase().showShimmer.observe(getViewLifecycleOwner(), this.shimmerObserver);
        SingleEventLiveData errorEvent = getUseCase().errorEvent;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        errorEvent.observe(viewLifecycleOwner, this.errorObserver);
        // The series data is observed with the fragment itself as owner, unlike the three above,
        // so these observers stay registered for the fragment's life rather than its view's.
        getUseCase().currentSeriesData.observe(this, this.currentSeriesObserver);
        getUseCase().completedSeriesData.observe(this, this.completedSeriesObserver);
        LeaderboardUseCase viewModel = getUseCase();
        // The shimmer is switched on before the load starts so the placeholder appears at once.
        // setValue must run on the main thread, and initTasks does.
        viewModel.showShimmer.setValue(Boolean.TRUE);
        // The load runs in the view model's scope, so it keeps going even if the view is torn down
        // first.
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelListContinuation(viewModel, null), 3);
        RecyclerView recyclerView = (RecyclerView) findCachedViewById(R.id.rv_current_leaderboard);
        // Each list is optional in the layout; when its RecyclerView is absent, no adapter is set
        // and the load above still runs.
        if (recyclerView != null) {
            Context requireContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            ArrayList<LeaderboardSeries> seriesList = this.currentSeries;
            SeriesClickHandler seriesClickHandler = new SeriesClickHandler(this);
            recyclerView.setAdapter(new SeriesAdapter(requireContext, seriesList, seriesClickHandler));
        }
        RecyclerView completedRecyclerView = (RecyclerView) findCachedViewById(R.id.rv_recently_completed_leaderboard);
        if (completedRecyclerView != null) {
            Context completedContext = requireContext();
            Intrinsics.checkNotNullExpressionValue(completedContext, "requireContext()");
            ArrayList<LeaderboardSeries> completedList = this.completedSeries;
            CompletedSeriesClickHandler completedSeriesClickHandler = new CompletedSeriesClickHandler(this);
            completedRecyclerView.setAdapter(new SeriesAdapter(completedContext, completedList, completedSeriesClickHandler));
        }
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return this.screenTag;
    }

    /**
     * Returns the cached view when there is one, otherwise finds it under the root view and caches
     * it. It returns null before the view exists or when the id is absent, and misses are not
     * cached, so a later call tries again.
     */
    public final View findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        if (view != null) {
            return view;
        }
        View rootView = getView();
        if (rootView == null) {
            return null;
        }
        View foundView = rootView.findViewById(id);
        if (foundView == null) {
            return null;
        }
        cache.put(Integer.valueOf(id), foundView);
        return foundView;
    }

    /**
     * The screen's heading. The home screen's tab listener taps it when the leaderboard tab is
     * selected; nothing in the tree gives it a click action, so the tap changes nothing.
     */
    public final TextView getTvTeamLeaderboard() {
        return (TextView) findCachedViewById(R.id.tv_team_leaderboard);
    }

    /**
     * The first call runs ViewModelSupplier through the lazy, and later calls return the same view
     * model.
     */
    public final LeaderboardUseCase getUseCase() {
        return (LeaderboardUseCase) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed stops a recreated view from getting views
        // that belonged to the old hierarchy.
        clearCache();
    }

    @Override
    public final void onRefresh() {
        ((SwipeRefreshLayout) findCachedViewById(R.id.swipe_refresh_layout)).setRefreshing(false);
        // The swipe spinner is stopped at once, and the shimmer then shows progress for the
        // reload.
        LeaderboardUseCase viewModel = getUseCase();
        viewModel.showShimmer.setValue(Boolean.TRUE);
        AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new ViewModelListContinuation(viewModel, null), 3);
    }

    @Override
    public final void onResume() {
        super.onResume();
        Window window = requireActivity().getWindow();
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.white));
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status-bar icons that
        // stay readable on the white bar set above.
        window.getDecorView().setSystemUiVisibility(8192);
    }
}
