/*
 * Builds the ItemPickerRepository single from two container lookups, BaseUrlApi and
 * AppPreferences, passed to its constructor in that order.
 */
package app.di;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

import app.main.ItemPickerRepository;
import com.tornera.fantasy.main.BaseUrlApi;
import network.AppPreferences;

/**
 * ارائه‌دهنده ItemPickerRepository.
 */
public final class BaseUrlRepositoryProvider extends Lambda implements Function2 {

    public static final BaseUrlRepositoryProvider INSTANCE = new BaseUrlRepositoryProvider();

    public BaseUrlRepositoryProvider() {
        super(2);
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        // The framework calls this with the resolving scope and the lookup parameters; the
        // parameters are null-checked but not otherwise used.
        Scope dslScope = (Scope) scope;
        DefinitionParameters params = (DefinitionParameters) parameters;
        Intrinsics.checkNotNullParameter(dslScope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Each get resolves by class with no name qualifier. Both types are singles in the same
        // module, so the repository receives the shared instances, and a missing definition makes
        // this lookup fail.
        return new ItemPickerRepository(
                (BaseUrlApi) dslScope.get(Reflection.getOrCreateKotlinClass(BaseUrlApi.class), null, null),
                (AppPreferences) dslScope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null));
    }
}
