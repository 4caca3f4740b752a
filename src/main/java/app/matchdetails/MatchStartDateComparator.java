/*
 * Sorts PlayerMatchModel entries by their match start date, newest first, for a player's season
 * list.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.PlayerMatchModel;

import java.util.Comparator;

/**
 * Orders player matches by start date, latest first.
 */
public final class MatchStartDateComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      // Both arguments are cast to PlayerMatchModel whatever T is, so any other element type
      // throws ClassCastException.
      PlayerMatchModel.OMatch secondMatch = ((PlayerMatchModel) second).getMatch();
      String secondStart;
      if (secondMatch != null) {
         secondStart = secondMatch.getStartDate();
      } else {
         secondStart = null;
      }

      PlayerMatchModel.OMatch firstMatch = ((PlayerMatchModel) first).getMatch();
      String firstStart;
      if (firstMatch != null) {
         firstStart = firstMatch.getStartDate();
      } else {
         firstStart = null;
      }

      // Passing second before first reverses the ascending order of compareValues, which treats
      // null as smaller, so entries without a match or date go last. Dates are compared as
      // strings.
      return kotlin.comparisons.ComparisonsKt.compareValues(secondStart, firstStart);
   }
}
