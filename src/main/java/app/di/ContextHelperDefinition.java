/*
 * Koin definition that builds a ContextHelper from a Context passed in as the first definition
 * parameter, not from one resolved in the scope.
 */
package app.di;

import android.content.Context;
import app.decoration.ContextHelper;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ContextHelperDefinition extends Lambda<ContextHelper> implements Function2<Scope, DefinitionParameters, ContextHelper> {
    public static final ContextHelperDefinition instance = new ContextHelperDefinition();

    public ContextHelperDefinition() {
        super(2);
    }

    @Override
    public final ContextHelper invoke(Scope $this$factory, DefinitionParameters $dstr$context) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter($dstr$context, "<name for destructuring parameter 0>");
        // elementAt(0, ...) takes the caller-supplied value at index 0 as a Context, so callers
        // must pass it when they request a ContextHelper; the scope is never consulted.
        return new ContextHelper((Context) $dstr$context.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class)));
    }
}
