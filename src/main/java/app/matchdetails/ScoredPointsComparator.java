/*
 * Sorts team players by scored points, lowest first, via compareValues; players whose points are
 * null come before all scored players.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

public final class ScoredPointsComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MyTeamPlayerModel) first).getScoredPoints(), ((MyTeamPlayerModel) second).getScoredPoints());
    }
}
