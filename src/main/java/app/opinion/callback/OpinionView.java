/*
 * Callback contract for opinion-trading screens: each method receives one kind of server response,
 * such as prediction lists, order and activity books, portfolio, placed bids and trade counts,
 * while onError carries a failure message. Prediction listings have two entry points,
 * onPredictionList and onPredictionListUpdate.
 */
package app.opinion.callback;

import com.tornera.fantasy.api.model.opinion.MyTradesCountRes;
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes;
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import java.text.ParseException;

public interface OpinionView {
    void onPredictionList(PredictionListingResponseDTO response);

    void onPredictionDetails(PredictionDetailsRes response);

    void onQuestionDetails(QuestionDetailsRes response);

    void onOrderBook(OrderBookRes response);

    void onError(String message);

    void onPortfolio(MyPortfolioRes response);

    void onBidPlaced(PlaceBidRes response);

    /**
     * Implementations may throw ParseException here, so callers of onActivityBook must handle it.
     */
    void onActivityBook(ActivityBookRes response) throws ParseException;
    void onTradesCount(MyTradesCountRes response);
    void onPredictionListUpdate(PredictionListingResponseDTO response);
}
