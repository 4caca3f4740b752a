/*
 * Koin definition that builds a UdapSync from the RemoteConfigSource and AppPreferences bound in
 * the scope.
 */
package app.di;

import app.remote.RemoteConfigSource;
import app.lanvalor.UdapSync;
import kotlin.jvm.functions.Function2;
import network.AppPreferences;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProfileRepositoryDefinition extends Lambda<UdapSync> implements Function2<Scope, DefinitionParameters, UdapSync> {
    /**
     * Stateless shared definition instance.
     */
    public static final ProfileRepositoryDefinition instance = new ProfileRepositoryDefinition();

    public ProfileRepositoryDefinition() {
        super(2);
    }

    @Override
    public final UdapSync invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both arguments are resolved by type with no qualifier or parameters, in constructor
        // order: RemoteConfigSource first, then AppPreferences. Each must have a binding or
        // resolution fails.
        return new UdapSync((RemoteConfigSource) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteConfigSource.class), null, null), (AppPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
