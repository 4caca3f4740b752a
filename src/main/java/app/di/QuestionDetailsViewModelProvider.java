/*
 * Builds a PredictionTradeViewModel from a QuestionDetailsDTO taken as the second of two lookup
 * parameters.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.opinion.viewmodel.PredictionTradeViewModel;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;

public final class QuestionDetailsViewModelProvider extends Lambda implements Function2 {

    public static final QuestionDetailsViewModelProvider INSTANCE =
            new QuestionDetailsViewModelProvider();

    public QuestionDetailsViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        // The label names the destructured parameter list; only whether it is null is checked
        // here.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // پارامتر اول خوانده می‌شود ولی استفاده نمی‌شود
        ((Boolean) params.elementAt(0, Reflection.getOrCreateKotlinClass(Boolean.class))).booleanValue();
        // The line before this still casts and unboxes index 0. Callers must therefore pass a
        // non-null Boolean first and the DTO second, as in parametersOf(true, details); passing
        // only the DTO throws before this lookup runs.
        QuestionDetailsDTO details =
                (QuestionDetailsDTO) params.elementAt(1, Reflection.getOrCreateKotlinClass(QuestionDetailsDTO.class));
        return new PredictionTradeViewModel(details);
    }
}
