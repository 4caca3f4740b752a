/*
 * Observes Boolean LiveData for LeaderboardListFragment, and the int given at construction picks
 * the branch. Type 0 shows or hides the shimmer layout from the showShimmer flag. Any other type
 * turns pull-to-refresh off while isLoading is true. The fragment creates shimmerObserver with 0
 * and refreshObserver with 1.
 */
package app.leaderboard2;

import android.widget.LinearLayout;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fantasy.sg11.R;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingObserver implements Observer {
    /**
     * 0 selects the shimmer branch, and every other value selects the swipe-enabling branch.
     */
    public final int type;
    public final LeaderboardListFragment fragment;

    public LoadingObserver(LeaderboardListFragment leaderboardListFragment, int type) {
        this.type = type;
        this.fragment = leaderboardListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        LeaderboardListFragment leaderboardListFragment = this.fragment;
        switch (type) {
            case 0:
                Boolean showShimmer = (Boolean) value;
                Intrinsics.checkNotNullParameter(leaderboardListFragment, "this$0");
                LinearLayout linearLayout = (LinearLayout) leaderboardListFragment.findCachedViewById(R.id.shimmer_leaderboard_list);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "shimmer_leaderboard_list");
                Intrinsics.checkNotNullExpressionValue(showShimmer, "it");
                // true gives 0 (VISIBLE) and false gives 8 (GONE).
                linearLayout.setVisibility(showShimmer.booleanValue() ? 0 : 8);
                return;
            default:
                // Turning the swipe layout off while loading means a pull cannot call onRefresh
                // and start a second load on top of the one already running.
                Boolean isLoading = (Boolean) value;
                Intrinsics.checkNotNullParameter(leaderboardListFragment, "this$0");
                ((SwipeRefreshLayout) leaderboardListFragment.findCachedViewById(R.id.swipe_refresh_layout)).setEnabled(!isLoading.booleanValue());
                return;
        }
    }
}
