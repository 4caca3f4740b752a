/*
 * Creates the complaint service interface from the Retrofit instance that the shared ApiClient2
 * builds. Because it is registered as a single, this runs once per container.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.api.ApiClient2;
import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;
import retrofit2.Retrofit;

/**
 * ارائه‌دهنده ComplaintApi؛ اگر Retrofit در دسترس نباشد null برمی‌گرداند.
 */
public final class ComplaintApiProvider extends Lambda implements Function2 {

    public static final ComplaintApiProvider INSTANCE = new ComplaintApiProvider();

    public ComplaintApiProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // ApiClient2 is itself a single, so the complaint and KYC services are built from the same
        // client object.
        Retrofit retrofit = ((ApiClient2) dslScope.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null))
                .buildRetrofit();
        // Retrofit's create turns the ComplaintApi interface into an implementation whose methods
        // perform the requests that interface declares.
        return retrofit != null ? (ComplaintApi) retrofit.create(ComplaintApi.class) : null;
    }
}
