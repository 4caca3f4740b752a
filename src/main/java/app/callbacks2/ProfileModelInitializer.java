/*
 * Lazy initializer that resolves the AppPreferences instance from the dependency scope reached
 * through the given component, so the lookup only runs the first time the lazy it backs is read.
 */
package app.callbacks2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import network.AppPreferences;
import app.analytics.AnalyticsHelper;

public final class ProfileModelInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    public ProfileModelInitializer (ComponentCallbacks c) {
        super (0);
        this.callbacks = c;
    }

    @Override
    public final Object invoke() {
        return AnalyticsHelper.resolver(this.callbacks).getRootScope().get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
    }
}
