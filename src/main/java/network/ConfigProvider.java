/*
 * Lazy initializer that resolves ApiClient2 from Koin. It uses the component's own scope when the
 * component is scoped and the root scope otherwise. AppPreferences wraps it in a synchronized
 * lazy, so this lookup runs once.
 */
package network;

import app.api.ApiClient2;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ConfigProvider extends Lambda implements Function0 {

    public final KoinComponent koin;

    public ConfigProvider(KoinComponent koin) {
        super(0);
        this.koin = koin;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koin;
        return (component instanceof KoinScopeComponent
                ? ((KoinScopeComponent) component).getScope()
                : component.getKoin().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiClient2.class), null, null);
    }

}
