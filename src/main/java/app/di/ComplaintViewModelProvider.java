package app.di;

import app.complaint.ComplaintFaqViewModel;
import viewmodel.ComplaintViewModel;

public final class ComplaintViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final ComplaintViewModelProvider INSTANCE = new ComplaintViewModelProvider();

    public ComplaintViewModelProvider() {
        super(2);
    }

    /**
     * Each ComplaintFaqViewModel gets its own ComplaintViewModel, because that type is a factory.
     * Its state is not shared with ComplaintStatusViewModel.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslscope = (qk.b_2) scope;
        nk.a_2 it = (nk.a_2) parameters;
        ni.j_2.f(dslscope, "$this$viewModel");
        ni.j_2.f(it, "it");
        return new ComplaintFaqViewModel(
                (ComplaintViewModel) dslscope.a(null, ni.r_2.a(ComplaintViewModel.class), null));
    }
}
