package app.di;

import com.tornera.fantasy.main.dashboard.more.repo.KycApi;
import viewmodel.KycViewModel;

public final class KycRepositoryProvider extends ni.k_2 implements mi.p_2 {

    public static final KycRepositoryProvider INSTANCE = new KycRepositoryProvider();

    public KycRepositoryProvider() {
        super(2);
    }

    /**
     * A factory: each lookup builds a new KycViewModel around the single KycApi, which can be
     * null.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$factory");
        ni.j_2.f(params, "it");
        return new KycViewModel(
                (KycApi) dslScope.a(null, ni.r_2.a(KycApi.class), null));
    }
}
