/*
 * Backs a trade screen for one question. It turns order book responses into five display rows,
 * picks the Yes and No options out of question details, reports bid results as one-off events, and
 * keeps a total equal to price times quantity as either input changes. The constructor hands
 * itself to an OpinionPresenter as its OpinionView and launches two loops in the view model's
 * scope; results then arrive through the callbacks below. onOrderBook stores primaryEntry and
 * secondaryEntry, which firstFilledPrimaryBook and firstFilledSecondaryBook read later, so those
 * two methods return null until a book has arrived. Callbacks for lists, portfolio, activity,
 * prediction details and trade counts are empty here.
 */
package app.opinion.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornera.fantasy.api.model.opinion.MyTradesCountRes;
import com.tornera.fantasy.api.model.opinion.Option;
import com.tornera.fantasy.api.model.opinion.PredictionListingResponseDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsDTO;
import com.tornera.fantasy.api.model.opinion.QuestionDetailsRes;
import com.tornera.fantasy.api.model.opinion.activity_book.ActivityBookRes;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;
import com.tornera.fantasy.main.opinion.viewmodels.BidMatchType;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import app.base2.SingleEventLiveData;
import app.opinion.callback.OpinionView;
import androidx.lifecycle.ViewModelKt;
import app.util.AppUtils;
import app.opinion.model.OrderBookItem;
import app.opinion.OpinionPresenter;

public final class PredictionTradeViewModel extends ViewModel implements OpinionView {
    public final QuestionDetailsDTO questionDetails;
    public final MutableLiveData<Float> priceInput;
    /**
     * Each pair such as priceInput and price is one object under two names, assigned in the
     * constructor, so updatePrice and updateQuantity can write through one name and read through
     * the other.
     */
    public final MutableLiveData<Float> price;
    public final MutableLiveData<BidMatchType> bidType;
    public final MutableLiveData<BidMatchType> bidTypeState;
    public final MutableLiveData<Integer> quantityInput;
    public final MutableLiveData<Integer> quantity;
    public final MutableLiveData<Float> total;
    public final MutableLiveData<Float> totalState;
    public final MutableLiveData<Float> stakeInput;
    public final MutableLiveData<Float> stake;
    public final MutableLiveData<Boolean> isEnabled;
    public final MutableLiveData<Boolean> isEnabledState;
    public final MutableLiveData<List<OrderBookItem>> orderBookRows;
    public final MutableLiveData<Boolean> isSubmitting;
    public final MutableLiveData<Boolean> isSubmittingState;
    public final OpinionPresenter refresher;
    public final MutableLiveData<Option> yesOption;
    public final MutableLiveData<Option> yesOptionState;
    public final MutableLiveData<Option> noOption;
    public final MutableLiveData<Option> noOptionState;
    public final MutableLiveData<OrderBookRes.OrderBookDTO> orderBookData;
    public final SingleEventLiveData<OrderBookRes.OrderBookDTO> orderBookEvent;
    /**
     * These are the two sides of the latest order book as chosen by onOrderBook. Every book with
     * data overwrites them, and a side is set to null when the book has too few entries.
     */
    public OrderBookRes.OrderBookDTO.Entry primaryEntry;
    public OrderBookRes.OrderBookDTO.Entry secondaryEntry;
    /**
     * This is set on the first book with data and never cleared here, so orderBookEvent fires once
     * per view model while orderBookData follows every book.
     */
    public boolean bookSent = false;
    public final SingleEventLiveData<Boolean> bidSuccessEvent;
    public final SingleEventLiveData<Boolean> bidErrorEvent;
    public final MutableLiveData<String> errorMessage;
    public final MutableLiveData<Boolean> toggleState;

