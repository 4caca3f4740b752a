/*
 * Exposes a fragment's argument bundle as a no-argument function, the form NavArgsLazy takes as
 * its argument source. The bundle is fetched on every invoke, not at construction.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the arguments of a fragment, failing when it has none.
 */
public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    public final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Fragment fragment = this.fragment;
        Bundle arguments = fragment.getArguments();
        // Missing arguments fail at once, with the fragment named in the message, instead of
        // returning null.
        if (arguments == null) {
            throw new IllegalStateException("Fragment " + fragment + " has null arguments");
        }
        return arguments;
    }
}
