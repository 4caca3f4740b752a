/*
 * Handles an option picked on a prediction in the trades fragment. It checks both arguments, shows
 * progress, stores the option and turns bid mode on. It then has the OpinionPresenter load
 * question details for the prediction's id, tagged with MyTradesFragment.
 */
package app.opinion.screens;

import com.tornera.fantasy.api.model.opinion.PredictionListingItemDTO;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.opinion.OpinionPresenter;

public final class ManagerDecisionLambda extends Lambda implements Function2 {
    public final MyTradesFragment manager;

    public ManagerDecisionLambda(MyTradesFragment manager) {
        super(2);
        this.manager = manager;
    }

    @Override
    public final Object invoke(Object decision, Object item) {
        PredictionListingItemDTO.Option option = (PredictionListingItemDTO.Option) decision;
        PredictionListingItemDTO viewItemId = (PredictionListingItemDTO) item;
        Intrinsics.checkNotNullParameter(option, "predictionDecision");
        Intrinsics.checkNotNullParameter(viewItemId, "prediction");
        this.manager.showProgress();
        this.manager.setSelectedOption(option);
        this.manager.setBidMode(true);
        OpinionPresenter opinionModel = this.manager.opinionModel;
        // An unset opinionModel ends in an uninitialized-property error. The throw null after it
        // is never reached.
        if (opinionModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("opinionModel");
            throw null;
        }
        opinionModel.loadQuestionDetails(MyTradesFragment.class, String.valueOf(viewItemId.getId()));
        return Unit.INSTANCE;
    }
}
