/*
 * Function used by KycPresenter's lazy repository: on first access it resolves the ApiClient from
 * Koin through the component given at construction.
 */
package app.presenter;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.api.ApiClient;

public final class RepositoryInitializer extends Lambda implements Function0 {
    public final KoinComponent component;

    // Looks up the ApiClient instance through the given component.
    @Override
    public final Object invoke() {
        KoinComponent kComp = component;
        // A KoinScopeComponent resolves from its own scope; any other component, including
        // KycPresenter, uses the root scope. No qualifier or parameters are given, so the plain
        // ApiClient binding is returned.
        return (kComp instanceof KoinScopeComponent ? ((KoinScopeComponent) kComp).getScope() : kComp.getKoin().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
    }

    public RepositoryInitializer(KoinComponent component) {
        super(0);
        this.component = component;
    }
}
