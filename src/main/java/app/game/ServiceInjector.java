package app.game;

import android.content.ComponentCallbacks;

import app.ui.form.FlagState;

import kotlin.jvm.internal.Lambda;

import ni.r_2;
import ni.t_2;

public final class ServiceInjector extends Lambda implements mi.a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object c() {
        // The FlagState lookup runs on each call to c(), not at construction.
        return t_2.D(this.callbacks).a(null, r_2.a(FlagState.class), null);
    }

    public ServiceInjector(ComponentCallbacks callbacks) {
        // Arity 0, because c() takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }

}
