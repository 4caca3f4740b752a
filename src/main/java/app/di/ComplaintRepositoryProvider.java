package app.di;

import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;
import viewmodel.ComplaintViewModel;

public final class ComplaintRepositoryProvider extends ni.k_2 implements mi.p_2 {

    public static final ComplaintRepositoryProvider INSTANCE = new ComplaintRepositoryProvider();

    public ComplaintRepositoryProvider() {
        super(2);
    }

    /**
     * Registered as a factory, so each lookup gets a new ComplaintViewModel. Every one wraps the
     * same ComplaintApi single, which may be null.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$factory");
        ni.j_2.f(params, "it");
        return new ComplaintViewModel(
                (ComplaintApi) dslScope.a(null, ni.r_2.a(ComplaintApi.class), null));
    }
}
