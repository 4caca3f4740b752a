/*
 * Turns a tap on a row of the current series list into a launch of the leaderboard detail screen.
 * The series, its name and the row position are packed into a Bundle. LeaderboardListFragment
 * builds one instance in initTasks and hands it to the SeriesAdapter of rv_current_leaderboard.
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

public final class SeriesClickHandler extends Lambda implements Function3 {
    /**
     * Used only as the caller passed to launchActivity.
     */
    public final LeaderboardListFragment fragment;

    public SeriesClickHandler(LeaderboardListFragment leaderboardListFragment) {
        super(3);
        this.fragment = leaderboardListFragment;
    }

    /**
     * The casts fix the argument order: series, then row position, then a Boolean.
     */
    @Override
    public final Object invoke(Object seriesObj, Object positionObj, Object flagObj) {
        LeaderboardSeries leaderboardSeries = (LeaderboardSeries) seriesObj;
        int position = ((Number) positionObj).intValue();
        ((Boolean) flagObj).booleanValue();
        Intrinsics.checkNotNullParameter(leaderboardSeries, "leaderboardSeries");
        // These keys are the same as the completed-series handler's, so the detail activity reads
        // both kinds of tap the same way.
        Pair[] pairs = {new Pair("27", leaderboardSeries.getName()), new Pair("67", leaderboardSeries), new Pair("66", Integer.valueOf(position))};
        Bundle bundle = FormatUtils.bundleOf(pairs);
        BaseFragment2.launchActivity(this.fragment, LeaderboardDetailAct.class, bundle, null, false, 20);
        // Returns Unit because a Kotlin Function3 must return a value.
        return Unit.INSTANCE;
    }
}
