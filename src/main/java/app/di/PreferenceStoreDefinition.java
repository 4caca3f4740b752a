package app.di;

import android.content.Context;
import app.functions.Function2;
import network.NetworkChecker;
import ni.Intrinsics;
import ni.Lambda;
import ni.r_2;
import nk.a_2;
import qk.b_2;

/**
 * Builds a NetworkChecker from the Context resolved from the scope.
 */
public final class PreferenceStoreDefinition extends Lambda implements Function2<b_2, a_2, NetworkChecker> {
    public static final PreferenceStoreDefinition instance = new PreferenceStoreDefinition();

    public PreferenceStoreDefinition() {
        super(2);
    }

    @Override
    public final NetworkChecker invoke(b_2 $this$single, a_2 it) {
        Intrinsics.f($this$single, "$this$single");
        Intrinsics.f(it, "it");
        return new NetworkChecker((Context) $this$single.a(null, r_2.a(Context.class), null));
    }
}
