package app.presenter;

import ni.k_2;
import ni.r_2;

import app.api.ApiClient;

/**
 * Supplies the ApiClient for KycPresenter's lazy repository. It runs only when the repository is
 * first accessed.
 */
public final class RepositoryInitializer extends k_2 implements mi.a_2 {
    public final gk.a_2 component;

    // Looks up the ApiClient instance through the given component.
    @Override
    public final Object c() {
        gk.a_2 kComp = component;
        // Looks the client up by its class, ApiClient.
        return (kComp instanceof gk.b_2 ? ((gk.b_2) kComp).c() : kComp.getKoin().a.a()).a(null, r_2.a(ApiClient.class), null);
    }

    public RepositoryInitializer(gk.a_2 component) {
        super(0);
        this.component = component;
    }
}
