/*
 * Turns a tap on a row of the recently completed series list into a launch of the leaderboard
 * detail screen. The series, its name and the row position are packed into a Bundle.
 * LeaderboardListFragment builds one instance in initTasks and hands it to the SeriesAdapter of
 * rv_recently_completed_leaderboard.
 */
package app.leaderboard2;

import android.os.Bundle;

import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries;
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct;

import app.base2.BaseFragment2;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util.FormatUtils;

public final class CompletedSeriesClickHandler extends Lambda implements Function3 {
    /**
     * Used only as the caller passed to launchActivity, so the detail screen starts from this
     * fragment.
     */
    public final LeaderboardListFragment fragment;

    public CompletedSeriesClickHandler(LeaderboardListFragment leaderboardListFragment) {
        super(3);
        this.fragment = leaderboardListFragment;
    }

    /**
     * The arguments arrive untyped because Function3 is generic, and the casts fix their order:
     * series, then row position, then a Boolean.
     */
    @Override
    public final Object invoke(Object seriesObj, Object positionObj, Object flagObj) {
        LeaderboardSeries leaderboardSeries = (LeaderboardSeries) seriesObj;
        int position = ((Number) positionObj).intValue();
        ((Boolean) flagObj).booleanValue();
        Intrinsics.checkNotNullParameter(leaderboardSeries, "leaderboardSeries");
        // The keys "27", "67" and "66" must match the keys the detail activity reads back. The
        // series object goes in whole, next to its name and position.
        Pair[] pairs = {new Pair("27", leaderboardSeries.getName()), new Pair("67", leaderboardSeries), new Pair("66", Integer.valueOf(position))};
        Bundle bundle = FormatUtils.bundleOf(pairs);
        BaseFragment2.launchActivity(this.fragment, LeaderboardDetailAct.class, bundle, null, false, 20);
        // Returns Unit because a Kotlin Function3 must return a value.
        return Unit.INSTANCE;
    }
}
