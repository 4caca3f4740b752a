/*
 * Resolves AppPreferences from the Koin default scope of the given component, passing the
 * parameters that the provider builds. It is wrapped in a lazy so the lookup runs only when that
 * value is first read.
 */
package app.leaderboard;
import org.koin.core.scope.Scope;

import android.content.ComponentCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import network.AppPreferences;

// Resolves AppPreferences from the dependency container on first use
public final class KoinInjectLambda extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks owner;
    public final Function0 provider;

    public KoinInjectLambda(ComponentCallbacks owner, ContextProvider provider) {
        super(0);
        this.owner = owner;
        this.provider = provider;
    }

    @Override
    public Object invoke() {
        // The owner is the dialog fragment, passed as ComponentCallbacks so Koin can find its
        // default scope.
        Scope koin = org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(owner);
        KClass clazz = Reflection.getOrCreateKotlinClass(AppPreferences.class);
        // A null qualifier asks for the unnamed AppPreferences definition.
        return koin.get(clazz, null, provider);
    }
}
