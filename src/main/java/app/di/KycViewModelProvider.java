package app.di;

import app.complaint.KycVerificationViewModel;
import viewmodel.KycViewModel;

public final class KycViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final KycViewModelProvider INSTANCE = new KycViewModelProvider();

    public KycViewModelProvider() {
        super(2);
    }

    /**
     * Every KycVerificationViewModel gets a fresh KycViewModel, since that type is registered as a
     * factory. That KycViewModel is never shared between them.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "it");
        return new KycVerificationViewModel(
                (KycViewModel) dslScope.a(null, ni.r_2.a(KycViewModel.class), null));
    }
}
