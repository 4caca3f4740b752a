/*
 * Supplies the initializer for a lazily resolved CountryHelper. When invoked, it asks the
 * container returned by AnalyticsHelper.getKoin for the stored component to resolve the
 * CountryHelper type, passing null for the two remaining arguments. ProfileInfoAct wraps it in a
 * synchronized Lazy, so the lookup happens on first use.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.content.ComponentCallbacks;

import com.tornera.fantasy.helper.CountryHelper;

import app.analytics.AnalyticsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazily resolves a {@link CountryHelper} instance for the given component.
 */
public final class CountryHelperProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() { return this.toCountryHelperProvider(); }
    private final Object toCountryHelperProvider() {
        // Runs a fresh lookup on every invoke; caching is left to the Lazy that holds this object.
        return AnalyticsHelper.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(CountryHelper.class), null, null);
    }

    public CountryHelperProvider(ComponentCallbacks $callbacks) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.callbacks = $callbacks;
    }
}
