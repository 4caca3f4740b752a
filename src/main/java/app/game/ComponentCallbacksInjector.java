/*
 * Zero-argument Kotlin function that, each time it is invoked, looks up a ComplaintViewModel from
 * the default injection scope of the Android component it was built with.
 */
package app.game;
import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import org.koin.android.ext.android.ComponentCallbackExtKt;

import viewmodel.ComplaintViewModel;

public final class ComponentCallbacksInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // A null qualifier and null parameters ask for the plain, unnamed definition.
        return ComponentCallbackExtKt.getDefaultScope(this.callbacks).get(Reflection.getOrCreateKotlinClass(ComplaintViewModel.class), null, null);
    }

    public ComponentCallbacksInjector(ComponentCallbacks callbacks) {
        super(0);
        this.callbacks = callbacks;
    }

}
