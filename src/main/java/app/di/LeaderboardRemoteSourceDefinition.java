/*
 * Koin definition that wraps the BelviTraApi resolved from the scope in a LeaderboardRemoteSource;
 * that source type is what LeaderboardLoaderDefinition and LeaderboardUseCaseDefinition request.
 */
package app.di;

import com.tornera.fantasy.main.dashboard.leaderboard.BelviTraApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import belvitra.LeaderboardRemoteSource;

/**
 * Builds LeaderboardRemoteSource from the resolved BelviTraApi, which may be null.
 */
public final class LeaderboardRemoteSourceDefinition extends Lambda<LeaderboardRemoteSource> implements Function2<Scope, DefinitionParameters, LeaderboardRemoteSource> {
    /**
     * Shared, stateless definition object.
     */
    public static final LeaderboardRemoteSourceDefinition instance = new LeaderboardRemoteSourceDefinition();

    public LeaderboardRemoteSourceDefinition() {
        super(2);
    }

    @Override
    public final LeaderboardRemoteSource invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookup uses the default binding with no qualifier or parameters, and the API value
        // goes to the constructor without a null check here.
        return new LeaderboardRemoteSource((BelviTraApi) $this$single.get(Reflection.getOrCreateKotlinClass(BelviTraApi.class), null, null));
    }
}
