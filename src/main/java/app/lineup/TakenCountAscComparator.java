/*
 * Orders MyTeamPlayerModel items by getPlayerTakenCount, lowest first; Kotlin compareValues puts
 * null counts ahead of all others.
 */
package app.lineup;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TakenCountAscComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t1).getPlayerTakenCount(), ((MyTeamPlayerModel) t2).getPlayerTakenCount());
    }
}
