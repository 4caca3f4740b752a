/*
 * Compares two LeaguePrice objects by their rank-from values via ComparatorUtils.compare. A
 * ClassCastException is thrown if either argument is another type.
 */
package app.leaderboard;

import com.tornera.fantasy.api.model.match_details.LeaguePrice;

import java.util.Comparator;

import app.util.ComparatorUtils;

public final class LeaguePriceRankComparator3<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparatorUtils.compare((Comparable) ((LeaguePrice) obj).getRankFrom(), (Comparable) ((LeaguePrice) obj2).getRankFrom());
    }
}
