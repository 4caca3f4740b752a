/*
 * Refreshes the contest list once the filter sheet's choices are applied. apply re-runs the
 * fragment's sort and filter step, tells the adapter of the contest RecyclerView that its whole
 * data set changed, and then updates the empty state, in that order.
 */
package app.matchdetails;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.home.Filtered;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import app.leaderboard.ContestFilterSheet;

public final class ContestRefreshListener implements ContestFilterSheet.FilterApplyListener {
   public final ContestListFragment fragment;

   public ContestRefreshListener(ContestListFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void apply() {
      ContestListFragment contestsFragment = this.fragment;
      ArrayList<Filtered> filters = contestsFragment.appliedFilters;
      // Counts the filters with a selection; the count itself is not used
      if (!(filters instanceof Collection) || !filters.isEmpty()) {
         Iterator<Filtered> iterator = filters.iterator();
         int count = 0;

         while (iterator.hasNext()) {
            if (!iterator.next().getList().isEmpty() && ++count < 0) {
               kotlin.collections.CollectionsKt.throwCountOverflow();
               throw null;
            }
         }
      }

      contestsFragment.applySortAndFilters();
      // The adapter can be null when none is set on rv_contests; then only the sort step and the
      // empty-state update run.
      RecyclerView.Adapter adapter = ((RecyclerView) contestsFragment.findCachedViewById(R.id.rv_contests)).getAdapter();
      if (adapter != null) {
         adapter.notifyDataSetChanged();
      }

      contestsFragment.updateEmptyState();
   }
}
