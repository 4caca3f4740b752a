/*
 * Triggers the next leaderboard page fetch when the paginator reports the list end was reached. It
 * reads the fragment's adapter, its previous-teams list, its canLoadMore flag and its
 * nextPageOffset, and clears the flag before requesting so further scroll callbacks send no second
 * request while one is pending.
 */
package app.leaderboard;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

import java.util.List;

import app.pagination.OnLoadMoreListener;

public final class LeaderboardLoadListener implements OnLoadMoreListener {
    public final LeaderboardFragment leaderboardFragment;

    public LeaderboardLoadListener(LeaderboardFragment leaderboardFragment) {
        this.leaderboardFragment = leaderboardFragment;
    }

    /** The paginator asks for the next page. */
    @Override
    public void onLoadMore(int page) {
        // The page number is only passed on; the decision and the offset used both come from
        // fragment state.
        onDataLoaded(page);
    }

    /**
     * Loads only when the adapter holds more rows than the previous-teams list. For example, 20
     * rows and 1 previous team gives 20 > 1, so a page is requested; 1 row and 1 previous team
     * requests nothing.
     */
    public synchronized void onDataLoaded(int totalItemCount) {
        RecyclerView recyclerView = (RecyclerView) leaderboardFragment._$_findCachedViewById(R.id.rv_leaderboard);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();

        // A missing adapter counts as zero rows, so no load happens before one is attached.
        int adapterSize = (adapter != null) ? adapter.getItemCount() : 0;
        List<?> previousTeams = leaderboardFragment.previousTeams;
        if (adapterSize > (previousTeams != null ? previousTeams.size() : 0) &&
                leaderboardFragment.canLoadMore) {

            // Cleared before the request so repeated callbacks skip the load; if the offset is
            // null, no request is sent and the flag remains false.
            leaderboardFragment.canLoadMore = false;
            Number nextPageOffset = leaderboardFragment.nextPageOffset;
            if (nextPageOffset != null) {
                leaderboardFragment.loadLeaderboard(nextPageOffset.intValue(), false);
            }
        }
    }
}
