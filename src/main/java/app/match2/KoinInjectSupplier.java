package app.match2;

import network.AppPreferences;

import ni.k_2;
import ni.r_2;

public final class KoinInjectSupplier extends k_2 implements mi.a_2 {
    public final gk.a_2 koinComponent;
    public final mi.a_2 parameters;

    @Override
    public final Object c() {
        qk.b_2 scope;
        gk.a_2 component = this.koinComponent;
        // A component that carries its own scope resolves from it. Otherwise the scope comes from
        // the component's Koin instance.
        if (component instanceof gk.b_2) {
            scope = ((gk.b_2) component).c();
        } else {
            scope = component.getKoin().a.a();
        }
        // Resolves AppPreferences from the chosen scope and hands the parameters supplier along.
        return scope.a(this.parameters, r_2.a(AppPreferences.class), null);
    }

    public KoinInjectSupplier(gk.a_2 koinComponent, HolderValueSupplier parameters) {
        super(0);
        this.koinComponent = koinComponent;
        this.parameters = parameters;
    }
}
