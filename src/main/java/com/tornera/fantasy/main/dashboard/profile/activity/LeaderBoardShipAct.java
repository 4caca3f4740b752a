/*
 * Shows a leaderboard with three tabs (series-wise, last month and all time), filled from a single
 * profile API response. init wires the adapter and sticky headers to the shared players list and
 * calls loadLeaderBoard, which shows a shimmer and queues the request. onLeaderboardLoaded stores
 * the response and calls refreshTabsAndList, which rebuilds players for the selected tab. Because
 * the adapter and the header provider hold the same list object, changes are made in place on
 * players and followed by a notify call. Views are looked up through findViewCached, which
 * memoizes findViewById by id.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.ListAdapter;
import app.analytics.AnalyticsHelper;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.PlayerLeaderBoardModel;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.service.ProfileModule;
import app.sticky.headers.StickyTextHeaderDecoration;
import headers.HeaderTextProvider;
import app.matchdetails.ClickDispatcher;
import app.matchdetails.ClickDispatcher2;
import app.presenter.ProfilePresenter;
import app.profile.LeaderBoardClickListener;
import app.profile.LeaderBoardItemBinder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;

import app.view.ProfileView;

public final class LeaderBoardShipAct extends BaseActivity implements ProfileView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Id-to-view cache used by findViewCached; only views that were found are stored.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * Matches the selectedTab value that refreshTabsAndList treats as the series-wise tab.
     */
    public static final int TAB_SERIES_WISE = 0;
    public final String tag = "LeaderBoardShipAct";
    /**
     * Shared by reference with the list adapter and the sticky-header provider, so it is cleared
     * and refilled in place, never reassigned.
     */
    public final ArrayList<PlayerLeaderBoardModel> players = new ArrayList<>();
    public ProfilePresenter profileModel;
    /**
     * Last full response; refreshTabsAndList rebuilds players for any tab from it without another
     * request, and while it is null that method only updates tab selection.
     */
    public ResLeaderShipBoard leaderBoard;
    /**
     * 0 picks seasonData, 1 monthData, and any other value overallData; defaults to 0, matching
     * the series-wise tab marked selected in init.
     */
    public int selectedTab;

    /**
     * A miss is not cached: when findViewById returns null the method returns null and looks again
     * on the next call. Example: the first call for rv_leadership_board stores the view, and later
     * calls return it from the map.
     */
    public View findViewCached(int id) {
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                this.viewCache.put(id, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public void onLeaderboardLoaded(ResLeaderShipBoard resLeaderShipBoard) {
        this.leaderBoard = resLeaderShipBoard;
        // The list is rebuilt before the shimmer is hidden and the list shown, so it reappears
        // with the new rows already in place.
        refreshTabsAndList();
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_leaderboard);
        // 8 is View.GONE and 0 is View.VISIBLE.
        shimmerFrameLayout.setVisibility(8);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_leadership_board);
        recyclerView.setVisibility(0);
    }

    @Override
    public void onBaseResponse(BaseResponse baseResponse) {
    }

    @Override
    public void onRefresh() {
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.swipe_leadership_board);
        if (swipeRefreshLayout != null) {
            // The pull-to-refresh spinner is stopped at once; the shimmer shown by loadLeaderBoard
            // marks the loading state instead.
            swipeRefreshLayout.setRefreshing(false);
        }
        loadLeaderBoard();
    }

    @Override
    public void onScorePoints(ScorePointDTO scorePointDTO) {
    }

    @Override
    public void onApiError(int errorCode, int requestId, String msg) {
        // players is left untouched, so showing the list again brings back the rows from before
        // the failed load, which is none if no load has succeeded.
        showErrorSnackbar(msg);
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_leaderboard);
        if (shimmerFrameLayout != null) {
            shimmerFrameLayout.setVisibility(8);
        }
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_leadership_board);
        if (recyclerView != null) {
            recyclerView.setVisibility(0);
        }
    }

    @Override
    public void onProfileLoaded(ResProfile resProfile) {
    }

    @Override
    public void onPendingWithdrawal(ResPendingWithdrawal response) {
    }

    @Override
    public void init() {
        AppCompatTextView appCompatTextView = (AppCompatTextView) findViewCached(R.id.txt_title);
        String string = getString(R.string.profile_option_leaderboard);
        appCompatTextView.setText(string);

        ((TextView) findViewCached(R.id.layout_no_data).findViewById(R.id.tv_no_data_message)).setText(getString(R.string.no_data_found));
        this.profileModel = new ProfilePresenter(this);
        // Rows are bound from players with row_leaderboard through LeaderBoardItemBinder;
        // refreshTabsAndList notifies this adapter after refilling the list.
        ListAdapter listAdapter = new ListAdapter<>(R.layout.row_leaderboard, this.players, new LeaderBoardItemBinder(this));
        ((RecyclerView) findViewCached(R.id.rv_leadership_board)).setAdapter(listAdapter);
        // Header height is the _30dp dimension in pixels; header text is read from the same
        // players list the adapter shows.
        StickyTextHeaderDecoration stickyTextHeaderDecoration = new StickyTextHeaderDecoration(getResources().getDimensionPixelSize(R.dimen._30dp), new HeaderTextProvider(this.players));
        ((RecyclerView) findViewCached(R.id.rv_leadership_board)).addItemDecoration(stickyTextHeaderDecoration);
        // profileModel and the adapter must exist before this call, since loadLeaderBoard uses the
        // presenter and the response refills the adapter's list.
        loadLeaderBoard();

        ((TextView) findViewCached(R.id.tv_series_wise)).setOnClickListener(new LeaderBoardClickListener(this, 0));
        ((TextView) findViewCached(R.id.tv_last_month)).setOnClickListener(new ClickDispatcher(this, 10));
        ((TextView) findViewCached(R.id.tv_all_time)).setOnClickListener(new ClickDispatcher2(this, 14));
        ((AppCompatImageView) findViewCached(R.id.iv_back)).setOnClickListener(new LeaderBoardClickListener(this, 1));

        ((TextView) findViewCached(R.id.tv_series_wise)).setSelected(true);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewCached(R.id.swipe_leadership_board);
        // When the layout has no swipe view, pull-to-refresh is simply not registered.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setOnRefreshListener(this);
        }
    }

    @Override
    public void onAffiliateLoaded(AffiliateResponseDTO affiliateResponseDTO) {
    }

    @Override
    public void onTdsCertificate(ResDownloadTDSCertificate response) {
    }

    /**
     * Each call resets the screen to the loading state: shimmer shown, list and no-data view
     * hidden. These lookups are not null-checked, so the layout must contain all three views.
     */
    public void loadLeaderBoard() {
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewCached(R.id.shimmer_leaderboard);
        shimmerFrameLayout.setVisibility(0);
        RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_leadership_board);
        recyclerView.setVisibility(8);
        View findViewCached = findViewCached(R.id.layout_no_data);
        findViewCached.setVisibility(8);
        ProfilePresenter profilePresenter = this.profileModel;
        // The presenter's requestCount is raised before the call is queued; request id 38 goes to
        // the ApiCallback that wraps the presenter.
        profilePresenter.requestCount++;
        ApiClient apiClient = profilePresenter.getApiClient();
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Call leaderShipBoard = profileModule.getLeaderShipBoard();
        leaderShipBoard.enqueue(new ApiCallback<>(profilePresenter, 38));
        // The call is registered with ApiClient under the same string that getSessionId returns.
        ApiClient.addCall("LeaderBoardShipAct", leaderShipBoard);
    }


    /**
     * Tab selection is updated even before a response arrives; the list, no-data view and
     * analytics event change only once leaderBoard is set.
     */
    public void refreshTabsAndList() {
        ((TextView) findViewCached(R.id.tv_series_wise)).setSelected(this.selectedTab == 0);
        ((TextView) findViewCached(R.id.tv_last_month)).setSelected(this.selectedTab == 1);
        ((TextView) findViewCached(R.id.tv_all_time)).setSelected(this.selectedTab == 2);
        if (this.leaderBoard != null) {
            ((RecyclerView) findViewCached(R.id.rv_leadership_board)).scrollToPosition(0);
            // The list is scrolled to its top and emptied before refilling, so a tab switch opens
            // at the first row of the new tab.
            this.players.clear();
            ResLeaderShipBoard resLeaderShipBoard = this.leaderBoard;
            ResLeaderShipBoard.ResData data = resLeaderShipBoard.getData();
            if (data != null) {
                int i = this.selectedTab;
                if (i == 0) {
                    // The series-wise tab joins the rows of every season group in response order;
                    // a group with null data adds nothing. Example: groups of 3 and 2 players give
                    // 5 rows.
                    Iterable<ResLeaderShipBoard.LeaderBoardModel> seasonData = data.getSeasonData();
                    if (seasonData != null) {
                        for (ResLeaderShipBoard.LeaderBoardModel leaderBoardModel : seasonData) {
                            ArrayList arrayList2 = this.players;
                            List<PlayerLeaderBoardModel> data2 = leaderBoardModel.getData();
                            if (data2 != null) {
                                arrayList2.addAll(data2);
                            }
                        }
                    }
                } else if (i != 1) {
                    ResLeaderShipBoard.LeaderBoardModel overallData = data.getOverallData();
                    if (overallData != null) {
                        ArrayList arrayList3 = this.players;
                        List<PlayerLeaderBoardModel> data3 = overallData.getData();
                        if (data3 != null) {
                            arrayList3.addAll(data3);
                        }
                    }
                } else {
                    ResLeaderShipBoard.LeaderBoardModel monthData = data.getMonthData();
                    if (monthData != null) {
                        ArrayList arrayList4 = this.players;
                        List<PlayerLeaderBoardModel> data4 = monthData.getData();
                        if (data4 != null) {
                            arrayList4.addAll(data4);
                        }
                    }
                }
            }
            RecyclerView.Adapter adapter = ((RecyclerView) findViewCached(R.id.rv_leadership_board)).getAdapter();
            if (adapter != null) {
                // A full refresh is used because players was cleared and rebuilt rather than
                // changed item by item.
                adapter.notifyDataSetChanged();
            }
            // An empty result, including one from a null data block, swaps the list for the
            // no-data view.
            if (this.players.isEmpty()) {
                View findViewCached = findViewCached(R.id.layout_no_data);
                findViewCached.setVisibility(0);
                RecyclerView recyclerView = (RecyclerView) findViewCached(R.id.rv_leadership_board);
                recyclerView.setVisibility(8);
            } else {
                View findViewCached2 = findViewCached(R.id.layout_no_data);
                findViewCached2.setVisibility(8);
                RecyclerView recyclerView2 = (RecyclerView) findViewCached(R.id.rv_leadership_board);
                recyclerView2.setVisibility(0);
            }
            int i2 = this.selectedTab;
            // The event name follows the tab: 0 gives SerieswiseLeaderboard, 1
            // LastMonthLeaderboard, anything else AllTimeLeaderboard. It is logged on every
            // refresh with a stored response, including the first load.
            AnalyticsHelper.logEvent(this, i2 != 0 ? i2 != 1 ? "AllTimeLeaderboard" : "LastMonthLeaderboard" : "SerieswiseLeaderboard", null);
        }
    }

    @Override
    public String getSessionId() {
        // Returns the fixed tag, the same key used when registering the leaderboard call.
        return this.tag;
    }

    @Override
    public String getDefaultScreenTag() {
        return null;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.act_leadership_board;
    }
}
