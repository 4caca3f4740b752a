package app.di;

import app.functions.Function2;
import network.AppPreferences;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;
import belvitra.LeaderboardRemoteSource;
import belvitra.LeaderboardViewModel;

public final class LeaderboardLoaderDefinition extends Lambda implements Function2<b_2, a_2, LeaderboardViewModel> {
    public static final LeaderboardLoaderDefinition instance = new LeaderboardLoaderDefinition();

    public LeaderboardLoaderDefinition() {
        super(2);
    }

    /**
     * Builds LeaderboardViewModel from LeaderboardRemoteSource and AppPreferences, resolved in
     * that order.
     */
    @Override
    public final LeaderboardViewModel invoke(b_2 $this$viewModel, a_2 it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new LeaderboardViewModel((LeaderboardRemoteSource) $this$viewModel.a(null, r_2.a(LeaderboardRemoteSource.class), null), (AppPreferences) $this$viewModel.a(null, r_2.a(AppPreferences.class), null));
    }
}
