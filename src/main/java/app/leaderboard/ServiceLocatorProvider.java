package app.leaderboard;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import network.AppPreferences;

/**
 * Looks up AppPreferences in Koin's default scope for the given ComponentCallbacks owner each time
 * it is invoked, with no qualifier and no parameters. Koin throws if no definition for
 * AppPreferences is registered.
 */
public final class ServiceLocatorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks componentCallbacks;

    public ServiceLocatorProvider(ComponentCallbacks componentCallbacks) {
        super(0);
        this.componentCallbacks = componentCallbacks;
    }

    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.componentCallbacks).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
    }
}
