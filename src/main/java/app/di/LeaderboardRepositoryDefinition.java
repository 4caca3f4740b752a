package app.di;

import app.api.ApiClient;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import nk.a_2;
import qk.b_2;

/**
 * Creates ApiClient directly, without resolving anything from the scope.
 */
public final class LeaderboardRepositoryDefinition extends Lambda implements Function2<b_2, a_2, ApiClient> {
    public static final LeaderboardRepositoryDefinition instance = new LeaderboardRepositoryDefinition();

    public LeaderboardRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ApiClient invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new ApiClient();
    }
}
