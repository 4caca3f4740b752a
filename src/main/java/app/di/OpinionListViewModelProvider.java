package app.di;

import app.opinion.viewmodel.TradeViewModel;

public final class OpinionListViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final OpinionListViewModelProvider INSTANCE = new OpinionListViewModelProvider();

    public OpinionListViewModelProvider() {
        super(2);
    }

    /**
     * Reads no parameters, so any that are passed go unused. Each lookup builds a new
     * TradeViewModel.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "it");
        return new TradeViewModel();
    }
}
