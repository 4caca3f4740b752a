/*
 * Secondary ordering for HomePresenter's upcoming-match list; the swapped arguments, with
 * compareValues ranking null lowest, put null top-match values last.
 */
package app.home;

import kotlin.comparisons.ComparisonsKt;

import com.tornera.fantasy.api.model.home.MatchModel;

import java.util.Comparator;

// Orders matches by their top-match value, descending
public final class UpcomingMatchComparator<T> implements Comparator<T> {
  @Override
  public int compare(final T t, final T t2) {
    return ComparisonsKt.compareValues(((MatchModel) t2).getTopMatch(), ((MatchModel) t).getTopMatch());
  }
}
