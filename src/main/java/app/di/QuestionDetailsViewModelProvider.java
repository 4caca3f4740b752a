package app.di;

import app.opinion.viewmodel.PredictionTradeViewModel;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;

public final class QuestionDetailsViewModelProvider extends ni.k_2 implements mi.p_2 {

    public static final QuestionDetailsViewModelProvider INSTANCE =
            new QuestionDetailsViewModelProvider();

    public QuestionDetailsViewModelProvider() {
        super(2);
    }

    /**
     * Callers must pass two parameters in order: a non-null Boolean at index 0, which is unboxed,
     * then a QuestionDetailsDTO at index 1. A wrong type fails the cast.
     */
    @Override
    public final Object l(Object scope, Object parameters) {
        qk.b_2 dslScope = (qk.b_2) scope;
        nk.a_2 params = (nk.a_2) parameters;
        ni.j_2.f(dslScope, "$this$viewModel");
        ni.j_2.f(params, "<name for destructuring parameter 0>");
        // پارامتر اول خوانده می‌شود ولی استفاده نمی‌شود
        ((Boolean) params.a(0, ni.r_2.a(Boolean.class))).booleanValue();
        QuestionDetailsDTO details =
                (QuestionDetailsDTO) params.a(1, ni.r_2.a(QuestionDetailsDTO.class));
        return new PredictionTradeViewModel(details);
    }
}
