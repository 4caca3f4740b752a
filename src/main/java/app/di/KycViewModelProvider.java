/*
 * Builds the view-model-marked KycVerificationViewModel around a fresh KycViewModel from the
 * container.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.complaint.KycVerificationViewModel;
import viewmodel.KycViewModel;

public final class KycViewModelProvider extends Lambda implements Function2 {

    public static final KycViewModelProvider INSTANCE = new KycViewModelProvider();

    public KycViewModelProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        // No parameters are read, so a screen can request this model without passing any.
        Intrinsics.checkNotNullParameter(dslScope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(params, "it");
        // This lookup runs KycRepositoryProvider, which resolves the KycApi single, so that chain
        // decides which service this model calls.
        return new KycVerificationViewModel(
                (KycViewModel) dslScope.get(Reflection.getOrCreateKotlinClass(KycViewModel.class), null, null));
    }
}
