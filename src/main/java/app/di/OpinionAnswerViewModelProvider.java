package app.di;

import app.opinion.viewmodel.MatchPortfolioViewModel;

public final class OpinionAnswerViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final OpinionAnswerViewModelProvider INSTANCE =
            new OpinionAnswerViewModelProvider();

    public OpinionAnswerViewModelProvider() {
        super(2);
    }

    /**
     * Expects the schedule id as a String at index 0. This is a factory, so every lookup builds
     * its own instance.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "<name for destructuring parameter 0>");
        String scheduleId = (String) params.a(0, ni.r_2.a(String.class));
        return new MatchPortfolioViewModel(scheduleId);
    }
}
