/*
 * Runs one of two jobs against the leaderboard fragment, chosen by the type given at construction.
 * Case 0 works through the view model only. The default job reads views through findCachedView, so
 * those views must exist when run is called.
 */
package app.leaderboard2;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import app.util.AppUtils;
import androidx.lifecycle.ViewModelKt;

import belvitra.LeaderboardViewModel;
import belvitra.SeriesRankLoadContinuation;

/**
 * Deferred work for the series leaderboard screen: type 0 starts loading the ranks,
 * any other type pads the list so the bottom sticky row does not cover it.
 */
public final class LeaderboardPostTask implements Runnable {
    public final int type;
    public final BelviTraFragment fragment;

    @Override
    public final void run() {
        int type = this.type;
        BelviTraFragment belviTraFragment = this.fragment;
        switch (type) {
            case 0:
                LeaderboardViewModel viewModel = belviTraFragment.getLeaderboardViewModel();
                // isLoading becomes true before the load is launched, so observers see the loading
                // state even before the coroutine starts.
                viewModel.isLoading.setValue(Boolean.TRUE);
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, new SeriesRankLoadContinuation(viewModel, null), 3);
                return;
            default:
                // The bottom padding equals the sticky row's measured height, so the last entry
                // can scroll above it; the other three paddings are read back and kept. A row not
                // yet laid out has height 0 and adds no padding.
                int height = ((LinearLayout) belviTraFragment.findCachedView(R.id.sticky_element_bottom)).getHeight();
                ((RecyclerView) belviTraFragment.findCachedView(R.id.rv_leaderboard)).setPadding(((RecyclerView) belviTraFragment.findCachedView(R.id.rv_leaderboard)).getPaddingLeft(), ((RecyclerView) belviTraFragment.findCachedView(R.id.rv_leaderboard)).getPaddingTop(), ((RecyclerView) belviTraFragment.findCachedView(R.id.rv_leaderboard)).getPaddingRight(), height);
                return;
        }
    }

    public LeaderboardPostTask(BelviTraFragment belviTraFragment, int type) {
        this.type = type;
        this.fragment = belviTraFragment;
    }
}
