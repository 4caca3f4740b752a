/*
 * Supplies a fragment's arguments Bundle as a zero-argument function, the form NavArgsLazy takes
 * for reading navigation arguments; invoke returns the Bundle as is, or throws
 * IllegalStateException naming the fragment when it has no arguments.
 */
package com.tornera.fantasy.main.dashboard.profile.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgumentsSupplier extends Lambda implements Function0 {
    public final Fragment $this_navArgs;

    public ArgumentsSupplier(Fragment $receiver) {
        super(0);
        this.$this_navArgs = $receiver;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.$this_navArgs;
        Bundle arguments = fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + fragment + " has null arguments");
    }
}
