package app.opinion.screens;

import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.opinion.OpinionPresenter;

/**
 * Handles a plain tap on a prediction in the trades fragment. It turns bid mode off without
 * recording an option, then asks the OpinionPresenter for that prediction's question details.
 */
public final class ManagerPredictionLambda extends Lambda implements Function1 {
    public final MyTradesFragment manager;

    public ManagerPredictionLambda(MyTradesFragment manager) {
        super(1);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object object) {
        PredictionListingItemDTO predictionListingItemDTO = (PredictionListingItemDTO) object;
        Intrinsics.checkNotNullParameter(predictionListingItemDTO, "prediction");
        this.manager.setBidMode(false);
        OpinionPresenter opinionModel = this.manager.opinionModel;
        // Throws an uninitialized-property error when opinionModel has not been set, rather than
        // calling through null.
        if (opinionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("opinionModel");
            throw null;
        }
        // The id becomes a string and is passed with MyTradesFragment as the requesting class.
        opinionModel.loadQuestionDetails(MyTradesFragment.class, String.valueOf(predictionListingItemDTO.getId()));
        return Unit.INSTANCE;
    }
}
