/*
 * Sorts match lists in place by start time, ascending or descending. Each comparator turns both
 * start-time strings into milliseconds with AnalyticsHelper.parseMillis. A match with no start
 * time counts as 0, so it sorts before positive times in ascending order and after them in
 * descending order.
 */
package com.tornera.fantasy.api.model.home.response;

import com.tornera.fantasy.api.model.home.MatchModel;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AnalyticsHelper;

public final class ResMatchListKt {
    public static final void sortByDate(final ArrayList<MatchModel> list) {
        // The list is treated as a receiver, so a null list throws before any sorting.
        Intrinsics.checkNotNullParameter(list, "<this>");
        // sortWith reorders the given list itself. The caller's list changes and nothing new is
        // returned.
        CollectionsKt.sortWith(list, ResMatchListKt::sortByDate$lambda_0);
    }

    private static final int sortByDate$lambda_0(final MatchModel matchModel, final MatchModel matchModel2) {
        long otherTime = 0L;
        // Example: three matches whose times parse to 5000, null and 2000 end up ordered null
        // (counted as 0), 2000, 5000.
        long parseTime = matchModel.getMatchStartTime() != null ? AnalyticsHelper.parseMillis(matchModel.getMatchStartTime()) : 0L;
        if (matchModel2.getMatchStartTime() != null) {
            otherTime = AnalyticsHelper.parseMillis(matchModel2.getMatchStartTime());
        }
        return Intrinsics.compare(parseTime, otherTime);
    }

    public static final void sortByDateDesc(final ArrayList<MatchModel> list) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        CollectionsKt.sortWith(list, ResMatchListKt::sortByDateDesc$lambda_1);
    }

    private static final int sortByDateDesc$lambda_1(final MatchModel matchModel, final MatchModel matchModel2) {
        long otherTime = 0L;
        long parseTime = matchModel.getMatchStartTime() != null ? AnalyticsHelper.parseMillis(matchModel.getMatchStartTime()) : 0L;
        if (matchModel2.getMatchStartTime() != null) {
            otherTime = AnalyticsHelper.parseMillis(matchModel2.getMatchStartTime());
        }
        // The arguments are swapped relative to the ascending comparator, so the same three
        // matches give 5000, 2000, null.
        return Intrinsics.compare(otherTime, parseTime);
    }
}
