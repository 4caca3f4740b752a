/*
 * Resolves an AppPreferences instance from Koin when invoked, not at construction. It uses the
 * component's own scope if it is a KoinScopeComponent, and otherwise the root scope of its Koin
 * instance. The parameter supplier is passed through unevaluated, so the parameters are built only
 * during resolution.
 */
package app.match2;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import org.koin.core.scope.Scope;

import network.AppPreferences;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinInjectSupplier extends Lambda implements Function0 {
    public final KoinComponent koinComponent;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        Scope scope;
        KoinComponent component = this.koinComponent;
        if (component instanceof KoinScopeComponent) {
            scope = ((KoinScopeComponent) component).getScope();
        } else {
            scope = component.getKoin().getRootScope();
        }
        // A null qualifier asks for the unnamed definition of AppPreferences in the chosen scope.
        return scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, this.parameters);
    }

    public KoinInjectSupplier(KoinComponent koinComponent, HolderValueSupplier parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.parameters = parameters;
    }
}
