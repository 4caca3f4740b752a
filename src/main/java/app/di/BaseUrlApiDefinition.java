/*
 * Koin definition that turns the scope's ApiClient2 into a Retrofit-generated BaseUrlApi,
 * returning null when buildRetrofit yields no Retrofit.
 */
package app.di;

import app.api.ApiClient2;
import com.tornera.fantasy.main.BaseUrlApi;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;

public final class BaseUrlApiDefinition extends Lambda<BaseUrlApi> implements Function2<Scope, DefinitionParameters, BaseUrlApi> {
    public static final BaseUrlApiDefinition instance = new BaseUrlApiDefinition();

    public BaseUrlApiDefinition() {
        super(2);
    }

    @Override
    public final BaseUrlApi invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // buildRetrofit runs on every invoke, and its result is not kept here.
        Retrofit retrofit = ((ApiClient2) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null)).buildRetrofit();
        if (retrofit != null) {
            // Retrofit creates a proxy that implements the calls declared on the BaseUrlApi
            // interface.
            return (BaseUrlApi) retrofit.create(BaseUrlApi.class);
        }
        // The null result is handed to whoever resolves BaseUrlApi.
        return null;
    }
}
