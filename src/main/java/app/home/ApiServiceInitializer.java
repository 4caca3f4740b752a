package app.home;

import app.api.ApiClient;

import ni.k_2;
import ni.r_2;

// Resolves the ApiClient from the component's scope, or from the root scope
public final class ApiServiceInitializer extends k_2 implements mi.a_2 {
  public final gk.a_2 component;

  /**
   * The component passed in decides which scope ApiClient is taken from.
   */
  public ApiServiceInitializer(final gk.a_2 component) {
    super(0);
    this.component = component;
  }

  @Override
  public final Object c() {
    final gk.a_2 component = this.component;
    return (component instanceof gk.b_2 ? ((gk.b_2) component).c() : component.getKoin().a.a()).a(null, r_2.a(ApiClient.class), null);
  }
}
