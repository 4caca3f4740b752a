/*
 * Zero-argument function that ApiClient uses as its lazy initializer to look up the
 * ServiceProvider in Koin.
 */
package app.api;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

public final class ServicesFactory extends Lambda implements Function0 {

    public final KoinComponent component;

    public ServicesFactory(KoinComponent component) {
        super(0);
        this.component = component;
    }

    // Resolves the service provider from the component's own scope, or from the root scope.
    @Override
    public final Object invoke() {
        KoinComponent koinComponent = this.component;
        return (koinComponent instanceof KoinScopeComponent ? ((KoinScopeComponent) koinComponent).getScope() : koinComponent.getKoin().getRootScope())
                .get(Reflection.getOrCreateKotlinClass(ServiceProvider.class), null, null);
    }
}
