/*
 * Orders contest teams from highest to lowest total points; compareValues gets the second team
 * first, so missing totals end up last.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.ContestAffiliatedTeams;

import java.util.Comparator;

public final class TeamTotalPointsSorter<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((ContestAffiliatedTeams) second).getTotalPoints(), ((ContestAffiliatedTeams) first).getTotalPoints());
    }
}
