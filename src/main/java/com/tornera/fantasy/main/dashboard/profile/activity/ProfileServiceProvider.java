/*
 * Supplies the initializer for a lazily resolved UdapSync. When invoked, it asks the container
 * returned by AnalyticsHelper.getKoin for the stored component to resolve the UdapSync type,
 * passing null for the two remaining arguments. ProfileInfoAct wraps it in a synchronized Lazy and
 * reads it only when launching a sync.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.content.ComponentCallbacks;

import app.analytics.AnalyticsHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.lanvalor.UdapSync;

/**
 * Lazily resolves a {@link UdapSync} instance for the given component.
 */
public final class ProfileServiceProvider extends Lambda<Object> implements Function0<Object> {
    public final ComponentCallbacks callbacks;

    @Override
    public final Object invoke() { return this.toProfileServiceProvider(); }
    /**
     * Each invoke repeats the lookup; the enclosing Lazy ensures it runs once per activity.
     */
    private final Object toProfileServiceProvider() {
        return AnalyticsHelper.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(UdapSync.class), null, null);
    }

    public ProfileServiceProvider(ComponentCallbacks $callbacks) {
        // Arity 0 matches Function0's argument-free invoke.
        super(0);
        this.callbacks = $callbacks;
    }
}
