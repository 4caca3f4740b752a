/*
 * Koin definition that asks the scope's ApiClient2 for a Retrofit and, when it gets one, generates
 * the BelviTraApi implementation from it; otherwise the result is null.
 */
package app.di;

import app.api.ApiClient2;
import com.tornera.fantasy.main.dashboard.leaderboard.BelviTraApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class LeaderboardApiDefinition extends Lambda<BelviTraApi> implements Function2<Scope, DefinitionParameters, BelviTraApi> {
    public static final LeaderboardApiDefinition instance = new LeaderboardApiDefinition();

    public LeaderboardApiDefinition() {
        super(2);
    }

    @Override
    public final BelviTraApi invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // buildRetrofit is called anew on every resolution, and its Retrofit is used once and then
        // dropped.
        Retrofit retrofit = ((ApiClient2) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null)).buildRetrofit();
        // Otherwise Retrofit generates the BelviTraApi implementation.
        if (retrofit != null) {
            return (BelviTraApi) retrofit.create(BelviTraApi.class);
        }
        // When buildRetrofit gives null, no API is created and null becomes the result.
        return null;
    }
}
