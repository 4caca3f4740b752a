/*
 * Polls the details of one prediction question every ten seconds for as long as the view model
 * lives. It exposes a loading flag, an error message, the question and its event list as LiveData.
 * A Handler runnable asks the OpinionPresenter, which holds this view model as its OpinionView,
 * for the details and then reschedules itself. Answers arrive in onPredictionDetails or onError,
 * and onCleared removes the pending runnable to end the loop. The other callbacks are empty.
 */
package app.opinion.viewmodel;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornera.fantasy.api.model.opinion.MyTradesCountRes;
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes;
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.opinion.callback.OpinionView;
import app.opinion.OpinionPresenter;

public final class QuestionPollViewModel extends ViewModel implements OpinionView {
    public final String questionId;
    public final OpinionPresenter refresher;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * The raw-typed ...State fields are the same objects as their typed partners, assigned in the
     * constructor.
     */
    public final MutableLiveData isLoadingState;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData errorMessageState;
    public final MutableLiveData<PredictionDetailsRes.Question> question;
    public final MutableLiveData questionState;
    public final MutableLiveData<List<PredictionDetailsRes.PredictionEvents>> predictionEvents;
    public final MutableLiveData predictionEventsState;
    private final Handler handler;

    public QuestionPollViewModel(String questionId) {
        super();
        this.questionId = questionId;
        refresher = new OpinionPresenter(this);
        // The flag starts true and is never raised again, so only the first load shows as loading;
        // each later poll only sets it false.
        isLoading = new MutableLiveData<>(Boolean.TRUE);
        isLoadingState = isLoading;
        errorMessage = new MutableLiveData<>();
        errorMessageState = errorMessage;
        question = new MutableLiveData<>();
        questionState = question;
        predictionEvents = new MutableLiveData<>();
        predictionEventsState = predictionEvents;
        // The no-argument Handler binds to the Looper of the constructing thread, so every poll
        // runs on that thread.
        handler = new Handler();
        // Reloads the prediction details now and then every ten seconds
        handler.post(new Runnable() {
            @Override
            public final void run() {
                QuestionPollViewModel viewModel = QuestionPollViewModel.this;
                viewModel.refresher.loadPredictionPortfolioDetails(QuestionPollViewModel.class, viewModel.questionId);
                // Rescheduling right after the request call means the ten-second interval runs
                // from each call, whatever happens to its answer.
                handler.postDelayed(this, 10000L);
            }
        });
    }

    @Override
    protected void onCleared() {
        // A null token removes every pending post, which stops the loop. Without this call the
        // runnable would keep firing and keep holding this view model after it is cleared.
        handler.removeCallbacksAndMessages(null);
        super.onCleared();
    }

    @Override
    public final void onOrderBook(OrderBookRes resOrderBookRes) {
    }

    @Override
    public final void onBidPlaced(PlaceBidRes resPlaceBidRes) {
    }

    @Override
    public final void onActivityBook(ActivityBookRes resActivityBookRes) {
    }

    @Override
    public final void onError(String message) {
        isLoading.setValue(Boolean.FALSE);
        errorMessage.setValue(message);
    }

    @Override
    public final void onPredictionList(PredictionListingResponseDTO resPredictionListingRes) {
    }

    @Override
    public final void onPredictionDetails(PredictionDetailsRes resPredictionDetailsRes) {
        isLoading.setValue(Boolean.FALSE);
        // A null question or a null event list keeps the previous value, so one partial answer
        // does not blank the screen. Null events inside the list are dropped.
        PredictionDetailsRes.Question details = resPredictionDetailsRes.getQuestion();
        if (details != null) {
            question.setValue(details);
        }
        List<PredictionDetailsRes.PredictionEvents> events = resPredictionDetailsRes.getPredictionEvents();
        if (events != null) {
            predictionEvents.setValue(CollectionsKt.filterNotNull(events));
        }
    }

    @Override
    public final void onQuestionDetails(QuestionDetailsRes resQuestionDetailsRes) {
    }

    @Override
    public final void onPortfolio(MyPortfolioRes resMyPortfolioRes) {
    }

    @Override
    public final void onTradesCount(MyTradesCountRes resMyTradesCountRes) {
    }

    @Override
    public final void onPredictionListUpdate(PredictionListingResponseDTO resPredictionListingRes) {
    }
}
