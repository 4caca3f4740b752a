/*
 * Creates the KYC service interface from ApiClient2's Retrofit instance. Because it is registered
 * as a single, this provider runs once per container unless creation fails.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.api.ApiClient2;
import com.tornera.fantasy.main.dashboard.more.repo.KycApi;
import retrofit2.Retrofit;

/**
 * ارائه‌دهنده KycApi؛ اگر Retrofit در دسترس نباشد null برمی‌گرداند.
 */
public final class KycApiProvider extends Lambda implements Function2 {

    public static final KycApiProvider INSTANCE = new KycApiProvider();

    public KycApiProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // buildRetrofit is called on the shared ApiClient2 each time this provider runs; the
        // complaint provider makes the same call on the same client.
        Retrofit retrofit = ((ApiClient2) dslScope.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null))
                .buildRetrofit();
        // A non-null Retrofit yields a generated KycApi implementation whose methods perform its
        // declared requests.
        return retrofit != null ? (KycApi) retrofit.create(KycApi.class) : null;
    }
}
