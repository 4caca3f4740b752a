package app.matchdetails;

import kotlin.comparisons.ComparisonsKt;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

// Compares MyTeamPlayerModel by captainTakenCount in descending order
public final class CaptainTakenComparator2<T> implements Comparator {
    @Override // Compares captainTakenCount in descending order (t2 compared to t1)
    public final int compare(Object t1, Object t2) {
        // Both arguments must be MyTeamPlayerModel, or the cast throws ClassCastException.
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t2).getCaptainTakenCount(), ((MyTeamPlayerModel) t1).getCaptainTakenCount());
    }
}
