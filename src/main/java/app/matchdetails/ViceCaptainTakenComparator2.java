/*
 * Orders MyTeamPlayerModel by viceCaptainTakenCount, highest first. It passes t2's count before
 * t1's to compareValues, which ranks null lowest, so null counts end up last.
 */
package app.matchdetails;

import kotlin.comparisons.ComparisonsKt;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import java.util.Comparator;

// Compares MyTeamPlayerModel by viceCaptainTakenCount in descending order
public final class ViceCaptainTakenComparator2<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return ComparisonsKt.compareValues(((MyTeamPlayerModel) t2).getViceCaptainTakenCount(), ((MyTeamPlayerModel) t1).getViceCaptainTakenCount());
    }
}
