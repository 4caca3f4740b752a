/*
 * Koin definition that builds a LeaderboardViewModel from the LeaderboardRemoteSource and
 * AppPreferences bound in the scope, so both bindings must be resolvable when it runs.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import belvitra.LeaderboardRemoteSource;
import belvitra.LeaderboardViewModel;

public final class LeaderboardLoaderDefinition extends Lambda<LeaderboardViewModel> implements Function2<Scope, DefinitionParameters, LeaderboardViewModel> {
    public static final LeaderboardLoaderDefinition instance = new LeaderboardLoaderDefinition();

    public LeaderboardLoaderDefinition() {
        super(2);
    }

    @Override
    public final LeaderboardViewModel invoke(Scope $this$viewModel, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$viewModel, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both dependencies are looked up by type with no qualifier or parameters. The same remote
        // source type also feeds LeaderboardUseCaseDefinition.
        return new LeaderboardViewModel((LeaderboardRemoteSource) $this$viewModel.get(Reflection.getOrCreateKotlinClass(LeaderboardRemoteSource.class), null, null), (AppPreferences) $this$viewModel.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
