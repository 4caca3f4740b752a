package app.api;

/**
 * Supplies ApiClient's lazy services, and runs once per ApiClient.
 */
public final class ServicesFactory extends ni.k_2 implements mi.a_2 {

    public final gk.a_2 component;

    public ServicesFactory(gk.a_2 component) {
        super(0);
        this.component = component;
    }

    // Resolves the service provider from the component's own scope, or from the root scope.
    @Override
    public final Object c() {
        gk.a_2 koinComponent = this.component;
        return (koinComponent instanceof gk.b_2 ? ((gk.b_2) koinComponent).c() : koinComponent.getKoin().a.a())
                .a(null, ni.r_2.a(ServiceProvider.class), null);
    }
}
