/*
 * Orders MyTeamPlayerModel by playerTakenCount, highest first, by passing t2's count before t1's
 * to compareValues, which ranks null lowest, so null counts sort last.
 */
package app.matchdetails;

import kotlin.comparisons.ComparisonsKt;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

// Compares MyTeamPlayerModel by playerTakenCount in descending order
public final class PlayerTakenComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t2).getPlayerTakenCount(), ((MyTeamPlayerModel) t1).getPlayerTakenCount());
    }
}
