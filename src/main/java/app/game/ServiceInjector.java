package app.game;
import kotlin.jvm.functions.Function0;

import android.content.ComponentCallbacks;

import app.ui.form.FlagState;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Reflection;
import ni.t_2;

public final class ServiceInjector extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() {
        // The FlagState lookup runs on each call to c(), not at construction.
        return t_2.D(this.callbacks).a(null, Reflection.getOrCreateKotlinClass(FlagState.class), null);
    }

    public ServiceInjector(ComponentCallbacks callbacks) {
        // Arity 0, because c() takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }

}
