/*
 * Zero-argument Kotlin lambda singleton that builds a new AppUpdateHelper on each invoke;
 * SplashAct passes INSTANCE to LazyKt.lazy.
 */
package com.tornera.fantasy.main;

import com.tornera.fantasy.helper.AppUpdateHelper;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class AppUpdateHelperFactory extends Lambda implements Function0 {


    public static final AppUpdateHelperFactory INSTANCE = new AppUpdateHelperFactory();

    public AppUpdateHelperFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new AppUpdateHelper();
    }
}
