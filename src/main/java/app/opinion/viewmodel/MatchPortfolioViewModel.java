/*
 * Loads the portfolio list for one match as soon as the view model is built. It exposes the
 * outcome through three LiveData holders: a loading flag, an error message and the list of
 * portfolio items. The constructor hands itself to an OpinionPresenter as its OpinionView and
 * starts one request. The answer comes back through onPortfolio or onError, and both of them clear
 * the loading flag. Every other OpinionView callback is empty here, so any other kind of result
 * changes nothing.
 */
package app.opinion.viewmodel;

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

import app.opinion.callback.OpinionView;
import app.opinion.OpinionPresenter;

public final class MatchPortfolioViewModel extends ViewModel implements OpinionView {
    public final String matchId;
    /**
     * Each ...State field is assigned the same object as its partner in the constructor, so both
     * names observe and set one holder.
     */
    public final MutableLiveData<Boolean> isLoading;
    public final MutableLiveData<Boolean> isLoadingState;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<String> errorMessageState;
    public final MutableLiveData<List<MyPortfolioRes.Data.PortfolioItem>> portfolioItems;
    public final MutableLiveData<List<MyPortfolioRes.Data.PortfolioItem>> portfolioItemsState;
    public final OpinionPresenter refresher;

    public MatchPortfolioViewModel(String matchId) {
        super();
        this.matchId = matchId;
        isLoading = new MutableLiveData<>();
        isLoadingState = isLoading;
        errorMessage = new MutableLiveData<>();
        errorMessageState = errorMessage;
        portfolioItems = new MutableLiveData<>();
        portfolioItemsState = portfolioItems;
        refresher = new OpinionPresenter(this);
        // Loading is raised before the request starts, so an observer sees true until one of the
        // two callbacks lowers it.
        isLoadingState.setValue(Boolean.TRUE);
        refresher.loadPredictionPortfolio(matchId, "CMP", MatchPortfolioViewModel.class);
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
        // Only the flag and the message change; the last portfolio list, if any, stays in place.
        isLoading.setValue(Boolean.FALSE);
        errorMessage.setValue(message);
    }

    @Override
    public final void onPredictionList(PredictionListingResponseDTO resPredictionListingRes) {
    }

    @Override
    public final void onPredictionDetails(PredictionDetailsRes resPredictionDetailsRes) {
    }

    @Override
    public final void onQuestionDetails(QuestionDetailsRes resQuestionDetailsRes) {
    }

    @Override
    public final void onPortfolio(MyPortfolioRes resMyPortfolioRes) {
        isLoading.setValue(Boolean.FALSE);
        // A response without data, or with data but no list, clears loading but keeps whatever
        // list was shown before.
        MyPortfolioRes.Data data = resMyPortfolioRes.getData();
        if (data != null) {
            List<MyPortfolioRes.Data.PortfolioItem> list = data.getList();
            if (list != null) {
                portfolioItems.setValue(list);
            }
        }
    }

    @Override
    public final void onTradesCount(MyTradesCountRes resMyTradesCountRes) {
    }

    @Override
    public final void onPredictionListUpdate(PredictionListingResponseDTO resPredictionListingRes) {
    }
}
