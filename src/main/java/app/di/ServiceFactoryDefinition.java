/*
 * Koin definition that wraps the ApiClient2 bound in the scope in a ServiceProvider, which
 * ProfileServiceDefinition in turn passes to UdapRepositoryImpl.
 */
package app.di;

import app.api.ApiClient2;
import app.api.ServiceProvider;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ServiceFactoryDefinition extends Lambda<ServiceProvider> implements Function2<Scope, DefinitionParameters, ServiceProvider> {
    /**
     * Shared, stateless definition object.
     */
    public static final ServiceFactoryDefinition instance = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override
    public final ServiceProvider invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiClient2 is fetched by type with no qualifier or parameters; among these definitions,
        // ApiClientDefinition is the one that constructs it.
        return new ServiceProvider((ApiClient2) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null));
    }
}
