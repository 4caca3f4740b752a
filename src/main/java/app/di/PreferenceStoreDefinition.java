/*
 * Koin definition that builds a NetworkChecker from the Android Context bound in the scope.
 */
package app.di;

import android.content.Context;
import kotlin.jvm.functions.Function2;
import network.NetworkChecker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class PreferenceStoreDefinition extends Lambda<NetworkChecker> implements Function2<Scope, DefinitionParameters, NetworkChecker> {
    /**
     * Shared definition object with no state of its own.
     */
    public static final PreferenceStoreDefinition instance = new PreferenceStoreDefinition();

    public PreferenceStoreDefinition() {
        super(2);
    }

    @Override
    public final NetworkChecker invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The Context comes straight from the scope. Unlike ApiClientDefinition and
        // CountryHelperDefinition, a failed lookup here is not converted to
        // MissingAndroidContextException.
        return new NetworkChecker((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
