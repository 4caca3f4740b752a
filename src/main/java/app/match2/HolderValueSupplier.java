/*
 * Builds Koin definition parameters from the adapter's context field, and only when invoked, so
 * the context is read at resolution time rather than at construction.
 */
package app.match2;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.DefinitionParametersKt;

import kotlin.jvm.internal.Lambda;

public final class HolderValueSupplier extends Lambda implements Function0 {
    public final MatchListAdapter2 adapter;

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.adapter.context);
    }

    public HolderValueSupplier(MatchListAdapter2 matchListAdapter2) {
        super(0);
        this.adapter = matchListAdapter2;
    }
}
