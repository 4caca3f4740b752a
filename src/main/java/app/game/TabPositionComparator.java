/*
 * Orders Game objects by ascending tabPosition; any other element type fails with
 * ClassCastException.
 */
package app.game;

import java.util.Comparator;

public final class TabPositionComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(((Game) a).tabPosition, ((Game) b).tabPosition);
    }
}
