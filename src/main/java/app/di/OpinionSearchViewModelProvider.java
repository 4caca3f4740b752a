package app.di;

import app.opinion.viewmodel.MatchPortfolioViewModel2;

public final class OpinionSearchViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final OpinionSearchViewModelProvider INSTANCE =
            new OpinionSearchViewModelProvider();

    public OpinionSearchViewModelProvider() {
        super(2);
    }

    /**
     * Expects one String parameter at index 0, handed straight to MatchPortfolioViewModel2. Any
     * other type there fails the cast.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "<name for destructuring parameter 0>");
        String type = (String) params.a(0, ni.r_2.a(String.class));
        return new MatchPortfolioViewModel2(type);
    }
}
