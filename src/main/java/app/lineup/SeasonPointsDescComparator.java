/*
 * Orders MyTeamPlayerModel items by getSeasonPoints, highest first, by swapping compareValues
 * arguments, so null season points sort last.
 */
package app.lineup;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class SeasonPointsDescComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t1, T t2) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t2).getSeasonPoints(), ((MyTeamPlayerModel) t1).getSeasonPoints());
    }
}
