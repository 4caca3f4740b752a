/*
 * Loads the details of one prediction question once, at construction, and exposes the result to
 * the UI as LiveData: a loading flag, an error message, the question and its list of events. The
 * constructor raises the loading flag and asks an OpinionPresenter for the details. The presenter
 * answers through the OpinionView callbacks, where onPredictionDetails and onError clear the flag
 * and publish their data; the other callbacks do nothing.
 */
package app.opinion.viewmodel;

import androidx.annotation.NonNull;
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
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes.PredictionEvents;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes.Question;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

import app.opinion.OpinionPresenter;
import app.opinion.callback.OpinionView;

public final class PredictionDetailsViewModel extends ViewModel implements OpinionView {
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Each field ending in View is the same LiveData object as the field above it, not a copy.
     */
    public final MutableLiveData<Boolean> loadingView = this.loading;
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<String> errorView = this.error;
    public final MutableLiveData<Question> question = new MutableLiveData<>();
    public final MutableLiveData<Question> questionView = this.question;
    public final MutableLiveData<List<PredictionEvents>> events = new MutableLiveData<>();
    public final MutableLiveData<List<PredictionEvents>> eventsView = this.events;

    @Override
    public void onError(String str) {
        this.loading.setValue(Boolean.FALSE);
        this.error.setValue(str);
    }

    @Override
    public void onOrderBook(@NotNull OrderBookRes resOrderBookRes) {

    }

    @Override
    public void onBidPlaced(@NotNull PlaceBidRes resPlaceBidRes) {

    }

    @Override
    public void onActivityBook(@NotNull ActivityBookRes resActivityBookRes) {

    }

    @Override
    public void onPredictionList(@NotNull PredictionListingResponseDTO resPredictionListingRes) {

    }

    @Override
    public void onQuestionDetails(@NonNull QuestionDetailsRes resQuestionDetailsRes) {

    }

    @Override
    public void onPortfolio(@NonNull MyPortfolioRes resMyPortfolioRes) {

    }

    @Override
    public void onTradesCount(@NonNull MyTradesCountRes resMyTradesCountRes) {

    }

    @Override
    public void onPredictionListUpdate(@NonNull PredictionListingResponseDTO resPredictionListingRes) {

    }

    @Override
    public void onPredictionDetails(@NotNull PredictionDetailsRes resPredictionDetailsRes) {
        this.loading.setValue(Boolean.FALSE);
        List<PredictionEvents> predictionEvents = resPredictionDetailsRes.getPredictionEvents();
        if (predictionEvents != null) {
            // filterNotNull builds a new list without the null entries, e.g. [a, null, b] becomes
            // [a, b]; a null event list leaves the earlier events published.
            this.events.setValue(CollectionsKt.filterNotNull(predictionEvents));
        }

        Question question = resPredictionDetailsRes.getQuestion();
        // A response without a question keeps the previously published question.
        if (question != null) {
            this.question.setValue(question);
        }
    }



    /**
     * Field initializers run before this body, so the LiveData fields already exist when the flag
     * is raised and the request is made.
     */
    public PredictionDetailsViewModel(String questionId) {
        // The presenter is held only in this local variable; it keeps this view model as the
        // target for the single details request.
        OpinionPresenter presenter = new OpinionPresenter(this);
        // LiveData.setValue must run on the main thread, so this constructor must be called there
        // too.
        this.loading.setValue(Boolean.TRUE);
        presenter.loadPredictionPortfolioDetails(PredictionDetailsViewModel.class, questionId);
    }

}
