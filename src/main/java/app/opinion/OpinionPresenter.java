/*
 * Fetches opinion-trading data and passes the results to an OpinionView. Each load method takes an
 * ApiClient from a lazily resolved Koin dependency, builds a Retrofit call on its OpinionModule,
 * and enqueues it with an ApiCallback carrying this presenter and a numeric code. It then tracks
 * the call under the caller's name. onSuccess switches on that code to call the matching view
 * method, and onError forwards a message. The fetch methods and getApiClient only forward to the
 * load methods and getService.
 */
package app.opinion;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import com.tornera.fantasy.api.ResponseError;
import com.tornera.fantasy.api.model.opinion.MyTradesCountRes;
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes;
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;
import com.tornera.fantasy.api.service.OpinionModule;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.ResponseCallback;
import app.opinion.callback.OpinionView;

import java.text.ParseException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import retrofit2.Call;

public final class OpinionPresenter implements KoinComponent, ResponseCallback<Object> {

    public final OpinionView view;

    public OpinionPresenter(OpinionView opinionView) {
        this.view=opinionView;
    }

    /**
     * Resolved once, on the first getService call, under a lock so that concurrent first calls
     * share one ApiClient; ServiceInitializer performs the Koin lookup.
     */
    public final Lazy service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ServiceInitializer(this));

    /**
     * Each load method keeps the same order: get the OpinionModule, build the call, enqueue it
     * tagged with a code, then register it under the caller's simple class name. The code must
     * match a case in onSuccess, or the response is ignored or cast to the wrong type.
     */
    public void loadQuestionDetails(Class<?> caller,String questionId){
        ApiClient apiClient=getService();
        OpinionModule opinionModule = apiClient.getServices().getOpinionModule();
        Call listings = opinionModule.getQuestionDetails(questionId);
        listings.enqueue(new ApiCallback<Object>(this, 117));
        ApiClient.trackCall(caller.getSimpleName(), listings);
    }

    public void loadPredictionPortfolio(String matchId, String seriesId, Class<?> caller){
        ApiClient apiClient=getService();
        OpinionModule opinionModule = apiClient.getServices().getOpinionModule();
        Call listings = opinionModule.getPredictionPortfolio(matchId,seriesId);
        listings.enqueue(new ApiCallback<Object>(this, 120));
        ApiClient.trackCall(caller.getSimpleName(), listings);
    }

    public void loadPredictionPortfolioDetails(Class<?> caller,String questionId){
        ApiClient apiClient=getService();
        OpinionModule opinionModule = apiClient.getServices().getOpinionModule();
        Call listings = opinionModule.getPredictionPortfolioDetails(questionId);
        listings.enqueue(new ApiCallback<Object>(this, 121));
        ApiClient.trackCall(caller.getSimpleName(), listings);
    }

    public void loadActivityBook(Class<?> caller, String questionId){
        ApiClient apiClient=getService();
        OpinionModule opinionModule = apiClient.getServices().getOpinionModule();
        Call listings = opinionModule.getActivityBookData(questionId);
        listings.enqueue(new ApiCallback<Object>(this, 124));
        ApiClient.trackCall(caller.getSimpleName(), listings);
    }

    public void loadOrderBook(Class<?> caller,String eventId){
        ApiClient apiClient=getService();
        OpinionModule opinionModule = apiClient.getServices().getOpinionModule();
        Call listings = opinionModule.getOrderBookData(eventId);
        listings.enqueue(new ApiCallback<Object>(this, 118));
        ApiClient.trackCall(caller.getSimpleName(), listings);
    }

    @Override
    public void onSuccess(int apicode, int status, Object responseModel) throws ParseException {
        // Routes by the code the call was enqueued with and casts the model to that endpoint's
        // type; a call made by loadOrderBook carries 118 and reaches onOrderBook as an
        // OrderBookRes. Unknown codes fall to the empty default and are ignored.
        switch(apicode){
            case 116 -> this.view.onPredictionList((PredictionListingResponseDTO) responseModel);
            case 1161 -> this.view.onPredictionListUpdate((PredictionListingResponseDTO) responseModel);
            case 117 -> this.view.onQuestionDetails((QuestionDetailsRes) responseModel);
            case 120 -> this.view.onPortfolio((MyPortfolioRes) responseModel);
            case 121 -> this.view.onPredictionDetails((PredictionDetailsRes) responseModel);
            case 122 -> this.view.onTradesCount((MyTradesCountRes) responseModel);
            case 124 -> this.view.onActivityBook((ActivityBookRes)responseModel);
            case 118 -> this.view.onOrderBook((OrderBookRes)responseModel);
            case 119 -> this.view.onBidPlaced((PlaceBidRes)responseModel);
            default -> {
            }
        }
    }

    @Override
    public void onError(ResponseError errorMsg, int ResponseCode, int responseStatusCode) {
        // Falls back to fixed text when the error has no message; neither numeric code is passed
        // to the view.
        String message = errorMsg.getMessage();
        if(message == null){
            message = "Something went wrong";
        }
        this.view.onError(message);
    }

    @Override
    public Koin getKoin() {
        // Uses KoinComponent's default container, which ServiceInitializer reaches through getKoin
        // because this presenter is not a KoinScopeComponent and so uses the root scope.
        return KoinComponent.DefaultImpls.getKoin(this);
    }

    public ApiClient getService() {
        return (ApiClient) service.getValue();
    }

    /** The name PredictionListFragment uses for getService. */
    public ApiClient getApiClient() {
        return getService();
    }

    /** The name MatchPortfolioViewModel uses for loadPredictionPortfolio (the second value is the status). */
    public void fetchPortfolio(String matchId, String status, Class<?> caller) {
        // The status value is passed where loadPredictionPortfolio expects seriesId.
        loadPredictionPortfolio(matchId, status, caller);
    }

    /** The name QuestionPollViewModel uses for loadPredictionPortfolioDetails. */
    public void fetchPredictionDetails(Class<?> caller, String questionId) {
        loadPredictionPortfolioDetails(caller, questionId);
    }
}
