package app.di;

import app.api.ApiClient;
import app.finance.FinancialViewModel;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Builds a FinancialViewModel around the ApiClient resolved from the scope passed in.
 */
public final class LeaderboardViewModelDefinition extends Lambda implements Function2<b_2, a_2, FinancialViewModel> {
    public static final LeaderboardViewModelDefinition instance = new LeaderboardViewModelDefinition();

    public LeaderboardViewModelDefinition() {
        super(2);
    }

    /**
     * Each call returns a new view model, while the ApiClient comes from the scope.
     */
    @Override
    public final FinancialViewModel invoke(b_2 $this$viewModel, a_2 it) {
        Intrinsics.f($this$viewModel, "$this$viewModel");
        Intrinsics.f(it, "it");
        return new FinancialViewModel((ApiClient) $this$viewModel.a(null, r_2.a(ApiClient.class), null));
    }
}
