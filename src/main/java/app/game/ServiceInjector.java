/*
 * Zero-argument Kotlin function that resolves a FlagState from the default injection scope of the
 * Android component it holds, doing the lookup only when invoked.
 */
package app.game;
import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import app.ui.form.FlagState;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

public final class ServiceInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getDefaultScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(FlagState.class), null, null);
    }

    public ServiceInjector(ComponentCallbacks callbacks) {
        // Arity 0 matches invoke taking no arguments.
        super(0);
        this.callbacks = callbacks;
    }

}
