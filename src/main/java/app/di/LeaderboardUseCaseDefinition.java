package app.di;

import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;
import belvitra.LeaderboardRemoteSource;
import belvitra.LeaderboardUseCase;

public final class LeaderboardUseCaseDefinition extends Lambda implements Function2<b_2, a_2, LeaderboardUseCase> {
    public static final LeaderboardUseCaseDefinition instance = new LeaderboardUseCaseDefinition();

    public LeaderboardUseCaseDefinition() {
        super(2);
    }

    /**
     * Builds LeaderboardUseCase from the LeaderboardRemoteSource resolved from the scope.
     */
    @Override
    public final LeaderboardUseCase invoke(b_2 $this$viewModel, a_2 it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new LeaderboardUseCase((LeaderboardRemoteSource) $this$viewModel.a(null, r_2.a(LeaderboardRemoteSource.class), null));
    }
}
