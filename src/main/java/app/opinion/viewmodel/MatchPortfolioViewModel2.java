/*
 * Keeps a match's portfolio list current by asking an OpinionPresenter for it when the view model
 * is built and again every 10 seconds, on a Handler tied to the constructing thread. The presenter
 * answers through the OpinionView callbacks: onPortfolio and onError clear the loading flag and
 * publish to LiveData the UI observes, and the other callbacks do nothing. The repeating task runs
 * until onCleared removes it from the handler.
 */
package app.opinion.viewmodel;

import android.os.Handler;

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
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes.Data;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes.Data.PortfolioItem;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import org.jetbrains.annotations.NotNull;

import java.util.List;

import app.opinion.OpinionPresenter;
import app.opinion.callback.OpinionView;

public final class MatchPortfolioViewModel2 extends ViewModel implements OpinionView {
    public final String matchId;
    /**
     * Created with this view model as its OpinionView, so responses to the loads below arrive in
     * this class's callbacks.
     */
    public final OpinionPresenter realtimeClient = new OpinionPresenter(this);
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /**
     * Same object as loading, not a copy; each field ending in View is a second name for the
     * LiveData declared just above it.
     */
    public final MutableLiveData<Boolean> loadingView = this.loading;
    public final MutableLiveData<String> error = new MutableLiveData<>();
    public final MutableLiveData<String> errorView = this.error;
    public final MutableLiveData<List<PortfolioItem>> portfolio = new MutableLiveData<>();
    public final MutableLiveData<List<PortfolioItem>> portfolioView = this.portfolio;
    private final Handler handler;

    public MatchPortfolioViewModel2(final String matchId) {
        this.matchId = matchId;
        // The no-argument Handler binds to the constructing thread's Looper, so the view model
        // must be built on a thread that has one, and every repeated load runs on that thread.
        this.handler = new Handler();
        // Reload the portfolio now and then every 10 seconds
        handler.post(new Runnable() {
            public final void run() {
                MatchPortfolioViewModel2.this.realtimeClient.loadPredictionPortfolio(
                        MatchPortfolioViewModel2.this.matchId,
                        "L",
                        MatchPortfolioViewModel2.class
                );
                // Reposting this same Runnable makes the loop: the next load is queued 10 seconds
                // after this request is issued, whether or not its response has come back.
                handler.postDelayed(this, 10000L);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // A null token removes every pending callback and message, which ends the 10-second loop;
        // without it the handler would keep asking for the portfolio after the view model is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onError(String message) {
        this.loading.setValue(Boolean.FALSE);
        this.error.setValue(message);
    }

    @Override
    public void onOrderBook(@NonNull OrderBookRes orderBookRes) {

    }

    @Override
    public void onBidPlaced(@NonNull PlaceBidRes placeBidRes) {

    }

    @Override
    public void onActivityBook(@NonNull ActivityBookRes activityBookRes) {

    }

    @Override
    public void onPredictionList(@NotNull PredictionListingResponseDTO resPredictionListingRes) {

    }

    @Override
    public void onPredictionDetails(@NotNull PredictionDetailsRes resPredictionDetailsRes) {

    }

    @Override
    public void onQuestionDetails(@NonNull QuestionDetailsRes resQuestionDetailsRes) {

    }

    @Override
    public void onPortfolio(@NotNull MyPortfolioRes resMyPortfolioRes) {
        this.loading.setValue(Boolean.FALSE);
        Data data = resMyPortfolioRes.getData();
        // If the response has no data or no list, the list published earlier stays in place,
        // although the loading flag is still cleared.
        if (data != null) {
            List<PortfolioItem> list = data.getList();
            if (list != null) {
                this.portfolio.setValue(list);
            }
        }
    }

    @Override
    public void onTradesCount(@NonNull MyTradesCountRes resMyTradesCountRes) {

    }

    @Override
    public void onPredictionListUpdate(@NonNull PredictionListingResponseDTO resPredictionListingRes) {

    }


}
