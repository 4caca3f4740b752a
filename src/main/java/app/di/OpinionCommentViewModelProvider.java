package app.di;

import app.opinion.viewmodel.QuestionPollViewModel;

public final class OpinionCommentViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final OpinionCommentViewModelProvider INSTANCE =
            new OpinionCommentViewModelProvider();

    public OpinionCommentViewModelProvider() {
        super(2);
    }

    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "<name for destructuring parameter 0>");
        String questionId = (String) params.a(0, ni.r_2.a(String.class));
        return new QuestionPollViewModel(questionId);
    }
}
