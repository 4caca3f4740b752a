/*
 * Swaps the child list when a prediction tab is picked. Position 0 installs a new
 * OngoingPredictionsFragment and position 1 a new CompletedPredictionsFragment, each built from
 * the parent's current match. A null tab or any other position changes nothing. Unselect and
 * reselect do nothing, so tapping the open tab again does not rebuild its list.
 */
package app.fantasy.fragments;

import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.home.MatchModel;

public final class PredictionTabSelectedListener implements TabLayout.OnTabSelectedListener {
   public final MyPredictionsFragment fragment;

   public PredictionTabSelectedListener(MyPredictionsFragment fragment1) {
      this.fragment = fragment1;
   }

   @Override
   public final void onTabSelected(TabLayout.Tab tab) {
      Integer pos;
      if (tab != null) {
         pos = tab.getPosition();
      } else {
         pos = null;
      }

      MyPredictionsFragment currentFragment = this.fragment;
      if (pos == null || pos != 0) {
         if (pos != null && pos == 1) {
            int zero = MyPredictionsFragment.ZERO;
            MatchModel matchModel = currentFragment.getMatchModel();
            currentFragment.replaceFragment(new CompletedPredictionsFragment(matchModel));
         }

      } else {
         int zero = MyPredictionsFragment.ZERO;
         MatchModel matchModel = currentFragment.getMatchModel();
         currentFragment.replaceFragment(new OngoingPredictionsFragment(matchModel));
      }
   }

   @Override
   public final void onTabUnselected(TabLayout.Tab tab) {
   }

   @Override
   public final void onTabReselected(TabLayout.Tab tab) {
   }
}
