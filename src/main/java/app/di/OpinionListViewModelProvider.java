/*
 * Builds a TradeViewModel with no constructor arguments; both the scope and the parameters are
 * only null-checked.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.opinion.viewmodel.TradeViewModel;

public final class OpinionListViewModelProvider extends Lambda implements Function2 {

    public static final OpinionListViewModelProvider INSTANCE = new OpinionListViewModelProvider();

    public OpinionListViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // A new TradeViewModel is returned on every call, and the module registers it as a
        // factory, so nothing here is cached or shared.
        return new TradeViewModel();
    }
}
