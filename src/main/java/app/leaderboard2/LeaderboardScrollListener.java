/*
 * On every scroll callback, calls the fragment's updateStickyVisibility with the fixed position
 * given at construction, whatever the scroll distance.
 */
package app.leaderboard2;

import androidx.recyclerview.widget.RecyclerView;

/** Updates the sticky rank rows of the leaderboard whenever the list scrolls. */
public final class LeaderboardScrollListener extends RecyclerView.OnScrollListener {
    public final BelviTraFragment fragment;
    public final int stickyPosition;

    public LeaderboardScrollListener(BelviTraFragment belviTraFragment, int stickyPosition) {
        this.fragment = belviTraFragment;
        this.stickyPosition = stickyPosition;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // dx and dy are ignored, so even a zero-distance callback triggers the update.
        this.fragment.updateStickyVisibility(this.stickyPosition);
    }
}
