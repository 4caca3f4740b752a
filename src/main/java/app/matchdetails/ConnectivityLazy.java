/*
 * Supplies the NetworkChecker for a Kotlin Lazy property. Each invoke asks Koin's default scope of
 * the given component for a NetworkChecker, with no qualifier or parameters; the Lazy wrapping it
 * decides how often invoke runs.
 */
package app.matchdetails;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import android.content.ComponentCallbacks;

import network.NetworkChecker;

public final class ConnectivityLazy extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return org.koin.android.ext.android.ComponentCallbackExtKt.getDefaultScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(NetworkChecker.class), null, null);
    }

    public ConnectivityLazy(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

    public final ComponentCallbacks callbacks;
}
