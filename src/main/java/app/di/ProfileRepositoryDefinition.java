package app.di;

import app.remote.RemoteConfigSource;
import app.lanvalor.UdapSync;
import app.functions.Function2;
import network.AppPreferences;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Builds UdapSync from RemoteConfigSource and AppPreferences, resolved in that order.
 */
public final class ProfileRepositoryDefinition extends Lambda implements Function2<b_2, a_2, UdapSync> {
    public static final ProfileRepositoryDefinition instance = new ProfileRepositoryDefinition();

    public ProfileRepositoryDefinition() {
        super(2);
    }

    @Override
    public final UdapSync invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new UdapSync((RemoteConfigSource) $this$single.a(null, r_2.a(RemoteConfigSource.class), null), (AppPreferences) $this$single.a(null, r_2.a(AppPreferences.class), null));
    }
}
