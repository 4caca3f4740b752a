package app.di;

import android.content.Context;
import network.AppPreferences;

/**
 * ارائه‌دهنده AppPreferences.
 */
public final class ContextStoreProvider extends ni.k_2 implements mi.p_2 {

    public static final ContextStoreProvider INSTANCE = new ContextStoreProvider();

    public ContextStoreProvider() {
        super(2);
    }

    /**
     * Runs once per container, since AppPreferences is a single. It needs a Context already in the
     * container.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$single");
        ni.j_2.f(params, "it");
        return new AppPreferences(
                (Context) dslScope.a(null, ni.r_2.a(Context.class), null));
    }
}
