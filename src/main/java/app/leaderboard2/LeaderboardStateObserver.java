/*
 * Observes LiveData for BelviTraFragment, and the int given at construction picks the branch. Type
 * 0 swaps the shimmer and the rank list on a loading flag. Type 1 binds up to three top ranks into
 * the winner sections. Any other type attaches a scroll listener tied to the user's rank position.
 * Only that last branch keeps state: the scrollListener field, which lets the listener added for
 * an earlier value be removed before a new one is attached.
 */
package app.leaderboard2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardRank;

import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;

public final class LeaderboardStateObserver implements Observer {
    /**
     * 0 selects the shimmer branch, 1 the winner sections, and any other value the scroll-listener
     * branch.
     */
    public final int type;
    public final BelviTraFragment fragment;
    /**
     * Holds the listener this observer last added to rv_leaderboard, or null. Removal below works
     * only because the same object is passed back.
     */
    private LeaderboardScrollListener scrollListener;

    public LeaderboardStateObserver(BelviTraFragment belviTraFragment, int type) {
        this.type = type;
        this.fragment = belviTraFragment;
    }

    @Override
    public final void onChanged(Object value) {
        int type = this.type;
        BelviTraFragment belviTraFragment = this.fragment;
        switch (type) {
            case 0:
                Boolean showShimmer = (Boolean) value;
                Intrinsics.checkNotNullParameter(belviTraFragment, "this$0");
                ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) belviTraFragment.findCachedViewById(R.id.shimmer_leaderboard);
                Intrinsics.checkNotNullExpressionValue(shimmerFrameLayout, "shimmer_leaderboard");
                Intrinsics.checkNotNullExpressionValue(showShimmer, "it");
                // The shimmer and the list always get opposite visibility. For example, true shows
                // the shimmer (0) and hides the list (8).
                shimmerFrameLayout.setVisibility(showShimmer.booleanValue() ? 0 : 8);
                RecyclerView rv_leaderboard = (RecyclerView) belviTraFragment.findCachedViewById(R.id.rv_leaderboard);
                Intrinsics.checkNotNullExpressionValue(rv_leaderboard, "rv_leaderboard");
                rv_leaderboard.setVisibility(!showShimmer.booleanValue() ? 0 : 8);
                // The no-data layout is hidden only when the shimmer turns on; when the shimmer
                // turns off, that layout is left as it was.
                if (showShimmer.booleanValue()) {
                    View layout_no_data = belviTraFragment.findCachedViewById(R.id.layout_no_data);
                    Intrinsics.checkNotNullExpressionValue(layout_no_data, "layout_no_data");
                    layout_no_data.setVisibility(8);
                    return;
                }
                return;
            case 1:
                Triple topRanks = (Triple) value;
                Intrinsics.checkNotNullParameter(belviTraFragment, "this$0");
                // A null Triple binds nothing. Each slot is checked on its own, so a Triple with
                // only two ranks fills sections 1 and 2 and leaves section 3 showing whatever it
                // had before.
                if (topRanks != null) {
                    LeaderboardRank leaderboardRank = (LeaderboardRank) topRanks.getFirst();
                    if (leaderboardRank != null) {
                        View winner_section_1 = belviTraFragment.findCachedViewById(R.id.winner_section_1);
                        Intrinsics.checkNotNullExpressionValue(winner_section_1, "winner_section_1");
                        BelviTraFragment.bindWinnerSection(winner_section_1, leaderboardRank);
                    }
                    LeaderboardRank leaderboardRank2 = (LeaderboardRank) topRanks.getSecond();
                    if (leaderboardRank2 != null) {
                        View winner_section_2 = belviTraFragment.findCachedViewById(R.id.winner_section_2);
                        Intrinsics.checkNotNullExpressionValue(winner_section_2, "winner_section_2");
                        BelviTraFragment.bindWinnerSection(winner_section_2, leaderboardRank2);
                    }
                    LeaderboardRank leaderboardRank3 = (LeaderboardRank) topRanks.getThird();
                    if (leaderboardRank3 != null) {
                        View winner_section_3 = belviTraFragment.findCachedViewById(R.id.winner_section_3);
                        Intrinsics.checkNotNullExpressionValue(winner_section_3, "winner_section_3");
                        BelviTraFragment.bindWinnerSection(winner_section_3, leaderboardRank3);
                        return;
                    }
                    return;
                }
                return;
            default:
                Integer rankPosition = (Integer) value;
                Intrinsics.checkNotNullParameter(belviTraFragment, "this$0");
                // -1 means the user has no rank, so no listener is added. Otherwise the listener
                // gets the position three rows above the user, for example 10 gives 7. Each new
                // value removes the listener added for the previous one.
                RecyclerView rvLeaderboard = (RecyclerView) belviTraFragment.findCachedViewById(R.id.rv_leaderboard);
                if (scrollListener != null) {
                    rvLeaderboard.removeOnScrollListener(scrollListener);
                    scrollListener = null;
                }
                // A null value is handled like -1: any old listener is removed and none is added.
                if (rankPosition != null && rankPosition.intValue() != -1) {
                    scrollListener = new LeaderboardScrollListener(belviTraFragment, rankPosition.intValue() - 3);
                    rvLeaderboard.addOnScrollListener(scrollListener);
                    return;
                }
                return;
        }
    }
}
