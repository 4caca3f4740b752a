package app.game;

import android.content.ComponentCallbacks;

import kotlin.jvm.internal.Lambda;

import ni.r_2;
import ni.t_2;

import viewmodel.ComplaintViewModel;

public final class ComponentCallbacksInjector extends Lambda implements mi.a_2 {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object c() {
        // The ComplaintViewModel lookup runs on each call to c(), not at construction.
        return t_2.D(this.callbacks).a(null, r_2.a(ComplaintViewModel.class), null);
    }

    public ComponentCallbacksInjector(ComponentCallbacks callbacks) {
        // Arity 0, because c() takes no arguments.
        super(0);
        this.callbacks = callbacks;
    }

}
