/*
 * Creates a ComplaintViewModel from the ComplaintApi single, a new one on every lookup since the
 * module registers it as a factory.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import com.tornera.fantasy.main.dashboard.more.repo.ComplaintApi;
import viewmodel.ComplaintViewModel;

public final class ComplaintRepositoryProvider extends Lambda implements Function2 {

    public static final ComplaintRepositoryProvider INSTANCE = new ComplaintRepositoryProvider();

    public ComplaintRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        // Both arguments are null-checked before use; the parameters carry nothing this provider
        // needs.
        Intrinsics.checkNotNullParameter(dslScope, "$this$factory");
        Intrinsics.checkNotNullParameter(params, "it");
        // Every ComplaintViewModel built here wraps the same ComplaintApi instance, because that
        // service is a single.
        return new ComplaintViewModel(
                (ComplaintApi) dslScope.get(Reflection.getOrCreateKotlinClass(ComplaintApi.class), null, null));
    }
}
