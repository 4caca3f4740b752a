/*
 * Supplies the view-model parameters for the completed list. Each call wraps the fragment's
 * current match id with Koin's parametersOf, reading matchModel at call time rather than at
 * construction.
 */
package app.fantasy.fragments;

import org.koin.core.parameter.DefinitionParametersKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompletedPredictionsMatchKey extends Lambda implements Function0 {

    public final CompletedPredictionsFragment fragment;

    public CompletedPredictionsMatchKey(CompletedPredictionsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return DefinitionParametersKt.parametersOf(this.fragment.matchModel.getMatchId());
    }
}
