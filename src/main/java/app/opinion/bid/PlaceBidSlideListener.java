/*
 * Places a bid when the user completes the slide. It reads price, quantity, stake and side from
 * the dialog's view model, builds a JSON body and enqueues the placeBid call. The bid type picks
 * the body shape: INSTANT sends an amount, and any other type sends quantity and price. The
 * response goes to an ApiCallback on the view model's presenter.
 */
package app.opinion.bid;

import com.ncorti.slidetoact.SlideToActView;
import com.tornera.fantasy.api.model.opinion.Option;
import com.tornera.fantasy.api.service.OpinionModule;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import retrofit2.Call;

import app.api.ApiCallback;
import app.api.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.opinion.OpinionPresenter;
import app.opinion.viewmodel.PredictionTradeViewModel;

public final class PlaceBidSlideListener implements SlideToActView.OnSlideCompleteListener {
    public final PredictionConfirmDialog dialog;

    public PlaceBidSlideListener(PredictionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onSlideComplete(SlideToActView slideToActView) {
        PredictionTradeViewModel predictionTradeViewModel = this.dialog.getViewModel();
        Float selectedPrice = (Float) predictionTradeViewModel.price.getValue();
        // Unset values fall back to a price of 5.0 and a quantity of 10.
        float price = selectedPrice == null ? 5.0f : selectedPrice;
        Integer selectedQuantity = (Integer) predictionTradeViewModel.quantity.getValue();
        int quantity = selectedQuantity == null ? 10 : selectedQuantity;
        Integer questionId = predictionTradeViewModel.questionDetails.getId();
        Option option;
        Integer answerId;
        // isSubmitting picks the option: TRUE reads yesOption, and anything else reads noOption; a
        // missing option leaves answerId null.
        if (Intrinsics.areEqual(predictionTradeViewModel.isSubmitting.getValue(), Boolean.TRUE)) {
            option = (Option) predictionTradeViewModel.yesOption.getValue();
            if (option == null) {
                answerId = null;
            } else {
                answerId = option.getId();
            }
        } else {
            option = (Option) predictionTradeViewModel.noOption.getValue();
            if (option == null) {
                answerId = null;
            } else {
                answerId = option.getId();
            }
        }
        // String.valueOf turns a null id into the text null, which the body then carries.
        String questionIdText = String.valueOf(questionId);
        String answerIdText = String.valueOf(answerId);
        Float selectedAmount = (Float) predictionTradeViewModel.stakeInput.getValue();
        // A missing stake sends 0.0 as the amount.
        float amount = selectedAmount == null ? 0.0f : selectedAmount;
        boolean instant = predictionTradeViewModel.bidType.getValue() == BidMatchType.INSTANT;
        OpinionPresenter opinionPresenter = predictionTradeViewModel.refresher;
        ApiClient service = opinionPresenter.getService();
        OpinionModule module = service.getServices().getOpinionModule();
        // Throws NullPointerException when the service has no opinion module, before any request
        // is made.
        Intrinsics.checkNotNull(module);
        Call call = module.placeBid(instant
                ? service.buildJsonBody("questionId", questionIdText, "answerId", answerIdText, "amount", Float.valueOf(amount))
                : service.buildJsonBody("questionId", questionIdText, "answerId", answerIdText, "quantity", Integer.valueOf(quantity),
                        "price", Float.valueOf(price)));
        call.enqueue(new ApiCallback<>(opinionPresenter, 119));
        // The call is registered under the view model's simple class name after it has been
        // enqueued.
        ApiClient.trackCall(PredictionTradeViewModel.class.getSimpleName(), call);
    }
}
