/*
 * Creates a KycViewModel from the KycApi single, a new one on each lookup since it is a factory.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.tornera.fantasy.main.dashboard.more.repo.KycApi;
import viewmodel.KycViewModel;

public final class KycRepositoryProvider extends Lambda implements Function2 {

    public static final KycRepositoryProvider INSTANCE = new KycRepositoryProvider();

    public KycRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        // The receiver label names the factory kind; parameters are null-checked and otherwise
        // ignored.
        Intrinsics.checkNotNullParameter(dslScope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // All KycViewModel objects built here share the one KycApi instance.
        return new KycViewModel(
                (KycApi) dslScope.get(Reflection.getOrCreateKotlinClass(KycApi.class), null, null));
    }
}
