package app.di;

import app.api.ServiceProvider;
import app.remote.UdapRepositoryImpl;
import app.functions.Function2;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Wraps the ServiceProvider resolved from the scope in a new UdapRepositoryImpl on every call.
 */
public final class ProfileServiceDefinition extends Lambda implements Function2<b_2, a_2, UdapRepositoryImpl> {
    public static final ProfileServiceDefinition instance = new ProfileServiceDefinition();

    public ProfileServiceDefinition() {
        super(2);
    }

    @Override
    public final UdapRepositoryImpl invoke(b_2 $this$factory, a_2 it) {
        Intrinsics.f($this$factory, "$this$factory");
        Intrinsics.f(it, "it");
        return new UdapRepositoryImpl((ServiceProvider) $this$factory.a(null, r_2.a(ServiceProvider.class), null));
    }
}
