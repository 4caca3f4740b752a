/*
 * Creates a ComplaintFaqViewModel, a view-model-marked factory, around a ComplaintViewModel
 * resolved from the container.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.complaint.ComplaintFaqViewModel;
import viewmodel.ComplaintViewModel;

public final class ComplaintViewModelProvider extends Lambda implements Function2 {

    public static final ComplaintViewModelProvider INSTANCE = new ComplaintViewModelProvider();

    public ComplaintViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslscope = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // No lookup parameters are read, so the FAQ model can be requested without any.
        Intrinsics.checkNotNullParameter(dslscope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // This lookup builds a fresh ComplaintViewModel through its own factory, which in turn
        // resolves the shared ComplaintApi; a failure anywhere in that chain surfaces here.
        return new ComplaintFaqViewModel(
                (ComplaintViewModel) dslscope.get(Reflection.getOrCreateKotlinClass(ComplaintViewModel.class), null, null));
    }
}
