/*
 * Orders player models by name with Kotlin's null-aware compareValues, where a missing name sorts
 * first; used as the inner sort for team A.
 */
package app.leaderboard;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class PlayerNameComparator<T> implements Comparator {
    @Override
    public int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) first).getPlayerName(), ((MyTeamPlayerModel) second).getPlayerName());
    }
}
