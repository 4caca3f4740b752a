/*
 * Builds a MatchPortfolioViewModel from a single String lookup parameter.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.opinion.viewmodel.MatchPortfolioViewModel;

public final class OpinionAnswerViewModelProvider extends Lambda implements Function2 {

    public static final OpinionAnswerViewModelProvider INSTANCE =
            new OpinionAnswerViewModelProvider();

    public OpinionAnswerViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        // The label refers to the destructured parameter list; this check only confirms that a
        // parameter object was supplied.
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Index 0 must exist and hold a String. With parametersOf("42"), scheduleId is "42"; with
        // no parameters elementAt throws, and a value of another class fails the cast.
        String scheduleId = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new MatchPortfolioViewModel(scheduleId);
    }
}
