/*
 * Zero-argument Kotlin function that forwards each call to the fragment's current listener and
 * returns Unit to the caller.
 */
package app.opinion.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentClearLambda extends Lambda implements Function0 {
    public final AllPredictionsFragment fragment;

    public FragmentClearLambda(AllPredictionsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        this.fragment.getListener().invoke();
        return Unit.INSTANCE;
    }
}
