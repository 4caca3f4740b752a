/*
 * Koin definition that builds a UdapRepositoryImpl over the ServiceProvider in the scope. Among
 * these definitions, ServiceFactoryDefinition is the one that builds a ServiceProvider, from
 * ApiClient2.
 */
package app.di;

import app.api.ServiceProvider;
import app.remote.UdapRepositoryImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProfileServiceDefinition extends Lambda<UdapRepositoryImpl> implements Function2<Scope, DefinitionParameters, UdapRepositoryImpl> {
    public static final ProfileServiceDefinition instance = new ProfileServiceDefinition();

    public ProfileServiceDefinition() {
        super(2);
    }

    @Override
    public final UdapRepositoryImpl invoke(Scope $this$factory, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The ServiceProvider is looked up by type with no qualifier or parameters.
        return new UdapRepositoryImpl((ServiceProvider) $this$factory.get(Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, null));
    }
}
