/*
 * Toggles a point-system screen's no-data view whenever its list adapter reports a full data
 * change. The view is shown when the adapter is missing or has zero items and hidden when there is
 * at least one. Only onChanged is overridden, so range notifications leave the view as it was.
 */
package app.leaderboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;

public final class EmptyStateObserver extends RecyclerView.AdapterDataObserver {

    public final PointSystemFragment fragment;

    public EmptyStateObserver(PointSystemFragment pointSystemFragment) {
        this.fragment = pointSystemFragment;
    }

    @Override
    public final void onChanged() {
        RecyclerView.Adapter adapter = ((RecyclerView) fragment.findCachedView(R.id.rv_point_system)).getAdapter();
        if ((adapter != null ? adapter.getItemCount() : 0) > 0) {
            fragment.findCachedView(R.id.frg_no_data).setVisibility(View.GONE);
        } else {
            fragment.findCachedView(R.id.frg_no_data).setVisibility(View.VISIBLE);
        }
    }
}
