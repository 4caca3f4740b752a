/*
 * Observes LiveData for a BelviTraFragment, and the int given at construction picks the branch.
 * Type 0 takes a new list of ranks: it shows or hides rv_leaderboard, refreshes its adapter and,
 * once loading is over, scrolls to the user's rank held in the view model's selected2. Any other
 * type takes a response: it clears the view model's isLoading flag and shows the response's
 * message as an error.
 */
package app.leaderboard2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardDataObserver implements Observer {
    /**
     * 0 selects the rank-list branch, and every other value selects the error branch.
     */
    public final int type;
    public final BelviTraFragment fragment;

    public LeaderboardDataObserver(BelviTraFragment belviTraFragment, int type) {
        this.type = type;
        this.fragment = belviTraFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        BelviTraFragment belviTraFragment = this.fragment;
        switch (type) {
            case 0:
                ArrayList ranks = (ArrayList) value;
                Intrinsics.checkNotNullParameter(belviTraFragment, "this$0");
                View rv_leaderboard = belviTraFragment.findCachedViewById(R.id.rv_leaderboard);
                Intrinsics.checkNotNullExpressionValue(rv_leaderboard, "rv_leaderboard");
                Intrinsics.checkNotNullExpressionValue(ranks, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so an empty list hides the list view and a
                // list of any size shows it.
                rv_leaderboard.setVisibility(!ranks.isEmpty() ? 0 : 8);
                RecyclerView.Adapter adapter = ((RecyclerView) belviTraFragment.findCachedViewById(R.id.rv_leaderboard)).getAdapter();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                Integer rankPosition = belviTraFragment.getLeaderboardViewModel().selected2.getValue();
                // Scrolls only when a rank position is set and isLoading is exactly FALSE. A null
                // isLoading counts as still loading, so no scroll happens.
                if (rankPosition != null && Intrinsics.areEqual(belviTraFragment.getLeaderboardViewModel().isLoading.getValue(), Boolean.FALSE)) {
                    belviTraFragment.scrollToUserRank(rankPosition);
                    return;
                }
                return;
            default:
                BaseResponse baseResponse = (BaseResponse) value;
                Intrinsics.checkNotNullParameter(belviTraFragment, "this$0");
                // postValue queues the update for the main thread, so observers of isLoading see
                // FALSE after this call returns, not during it.
                belviTraFragment.getLeaderboardViewModel().isLoading.postValue(Boolean.FALSE);
                String message = baseResponse.getMessage();
                // A response without a message still clears the loading flag but shows no error.
                if (message != null) {
                    belviTraFragment.showErrorMessage(message);
                    return;
                }
                return;
        }
    }
}
