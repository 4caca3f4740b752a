/*
 * Sorts team players by points in descending order by handing the two values to Kotlin's
 * compareValues in swapped order.
 */
package app.leaderboard;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// Orders players by their points, highest first.
public final class PlayerPointsComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        T secondItem = (T) second;
        T firstItem = (T) first;
        Float secondPoints = ((MyTeamPlayerModel) secondItem).getPlayerPoints();
        Float firstPoints = ((MyTeamPlayerModel) firstItem).getPlayerPoints();
        // Swapping the arguments reverses the order: with points 10 and 20, compareValues(20, 10)
        // is positive, so the 20-point player sorts first. Because compareValues ranks null below
        // any value, players with null points sort last.
        return ComparisonsKt.compareValues(secondPoints, firstPoints);
    }
}
