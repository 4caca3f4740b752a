/*
 * Orders MyTeamPlayerModel items by getPlayerPoints, highest first. Kotlin compareValues gets its
 * arguments swapped, so null points sort after all others.
 */
package app.lineup;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlayerCreditDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t2).getPlayerPoints(), ((MyTeamPlayerModel) t1).getPlayerPoints());
    }
}
