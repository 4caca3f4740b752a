/*
 * Creates a ComplaintStatusViewModel around a ComplaintViewModel taken from the container.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.complaint.ComplaintStatusViewModel;
import viewmodel.ComplaintViewModel;

public final class ComplaintListViewModelProvider extends Lambda implements Function2 {

    public static final ComplaintListViewModelProvider INSTANCE = new ComplaintListViewModelProvider();

    public ComplaintListViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslscope = (Scope) scope;
        DefinitionParameters it = (DefinitionParameters) parameters;
        // The viewModel label only names the receiver in the null-check message. The parameters
        // are never read, so callers need not pass any.
        Intrinsics.checkNotNullParameter(dslscope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // ComplaintViewModel is a factory, so every status model built here gets its own instance
        // and does not share one with the FAQ model.
        return new ComplaintStatusViewModel(
                (ComplaintViewModel) dslscope.get(Reflection.getOrCreateKotlinClass(ComplaintViewModel.class), null, null));
    }
}
