/*
 * Handles a plain tap on a prediction. Unlike the option handler, it records no option, shows no
 * progress and turns bid mode off. It then has the fragment's OpinionPresenter load that
 * prediction's question details.
 */
package app.opinion.screens;

import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.opinion.OpinionPresenter;

public final class FragmentPredictionLambda extends Lambda implements Function1 {
    public final AllPredictionsFragment fragment;

    public FragmentPredictionLambda(AllPredictionsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object object) {
        PredictionListingItemDTO predictionListingItemDTO = (PredictionListingItemDTO) object;
        Intrinsics.checkNotNullParameter(predictionListingItemDTO, "prediction");
        this.fragment.setBidMode(false);
        OpinionPresenter opinionModel = this.fragment.opinionModel;
        // Throws an uninitialized-property error if opinionModel is still null, instead of calling
        // through null.
        if (opinionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("opinionModel");
            throw null;
        }
        // The numeric id is turned into a string and passed with the fragment class.
        opinionModel.loadQuestionDetails(AllPredictionsFragment.class, String.valueOf(predictionListingItemDTO.getId()));
        return Unit.INSTANCE;
    }
}
