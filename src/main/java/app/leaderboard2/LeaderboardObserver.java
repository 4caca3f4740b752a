/*
 * Observes LiveData for LeaderboardListFragment, and the constructor int picks the branch. Type 0
 * copies a new list of current series into the fragment's list, shows or hides the heading and the
 * list, and refreshes the adapter. Any other type shows a response's error message and hides the
 * shimmer placeholder. The fragment builds one of each in its constructor and registers them in
 * initTasks.
 */
package app.leaderboard2;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardObserver implements Observer {
    /**
     * 0 selects the current-series branch, and every other value selects the error branch.
     */
    public final int type;
    public final LeaderboardListFragment fragment;

    public LeaderboardObserver(LeaderboardListFragment leaderboardListFragment, int type) {
        this.type = type;
        this.fragment = leaderboardListFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        LeaderboardListFragment leaderboardListFragment = this.fragment;
        switch (type) {
            case 0:
                ArrayList<LeaderboardSeries> seriesList = (ArrayList) value;
                Intrinsics.checkNotNullParameter(leaderboardListFragment, "this$0");
                ArrayList<LeaderboardSeries> currentSeries = leaderboardListFragment.currentSeries;
                // The list is cleared and refilled in place because the adapter holds a reference
                // to this same ArrayList; assigning a new list would leave the adapter showing
                // stale rows.
                currentSeries.clear();
                currentSeries.addAll(seriesList);
                TextView textView = (TextView) leaderboardListFragment.findCachedViewById(R.id.tv_current_leaderboard);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_current_leaderboard");
                // An empty list makes hasSeries false, so both the heading and the list below get
                // 8 (GONE). A list of one or more items gives 0 (VISIBLE).
                boolean hasSeries = !(seriesList == null || seriesList.isEmpty());
                textView.setVisibility(hasSeries ? 0 : 8);
                RecyclerView recyclerView = (RecyclerView) leaderboardListFragment.findCachedViewById(R.id.rv_current_leaderboard);
                Intrinsics.checkNotNullExpressionValue(recyclerView, "rv_current_leaderboard");
                recyclerView.setVisibility(hasSeries ? 0 : 8);
                // notifyDataSetChanged redraws every row, because the whole list may have changed.
                RecyclerView.Adapter adapter = ((RecyclerView) leaderboardListFragment.findCachedViewById(R.id.rv_current_leaderboard)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                BaseResponse baseResponse = (BaseResponse) value;
                Intrinsics.checkNotNullParameter(leaderboardListFragment, "this$0");
                // A null message skips the error but still hides the shimmer, so a failed load
                // never leaves the placeholder on screen.
                String message = baseResponse.getMessage();
                if (message != null) {
                    leaderboardListFragment.showErrorMessage(message);
                }
                LinearLayout linearLayout = (LinearLayout) leaderboardListFragment.findCachedViewById(R.id.shimmer_leaderboard_list);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "shimmer_leaderboard_list");
                linearLayout.setVisibility(8);
                return;
        }
    }
}
