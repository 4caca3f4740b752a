/*
 * Maps the selected tab of a completed prediction's pending view to a category filter on the
 * activity's bid adapter. The observer builds the All, Pending and Cancelled tabs in that order
 * and then attaches this listener, so the positions here must follow that order.
 */
package app.prediction.ui;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

public final class CompletedPendingTabListener implements TabLayout.OnTabSelectedListener {
    public final CompletedPredictionDetailActivity activity;

    public CompletedPendingTabListener(CompletedPredictionDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Reselecting or leaving a tab does nothing, so tapping the current tab does not apply the
     * filter again.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // tab positions: 0 all, 1 pending, 2 cancelled
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab gives a null position, which matches no branch and leaves the current filter
        // unchanged. Positions above 2 do the same.
        Integer position;
        if (tab != null) {
            position = tab.getPosition();
        } else {
            position = null;
        }

        CompletedPredictionDetailActivity activity = this.activity;
        if (position == null || position != 0) {
            if (position == null || position != 1) {
                if (position != null && position == 2) {
                    activity.bidAdapter.filterByCategory(PredictionCategory.CANCELLED);
                }
            } else {
                activity.bidAdapter.filterByCategory(PredictionCategory.PENDING);
            }
        } else {
            activity.bidAdapter.filterByCategory(PredictionCategory.ALL);
        }

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
