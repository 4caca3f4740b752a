/*
 * Maps the selected tab of a completed, settled prediction to a category filter on the activity's
 * bid adapter. The observer attaches it when the question's status is COMPLETED. Unlike the
 * pending path, the observer does not rebuild the tabs, so this listener relies on the tab
 * positions already present.
 */
package app.prediction.ui;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.opinion.activities.CompletedPredictionDetailActivity;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

public final class CompletedSettledTabListener
        implements TabLayout.OnTabSelectedListener {

    public CompletedSettledTabListener(CompletedPredictionDetailActivity activity) {
        this.activity = activity;
    }

    public final CompletedPredictionDetailActivity activity;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    // tab positions: 0 all, 1 settled, 2 cancelled
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // A null tab gives a null position. That value and any position above 2 fall through every
        // branch, so the current filter stays in place.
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
                activity.bidAdapter.filterByCategory(PredictionCategory.SETTLED);
            }
        } else {
            activity.bidAdapter.filterByCategory(PredictionCategory.ALL);
        }

    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }
}
