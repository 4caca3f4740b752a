package app.leaderboard;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.os.Bundle;

import com.tornera.fantasy.api.model.home.MatchModel;
import com.tornera.fantasy.main.opinion.screens.OpinionTradingActivity;

import app.base2.BaseFragment2;

/**
 * Opens the opinion trading screen for a match chosen in the upcoming match list, taking the
 * MatchModel as its only argument.
 */
public final class OpenOpinionTradingLambda extends Lambda implements Function1 {
    public final UpcomingMatchListFrag fragment;

    public OpenOpinionTradingLambda(UpcomingMatchListFrag upcomingMatchListFrag) {
        super(1);
        this.fragment = upcomingMatchListFrag;
    }

    @Override
    public final Object invoke(Object match) {
        MatchModel matchModel = (MatchModel) match;
        // A null match fails here with an exception that names the parameter, before anything is
        // launched.
        Intrinsics.checkNotNullParameter(matchModel, "matchModel");
        Bundle bundle = new Bundle();
        // The match and the fragment's gameCategory are stored as serializables under the keys
        // "14" and "15", so the receiving screen must read those same keys. The launch uses 1011
        // with this bundle.
        bundle.putSerializable("14", matchModel);
        bundle.putSerializable("15", this.fragment.gameCategory);
        BaseFragment2.launchActivityForResult(this.fragment, OpinionTradingActivity.class, 1011, bundle, false, 56);
        return Unit.INSTANCE;
    }
}
