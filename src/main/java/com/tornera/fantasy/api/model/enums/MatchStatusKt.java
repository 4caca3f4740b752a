/*
 * Checks whether a status is in a varargs list; for example, isIn(Live, Upcoming, Live) is true,
 * and isNotIn returns the opposite.
 */
package com.tornera.fantasy.api.model.enums;

import kotlin.collections.ArraysKt;

public final class MatchStatusKt {
    public static final boolean isIn(MatchStatus matchStatus, MatchStatus... values) {
        return ArraysKt.contains(values, matchStatus);
    }

    public static final boolean isNotIn(MatchStatus matchStatus, MatchStatus... values) {
        return !ArraysKt.contains(values, matchStatus);
    }
}
