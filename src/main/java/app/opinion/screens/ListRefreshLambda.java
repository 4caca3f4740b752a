/*
 * Zero-argument Kotlin function bound to one PredictionListFragment. Each call makes it run
 * loadMyTradesCount and returns Unit, so code that expects a Function0 can trigger the count
 * reload.
 */
package app.opinion.screens;

import com.tornera.fantasy.main.opinion.screens.prediction_listing.PredictionListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListRefreshLambda extends Lambda<Unit> implements Function0<Unit> {
    public final PredictionListFragment fragment;

    public ListRefreshLambda(PredictionListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        int index = PredictionListFragment.DEFAULT_INDEX;
        this.fragment.loadMyTradesCount();
        return Unit.INSTANCE;
    }
}
