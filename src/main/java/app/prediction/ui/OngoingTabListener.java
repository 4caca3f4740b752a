/*
 * Maps the selected tab of an ongoing prediction's detail screen to one of four bid categories on
 * the activity's adapter. Reselecting or leaving a tab does nothing, so the filter changes only
 * when a different tab is selected.
 */
package app.prediction.ui;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.opinion.activities.OngoingPredictionDetailActivity;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

public final class OngoingTabListener implements TabLayout.OnTabSelectedListener {
  public final OngoingPredictionDetailActivity activity;

  public OngoingTabListener(OngoingPredictionDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onTabReselected(TabLayout.Tab tab) {
  }

  // tab positions: 0 all, 1 matched, 2 unmatched, 3 cancelled
  @Override
  public final void onTabSelected(TabLayout.Tab tab) {
    // A null tab maps to a null position. That value and any position above 3 hit no branch and
    // leave the adapter's current filter in place. For example, position 2 selects UNMATCHED.
    Integer position;
    if (tab != null) {
      position = tab.getPosition();
    } else {
      position = null;
    }

    OngoingPredictionDetailActivity activity = this.activity;
    if (position == null || position != 0) {
      if (position == null || position != 1) {
        if (position == null || position != 2) {
          if (position != null && position == 3) {
            activity.bidAdapter.filterByCategory(PredictionCategory.CANCELLED);
          }
        } else {
          activity.bidAdapter.filterByCategory(PredictionCategory.UNMATCHED);
        }
      } else {
        activity.bidAdapter.filterByCategory(PredictionCategory.MATCHED);
      }
    } else {
      activity.bidAdapter.filterByCategory(PredictionCategory.ALL);
    }

  }

  @Override
  public final void onTabUnselected(TabLayout.Tab tab) {
  }
}
