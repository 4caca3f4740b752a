/*
 * Koin definition that builds a LeaderboardUseCase over the LeaderboardRemoteSource in the scope,
 * the same source type that LeaderboardLoaderDefinition hands to LeaderboardViewModel.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import belvitra.LeaderboardRemoteSource;
import belvitra.LeaderboardUseCase;

public final class LeaderboardUseCaseDefinition extends Lambda<LeaderboardUseCase> implements Function2<Scope, DefinitionParameters, LeaderboardUseCase> {
    /**
     * Stateless shared instance.
     */
    public static final LeaderboardUseCaseDefinition instance = new LeaderboardUseCaseDefinition();

    public LeaderboardUseCaseDefinition() {
        super(2);
    }

    @Override
    public final LeaderboardUseCase invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Resolved by type with no qualifier or parameters, so a LeaderboardRemoteSource binding
        // must exist before this runs.
        return new LeaderboardUseCase((LeaderboardRemoteSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LeaderboardRemoteSource.class), null, null));
    }
}
