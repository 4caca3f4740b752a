/*
 * Koin definition that returns a new AppUpdateHelper with no dependencies, ignoring the scope and
 * any parameters.
 */
package app.di;

import com.tornera.fantasy.helper.AppUpdateHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AppUpdateHelperDefinition extends Lambda<AppUpdateHelper> implements Function2<Scope, DefinitionParameters, AppUpdateHelper> {
    /**
     * Stateless shared instance of the definition.
     */
    public static final AppUpdateHelperDefinition instance = new AppUpdateHelperDefinition();

    public AppUpdateHelperDefinition() {
        super(2);
    }

    @Override
    public final AppUpdateHelper invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        // The parameters are null-checked but otherwise unused; each invoke constructs a fresh
        // helper.
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppUpdateHelper();
    }
}