    public PredictionTradeViewModel(QuestionDetailsDTO questionDetails) {
        super();
        this.questionDetails = questionDetails;
        priceInput = new MutableLiveData<>();
        price = priceInput;
        bidType = new MutableLiveData<>(BidMatchType.CLASSIC);
        bidTypeState = bidType;
        quantityInput = new MutableLiveData<>();
        quantity = quantityInput;
        total = new MutableLiveData<>();
        totalState = total;
        stakeInput = new MutableLiveData<>();
        stake = stakeInput;
        isEnabled = new MutableLiveData<>(Boolean.TRUE);
        isEnabledState = isEnabled;
        orderBookRows = new MutableLiveData<>();
        isSubmitting = new MutableLiveData<>();
        isSubmittingState = isSubmitting;
        refresher = new OpinionPresenter(this);
        yesOption = new MutableLiveData<>();
        yesOptionState = yesOption;
        noOption = new MutableLiveData<>();
        noOptionState = noOption;
        orderBookData = new MutableLiveData<>();
        orderBookEvent = new SingleEventLiveData<>();
        toggleState = new MutableLiveData<>(Boolean.TRUE);
        bidSuccessEvent = new SingleEventLiveData<>();
        bidErrorEvent = new SingleEventLiveData<>();
        errorMessage = new MutableLiveData<>();
        // Each loop object is built with this view model and launched with its viewModelScope,
        // which AndroidX cancels when the view model is cleared.
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, new BidFlowUpdateLoop(this, null), 3);
        AppUtils.launch(ViewModelKt.getViewModelScope(this), null, new BidFlowBookLoop(this, null), 3);
    }

    @Override
    public final void onOrderBook(OrderBookRes resOrderBookRes) {
        OrderBookRes.OrderBookDTO data = resOrderBookRes.getData();
        if (data != null) {
            List<OrderBookRes.OrderBookDTO.Entry> entries = data.getEntries();
            // getOrNull yields null for a null or empty list, which sends the side choice below to
            // the else branch.
            OrderBookRes.OrderBookDTO.Entry firstEntry = entries != null ? CollectionsKt.getOrNull(entries, 0) : null;
            String orderType = firstEntry != null ? firstEntry.getOrderType() : null;
            // The BUY entry is the primary side of the book
            if ("BUY".equals(orderType)) {
                List<OrderBookRes.OrderBookDTO.Entry> primaryEntries = data.getEntries();
                primaryEntry = primaryEntries != null ? CollectionsKt.getOrNull(primaryEntries, 0) : null;
                List<OrderBookRes.OrderBookDTO.Entry> secondaryEntries = data.getEntries();
                secondaryEntry = secondaryEntries != null ? CollectionsKt.getOrNull(secondaryEntries, 1) : null;
            } else {
                // Any other first type, including null or a missing first entry, swaps the sides.
                // For example, entries [SELL, BUY] give primary index 1 and secondary index 0, and
                // a single SELL entry leaves primary null.
                List<OrderBookRes.OrderBookDTO.Entry> primaryEntries = data.getEntries();
                primaryEntry = primaryEntries != null ? CollectionsKt.getOrNull(primaryEntries, 1) : null;
                List<OrderBookRes.OrderBookDTO.Entry> secondaryEntries = data.getEntries();
                secondaryEntry = secondaryEntries != null ? CollectionsKt.getOrNull(secondaryEntries, 0) : null;
            }
            if (!bookSent) {
                bookSent = true;
                orderBookEvent.setValue(data);
            }

            // Both sides start from an empty list, so a side with no entry, a zero or missing
            // total, or no order book contributes no levels.
            List emptyBooks = EmptyList.INSTANCE;

            // Levels with a positive quantity, at most five per side
            OrderBookRes.OrderBookDTO.Entry primary = primaryEntry;
            Integer primaryTotalValue = primary != null ? primary.getTotalQuantity() : null;
            int primaryTotal = primaryTotalValue != null ? primaryTotalValue : 0;
            List primaryBooks = emptyBooks;
            // A side whose total quantity is zero or missing is skipped even if its order book
            // lists levels.
            OrderBookRes.OrderBookDTO.Entry primaryForBooks = primaryTotal != 0 ? primaryEntry : null;
            Iterable<OrderBookRes.OrderBookDTO.Entry.OrderBook> primaryOrderBook =
                    primaryForBooks != null ? primaryForBooks.getOrderBook() : null;
            if (primaryOrderBook != null) {
                ArrayList<OrderBookRes.OrderBookDTO.Entry.OrderBook> filledBooks = new ArrayList<>();
                for (OrderBookRes.OrderBookDTO.Entry.OrderBook book : primaryOrderBook) {
                    Integer bookQuantity = book != null ? book.getQuantity() : null;
                    if ((bookQuantity != null ? bookQuantity : 0) > 0) {
                        filledBooks.add(book);
                    }
                }
                // take keeps the first five filled levels in the order received. Any further
                // levels are left out of the rows but are still seen by firstFilledPrimaryBook.
                primaryBooks = CollectionsKt.take(filledBooks, 5);
            }

            OrderBookRes.OrderBookDTO.Entry secondary = secondaryEntry;
            Integer secondaryTotalValue = secondary != null ? secondary.getTotalQuantity() : null;
            int secondaryTotal = secondaryTotalValue != null ? secondaryTotalValue : 0;
            List secondaryBooks = emptyBooks;
            // The secondary side gets the same filtering, written as nested checks.
            if (secondaryTotal != 0) {
                OrderBookRes.OrderBookDTO.Entry secondaryForBooks = secondaryEntry;
                if (secondaryForBooks != null) {
                    Iterable<OrderBookRes.OrderBookDTO.Entry.OrderBook> secondaryOrderBook = secondaryForBooks.getOrderBook();
                    if (secondaryOrderBook != null) {
                        ArrayList<OrderBookRes.OrderBookDTO.Entry.OrderBook> filledBooks = new ArrayList<>();
                        for (OrderBookRes.OrderBookDTO.Entry.OrderBook book : secondaryOrderBook) {
                            Integer bookQuantity = book != null ? book.getQuantity() : null;
                            if ((bookQuantity != null ? bookQuantity : 0) > 0) {
                                filledBooks.add(book);
                            }
                        }
                        secondaryBooks = CollectionsKt.take(filledBooks, 5);
                    }
                }
            }

            // Five rows, each side's quantity also as a percentage of that side's total
            ArrayList<OrderBookItem> rows = new ArrayList<>();
            // Exactly five rows are always built. A missing level on either side becomes price
            // 0.0, quantity 0 and percent 0, so the list length never depends on the book.
            for (int i = 0; i < 5; i++) {
                OrderBookRes.OrderBookDTO.Entry.OrderBook primaryBook =
                        (OrderBookRes.OrderBookDTO.Entry.OrderBook) CollectionsKt.getOrNull(primaryBooks, i);
                OrderBookRes.OrderBookDTO.Entry.OrderBook secondaryBook =
                        (OrderBookRes.OrderBookDTO.Entry.OrderBook) CollectionsKt.getOrNull(secondaryBooks, i);
                Integer primaryQuantityValue = primaryBook != null ? primaryBook.getQuantity() : null;
                int primaryQuantity = primaryQuantityValue != null ? primaryQuantityValue : 0;
                Integer secondaryQuantityValue = secondaryBook != null ? secondaryBook.getQuantity() : null;
                int secondaryQuantity = secondaryQuantityValue != null ? secondaryQuantityValue : 0;
                OrderBookRes.OrderBookDTO.Entry primaryRowEntry = primaryEntry;
                Integer primaryRowTotalValue = primaryRowEntry != null ? primaryRowEntry.getTotalQuantity() : null;
                int primaryRowTotal = primaryRowTotalValue != null ? primaryRowTotalValue : 0;
                OrderBookRes.OrderBookDTO.Entry secondaryRowEntry = secondaryEntry;
                Integer secondaryRowTotalValue = secondaryRowEntry != null ? secondaryRowEntry.getTotalQuantity() : null;
                int secondaryRowTotal = secondaryRowTotalValue != null ? secondaryRowTotalValue : 0;
                // This is integer division against the entry's totalQuantity, not the sum of the
                // shown levels. Quantity 30 of total 120 gives 3000 / 120 = 25, and quantity 1 of
                // total 300 gives 0, so the five percentages need not add up to 100.
                int primaryPercent = primaryRowTotal > 0 ? primaryQuantity * 100 / primaryRowTotal : 0;
                int secondaryPercent = secondaryRowTotal > 0 ? secondaryQuantity * 100 / secondaryRowTotal : 0;
                Float primaryPriceValue = primaryBook != null ? primaryBook.getPrice() : null;
                // Prices arrive as Float and are widened to double for OrderBookItem.
                double primaryPrice = primaryPriceValue != null ? primaryPriceValue.floatValue() : 0.0;
                Float secondaryPriceValue = secondaryBook != null ? secondaryBook.getPrice() : null;
                double secondaryPrice = secondaryPriceValue != null ? secondaryPriceValue.floatValue() : 0.0;
                rows.add(new OrderBookItem(primaryPrice, primaryQuantity, secondaryPrice, secondaryQuantity,
                        primaryPercent, secondaryPercent));
            }
            // postValue delivers the rows later on the main thread, so observers see
            // orderBookData, which is set synchronously below, before these rows.
            orderBookRows.postValue(rows);
        }
        // A response without data changes neither the rows, the sides nor orderBookData.
        OrderBookRes.OrderBookDTO latestData = resOrderBookRes.getData();
        if (latestData != null) {
            orderBookData.setValue(latestData);
        }
    }

    @Override
    public final void onQuestionDetails(QuestionDetailsRes resQuestionDetailsRes) {
        QuestionDetailsDTO questionDetailsDTO = resQuestionDetailsRes.getQuestionDetailsDTO();
        List options;
        // Missing details or missing options fall back to an empty list, which leaves both options
        // as they were.
        if (questionDetailsDTO == null || (options = questionDetailsDTO.getOptions()) == null) {
            options = EmptyList.INSTANCE;
        }
        for (Option option : (List<Option>) options) {
            // Matching is exact and case-sensitive, and null options match neither label. When a
            // label repeats, the last one wins because each match overwrites the holder.
            if ("Yes".equals(option != null ? option.getOption() : null)) {
                yesOption.setValue(option);
                continue;
            }
            if ("No".equals(option != null ? option.getOption() : null)) {
                noOption.setValue(option);
            }
        }
    }

    @Override
    public final void onPredictionList(PredictionListingResponseDTO resPredictionListingRes) {
    }

    @Override
    public final void onPortfolio(MyPortfolioRes resMyPortfolioRes) {
    }

    @Override
    public final void onActivityBook(ActivityBookRes resActivityBookRes) {
    }

    @Override
    public final void onPredictionDetails(PredictionDetailsRes resPredictionDetailsRes) {
    }

    @Override
    public final void onPredictionListUpdate(PredictionListingResponseDTO resPredictionListingRes) {
    }

    @Override
    public final void onTradesCount(MyTradesCountRes resMyTradesCountRes) {
    }

    @Override
    public final void onBidPlaced(PlaceBidRes resPlaceBidRes) {
        PlaceBidRes.Data data = resPlaceBidRes.getData();
        if (data != null) {
            Integer code = data.getCode();
            // With data present, the success event is true only for code 5000 and false for any
            // other or missing code; the error event is not touched.
            bidSuccessEvent.setValue(code != null && code.intValue() == 5000);
        } else {
            PlaceBidRes.DataError error = resPlaceBidRes.getError();
            if (error != null) {
                Integer code = error.getCode();
                // The error is checked only when data is absent, and the error event is true only
                // for code 5001.
                bidErrorEvent.setValue(code != null && code.intValue() == 5001);
            } else {
                // A response with neither data nor error is reported as a failed bid through the
                // success event.
                bidSuccessEvent.setValue(Boolean.FALSE);
            }
        }
    }

    @Override
    public final void onError(String message) {
        // Only the message changes; isSubmitting and the other inputs are left as they were.
        errorMessage.setValue(message);
    }

    /**
     * Returns the first level with a positive quantity from the full primary order book. Unlike
     * the rows built in onOrderBook, there is no five-level limit and no totalQuantity check. It
     * returns null when no book has arrived or no level is filled.
     */
    public final OrderBookRes.OrderBookDTO.Entry.OrderBook firstFilledPrimaryBook() {
        OrderBookRes.OrderBookDTO.Entry primary = primaryEntry;
        if (primary != null) {
            Iterable<OrderBookRes.OrderBookDTO.Entry.OrderBook> orderBook = primary.getOrderBook();
            if (orderBook != null) {
                for (OrderBookRes.OrderBookDTO.Entry.OrderBook book : orderBook) {
                    Integer bookQuantity = book != null ? book.getQuantity() : null;
                    if ((bookQuantity != null ? bookQuantity : 0) > 0) {
                        return book;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Works like firstFilledPrimaryBook, but on secondaryEntry.
     */
    public final OrderBookRes.OrderBookDTO.Entry.OrderBook firstFilledSecondaryBook() {
        OrderBookRes.OrderBookDTO.Entry secondary = secondaryEntry;
        if (secondary != null) {
            Iterable<OrderBookRes.OrderBookDTO.Entry.OrderBook> orderBook = secondary.getOrderBook();
            if (orderBook != null) {
                for (OrderBookRes.OrderBookDTO.Entry.OrderBook book : orderBook) {
                    Integer bookQuantity = book != null ? book.getQuantity() : null;
                    if ((bookQuantity != null ? bookQuantity : 0) > 0) {
                        return book;
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * The total is recomputed only once a quantity exists. Price 2.5 with quantity 4 gives 10.0,
     * and before any quantity is set the total stays unset.
     */
    public final void updatePrice(float newPrice) {
        priceInput.setValue(newPrice);
        Integer currentQuantity = (Integer) quantity.getValue();
        if (currentQuantity != null) {
            total.setValue(newPrice * currentQuantity.intValue());
        }
    }

    /**
     * Uses the last price: quantity 3 at price 0.4 gives about 1.2 in float arithmetic. With no
     * price yet, the total is not touched.
     */
    public final void updateQuantity(int newQuantity) {
        quantityInput.setValue(newQuantity);
        Float currentPrice = (Float) price.getValue();
        if (currentPrice != null) {
            total.setValue(currentPrice * newQuantity);
        }
    }
}
