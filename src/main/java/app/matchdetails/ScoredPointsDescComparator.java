/*
 * Sorts team players by scored points, highest first, by passing the second player's points first
 * to compareValues, so null points sort last.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

public final class ScoredPointsDescComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MyTeamPlayerModel) second).getScoredPoints(), ((MyTeamPlayerModel) first).getScoredPoints());
    }
}
