/*
 * Serves as the initializer for HomePresenter's lazy ApiClient: invoke looks the client up in Koin
 * by its Kotlin class with no qualifier or parameters.
 */
package app.home;
import kotlin.jvm.functions.Function0;
import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import app.api.ApiClient;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the ApiClient from the component's scope, or from the root scope
public final class ApiServiceInitializer extends Lambda implements Function0 {
  public final KoinComponent component;

  public ApiServiceInitializer(final KoinComponent component) {
    // 0 is the lambda's arity, matching Function0.
    super(0);
    this.component = component;
  }

  @Override
  public final Object invoke() {
    final KoinComponent component = this.component;
    // Each invoke does a fresh lookup; HomePresenter's synchronized lazy calls it once.
    return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getRootScope()).get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null);
  }
}
