package app.di;

import app.complaint.ComplaintStatusViewModel;
import viewmodel.ComplaintViewModel;

public final class ComplaintListViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final ComplaintListViewModelProvider INSTANCE = new ComplaintListViewModelProvider();

    public ComplaintListViewModelProvider() {
        super(2);
    }

    /**
     * Resolves a fresh ComplaintViewModel for each instance, since that type is a factory. It is
     * not the one ComplaintFaqViewModel receives.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslscope = (qk.b_2) scope;
        nk.a_2 it = (nk.a_2) parameters;
        ni.j_2.f(dslscope, "$this$viewModel");
        ni.j_2.f(it, "it");
        return new ComplaintStatusViewModel(
                (ComplaintViewModel) dslscope.a(null, ni.r_2.a(ComplaintViewModel.class), null));
    }
}
