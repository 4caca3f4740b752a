/*
 * Binds one row of the team comparison list. Given a view holder, a row index and a pair of
 * players, it hands the row's view and both players to the activity's bindComparisonPlayers. As a
 * three-argument Kotlin function it takes untyped arguments and casts them, so a wrong type throws
 * ClassCastException.
 */
package app.matchdetails.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.tornera.fantasy.api.model.match_details.MyTeamPlayerModel;
import com.tornera.fantasy.main.dashboard.matchdetails.activity.TeamComparisonAct;

import kotlin.Pair;

import kotlin.Unit;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class TeamComparisonRowAction
extends Lambda
implements Function3 {
    public final TeamComparisonAct activity;

    public TeamComparisonRowAction(TeamComparisonAct teamComparisonAct) {
        super(3);
        this.activity = teamComparisonAct;
    }

    @Override
    public final Object invoke(Object holder, Object index, Object data) {
        RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) holder;
        ((Number) index).intValue();
        Pair pair = (Pair) data;
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(pair, "data");
        MyTeamPlayerModel firstPlayer = (MyTeamPlayerModel) pair.getFirst();
        MyTeamPlayerModel secondPlayer = (MyTeamPlayerModel) pair.getSecond();
        int n = TeamComparisonAct.NO_EXTRA_FLAG;
        this.activity.bindComparisonPlayers(viewHolder.itemView, firstPlayer, secondPlayer);
        return Unit.INSTANCE;
    }
}
