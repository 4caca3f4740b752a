package app.di;

import com.tornera.fantasy.main.dashboard.leaderboard.BelviTraApi;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;
import belvitra.LeaderboardRemoteSource;

/**
 * Builds LeaderboardRemoteSource from the resolved BelviTraApi, which may be null.
 */
public final class LeaderboardRemoteSourceDefinition extends Lambda implements Function2<b_2, a_2, LeaderboardRemoteSource> {
    public static final LeaderboardRemoteSourceDefinition instance = new LeaderboardRemoteSourceDefinition();

    public LeaderboardRemoteSourceDefinition() {
        super(2);
    }

    @Override
    public final LeaderboardRemoteSource invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new LeaderboardRemoteSource((BelviTraApi) $this$single.a(null, r_2.a(BelviTraApi.class), null));
    }
}
