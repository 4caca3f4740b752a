/*
 * Builds a MatchPortfolioViewModel2 from a String passed as the first lookup parameter.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.opinion.viewmodel.MatchPortfolioViewModel2;

public final class OpinionSearchViewModelProvider extends Lambda implements Function2 {

    public static final OpinionSearchViewModelProvider INSTANCE =
            new OpinionSearchViewModelProvider();

    public OpinionSearchViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "<name for destructuring parameter 0>");
        // Only index 0 is read and cast to String: parametersOf("live") sets type to "live".
        // Missing parameters throw in elementAt, and a value of another class fails the cast.
        String type = (String) params.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
        return new MatchPortfolioViewModel2(type);
    }
}
