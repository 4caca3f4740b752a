/*
 * Keeps the player-stats screen's no-data layout and main layout mutually exclusive, switching
 * them whenever the stats list's adapter reports a data change.
 */
package app.matchdetails;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

public final class EmptyStateObserver2 extends RecyclerView.AdapterDataObserver {
    public final PlayerStatsFragment owner;

    public EmptyStateObserver2(PlayerStatsFragment playerStatsFragment) {
        this.owner = playerStatsFragment;
    }

    @Override
    public final void onChanged() {
        // The adapter is looked up from the view on each change rather than held. It must already
        // be set on rv_player_stats before any notification, or getItemCount is called on null.
        RecyclerView.Adapter adapter = ((RecyclerView) this.owner.findCachedView(R.id.rv_player_stats))
                .getAdapter();
        // Zero items shows the no-data layout and hides the main one, and any positive count does
        // the reverse.
        if (adapter.getItemCount() == 0) {
            this.owner.findCachedView(R.id.layout_no_data).setVisibility(View.VISIBLE);
            ((LinearLayout) this.owner.findCachedView(R.id.ll_main)).setVisibility(View.GONE);
            return;
        }
        this.owner.findCachedView(R.id.layout_no_data).setVisibility(View.GONE);
        ((LinearLayout) this.owner.findCachedView(R.id.ll_main)).setVisibility(View.VISIBLE);
    }
}
