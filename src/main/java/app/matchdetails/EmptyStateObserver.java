/*
 * Listens for full data changes on an adapter and switches the fragment's frg_no_data view on or
 * off by the item count of its rv_player_stats list.
 */
package app.matchdetails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {
    public final PlayerSeasonInfoFragment fragment;

    public EmptyStateObserver(PlayerSeasonInfoFragment fragment) {
        this.fragment = fragment;
    }

    // Shows the empty view while the player stats list has no items.
    @Override
    public void onChanged() {
        RecyclerView rv = (RecyclerView) fragment.findViewByIdCached(R.id.rv_player_stats);

        // With no adapter attached the count is taken as 0, so the empty view is shown and
        // getItemCount is never called.
        int countItem = rv.getAdapter() != null ? rv.getAdapter().getItemCount() : 0;
        if (countItem > 0) {
            fragment.findViewByIdCached(R.id.frg_no_data).setVisibility(View.GONE);
        } else {
            fragment.findViewByIdCached(R.id.frg_no_data).setVisibility(View.VISIBLE);
        }
    }
}
