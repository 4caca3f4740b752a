/*
 * Koin definition that returns a new FlagState with no dependencies; the scope and parameters are
 * only null-checked.
 */
package app.di;

import app.ui.form.FlagState;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class DefaultHelperDefinition extends Lambda<FlagState> implements Function2<Scope, DefinitionParameters, FlagState> {
    /**
     * Shared definition object; it carries no fields.
     */
    public static final DefaultHelperDefinition instance = new DefaultHelperDefinition();

    public DefaultHelperDefinition() {
        super(2);
    }

    @Override
    public final FlagState invoke(Scope $this$single, DefinitionParameters it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A new object is constructed on every invoke, and nothing is read from the scope.
        return new FlagState();
    }
}
