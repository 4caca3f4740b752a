package app.di;

import app.api.ApiClient2;
import app.api.ServiceProvider;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Builds ServiceProvider on top of the ApiClient2 resolved from the scope.
 */
public final class ServiceFactoryDefinition extends Lambda implements Function2<b_2, a_2, ServiceProvider> {
    public static final ServiceFactoryDefinition instance = new ServiceFactoryDefinition();

    public ServiceFactoryDefinition() {
        super(2);
    }

    @Override
    public final ServiceProvider invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new ServiceProvider((ApiClient2) $this$single.a(null, r_2.a(ApiClient2.class), null));
    }
}
