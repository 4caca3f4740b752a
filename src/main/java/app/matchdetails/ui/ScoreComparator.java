/*
 * Compares two pairs of team players by the sum of each pair's scored points. A missing partner
 * score counts as zero, and a missing first score makes the whole total zero.
 */
package app.matchdetails.ui;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;

import kotlin.Pair;

import app.util.ComparatorUtils;

import java.util.Comparator;

// Orders player pairs by their combined scored points, highest first.
public final class ScoreComparator<T>
implements Comparator {
    @Override
    public final int compare(Object object, Object object2) {
        Pair secondPair = (Pair) object2;
        Double scoredPoints = ((MyTeamPlayerModel) secondPair.getFirst()).getScoredPoints();
        double firstTotal = 0.0;
        double secondTotal;
        // A null first score gives a total of 0 even when the partner has points; for example,
        // (null, 12) totals 0 while (12, null) totals 12.
        if (scoredPoints != null) {
            double value = scoredPoints;
            Double partnerPoints = ((MyTeamPlayerModel) secondPair.getSecond()).getScoredPoints();
            secondTotal = value + (partnerPoints != null ? partnerPoints.doubleValue() : 0.0);
        } else {
            secondTotal = 0.0;
        }
        Double boxedSecondTotal = secondTotal;
        Pair firstPair = (Pair) object;
        Double firstPoints = ((MyTeamPlayerModel) firstPair.getFirst()).getScoredPoints();
        if (firstPoints != null) {
            double value = firstPoints;
            Double partnerPoints = ((MyTeamPlayerModel) firstPair.getSecond()).getScoredPoints();
            if (partnerPoints != null) {
                firstTotal = partnerPoints;
            }
            firstTotal += value;
        }
        // The second total goes in before the first, which puts higher totals first. Pair A (10,
        // 5) = 15 against pair B (8, null) = 8 gives compareValues(8, 15) < 0, so A sorts ahead.
        return ComparatorUtils.compareValues(boxedSecondTotal, firstTotal);
    }
}
