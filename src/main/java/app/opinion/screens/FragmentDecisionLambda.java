/*
 * Handles an option picked on a prediction. It checks both arguments, shows progress, records the
 * option and turns bid mode on. It then asks the fragment's OpinionPresenter to load that
 * prediction's question details, passing the fragment class and the id as a string.
 */
package app.opinion.screens;

import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.opinion.OpinionPresenter;

public final class FragmentDecisionLambda extends Lambda implements Function2 {
    public final AllPredictionsFragment fragment;

    public FragmentDecisionLambda(AllPredictionsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object decision, Object item) {
        PredictionListingItemDTO.Option option = (PredictionListingItemDTO.Option) decision;
        PredictionListingItemDTO viewItemId = (PredictionListingItemDTO) item;
        // The casts run first, so an argument of the wrong type fails with ClassCastException
        // before these null checks.
        Intrinsics.checkNotNullParameter(option, "predictionDecision");
        Intrinsics.checkNotNullParameter(viewItemId, "prediction");
        this.fragment.showProgress();
        this.fragment.setSelectedOption(option);
        this.fragment.setBidMode(true);
        OpinionPresenter opinionModel = this.fragment.opinionModel;
        // Throws an uninitialized-property error if opinionModel has not been set yet. The throw
        // null after it is never reached.
        if (opinionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("opinionModel");
            throw null;
        }
        opinionModel.loadQuestionDetails(AllPredictionsFragment.class, String.valueOf(viewItemId.getId()));
        return Unit.INSTANCE;
    }
}
