/*
 * Builds the ApiClient for OpinionPresenter's lazy service field by resolving it from Koin when
 * the Lazy first invokes it.
 */
package app.opinion;
import org.koin.core.component.KoinComponent;

import app.api.ApiClient;

import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ServiceInitializer extends Lambda<Object> implements Function0<Object> {
    public final KoinComponent koinComponent;
    public ServiceInitializer(KoinComponent koinComponent) {
        // Arity 0 matches Function0, a function that takes no parameters.
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.koinComponent;
        // A KoinScopeComponent supplies its own scope, and any other component uses its container's default.
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
    }
}
