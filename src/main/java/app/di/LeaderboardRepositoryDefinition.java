/*
 * Koin definition that returns a new no-argument ApiClient, the type that
 * LeaderboardViewModelDefinition resolves for its FinancialViewModel.
 */
package app.di;

import app.api.ApiClient;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LeaderboardRepositoryDefinition extends Lambda<ApiClient> implements Function2<Scope, DefinitionParameters, ApiClient> {
    public static final LeaderboardRepositoryDefinition instance = new LeaderboardRepositoryDefinition();

    public LeaderboardRepositoryDefinition() {
        super(2);
    }

    @Override
    public final ApiClient invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // No collaborator is taken from the scope; this is the plain ApiClient, not the ApiClient2
        // that ApiClientDefinition builds.
        return new ApiClient();
    }
}
