/*
 * Orders team players by ascending captain-taken count through compareValues, which puts a null
 * count before any value.
 */
package app.matchdetails;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

public final class CaptainTakenComparator<T> implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((MyTeamPlayerModel) first).getCaptainTakenCount(), ((MyTeamPlayerModel) second).getCaptainTakenCount());
    }
}
