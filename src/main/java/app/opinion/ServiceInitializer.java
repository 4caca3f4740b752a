package app.opinion;

import app.api.ApiClient;

import gk.b_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Zero-argument initializer used by the presenter's Lazy, so it runs at most once per presenter.
 */
public final class ServiceInitializer extends Lambda implements Function0<Object> {
    public final gk.a_2 koinComponent;
    public ServiceInitializer(gk.a_2 koinComponent) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        gk.a_2 koinComponent = this.koinComponent;
        // A b_2 supplies its own scope, and any other component uses its container's default.
        return (koinComponent instanceof b_2 ? ((b_2) koinComponent).c() : koinComponent.getKoin().a.a()).a(null, Reflection.getOrCreateKotlinClass(ApiClient.class), null);
    }
}
