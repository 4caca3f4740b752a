/*
 * Sorts contest teams in descending total points, with the operands swapped in compareValues,
 * which places a null total after all others.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.ContestAffiliatedTeams;

import java.util.Comparator;

public final class TeamTotalPointsRanker<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ContestAffiliatedTeams) second).getTotalPoints(), ((ContestAffiliatedTeams) first).getTotalPoints());
    }
}
