/*
 * Koin definition that builds a FinancialViewModel around the ApiClient bound in the scope, the
 * type that LeaderboardRepositoryDefinition constructs.
 */
package app.di;

import app.api.ApiClient;
import app.finance.FinancialViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LeaderboardViewModelDefinition extends Lambda<FinancialViewModel> implements Function2<Scope, DefinitionParameters, FinancialViewModel> {
    /**
     * One shared definition object; it has no state.
     */
    public static final LeaderboardViewModelDefinition instance = new LeaderboardViewModelDefinition();

    public LeaderboardViewModelDefinition() {
        super(2);
    }

    @Override
    public final FinancialViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ApiClient is fetched by type with no qualifier or parameters, and nothing else from
        // the scope or the definition parameters is used.
        return new FinancialViewModel((ApiClient) $this$viewModel.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null));
    }
}
