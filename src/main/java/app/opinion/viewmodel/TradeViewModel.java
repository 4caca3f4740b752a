/*
 * Turns order book and recent activity responses from an OpinionPresenter into fixed-shape row
 * lists for the trading screen. onOrderBook picks which of the first two order book entries is the
 * primary side by checking whether the first one's order type is exactly "BUY", keeps each side's
 * first five levels with positive quantity, and posts five rows pairing the two sides level by
 * level, each with its share of its side's total quantity. onActivityBook posts up to five
 * activity rows, each with both sides' price, name and picture and a relative age worked out from
 * the creation time. Both publish with postValue, so they may run off the main thread.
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
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes.OrderBookDTO;
import com.tornera.fantasy.api.model.opinion.order_book.OrderBookRes.OrderBookDTO.Entry;
import com.tornera.fantasy.api.model.opinion.place_bid.PlaceBidRes;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;

import org.jetbrains.annotations.NotNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import app.opinion.OpinionPresenter;
import app.opinion.callback.OpinionView;
import app.opinion.model.ActivityBookItem;
import app.opinion.model.OrderBookItem;

public final class TradeViewModel extends ViewModel implements OpinionView {
    /**
     * Created with this view model as its OpinionView, so the presenter's responses arrive in the
     * callbacks below.
     */
    public final OpinionPresenter realtimeClient = new OpinionPresenter(this);
    public final MutableLiveData<List<OrderBookItem>> orderBookData = new MutableLiveData<>();


    public final MutableLiveData<List<ActivityBookItem>> activityData = new MutableLiveData<>();


    public Job pollingJob;
    /**
     * Set on every non-null order book response to the entry treated as the primary side, and kept
     * until the next one.
     */
    public Entry primaryEntry;
    public Entry secondaryEntry;
    public Job refreshJob;

    @Override
    public void onError(String message) {
        // Not applicable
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
    public void onPredictionList(@NotNull PredictionListingResponseDTO resPredictionListingRes) {
        // Not applicable
    }

    @Override
    public void onPredictionDetails(@NotNull PredictionDetailsRes resPredictionDetailsRes) {

    }

    @Override
    public void onOrderBook(@NotNull OrderBookRes resOrderBookRes) {
        OrderBookDTO data = resOrderBookRes.getData();
        if (data != null) {
            List<Entry> entries = data.getEntries();
            // StringsKt.equals with ignoreCase false is a null-safe, case-sensitive match: a
            // missing first entry, a null order type or "buy" in lower case all fail it and take
            // the else branch.
            if (StringsKt.equals(
                    entries != null && CollectionsKt.getOrNull(entries, 0) != null ? entries.get(0).getOrderType() : null,
                    "BUY", false
            )) {
                // getOrNull returns null past the end, so a list with only one entry leaves
                // secondaryEntry null.
                this.primaryEntry = entries != null ? CollectionsKt.getOrNull(entries, 0) : null;
                this.secondaryEntry = entries != null ? CollectionsKt.getOrNull(entries, 1) : null;
            } else {
                // This branch also runs when entries is null or empty, which leaves both sides
                // null and every row below filled with zeros.
                this.primaryEntry = entries != null ? CollectionsKt.getOrNull(entries, 1) : null;
                this.secondaryEntry = entries != null ? CollectionsKt.getOrNull(entries, 0) : null;
            }

            // Get and filter order book positions (only > 0)
            List<OrderBookRes.OrderBookDTO.Entry.OrderBook> orderBookLayEntries = Collections.emptyList();
            List<OrderBookRes.OrderBookDTO.Entry.OrderBook> orderBookBackEntries = Collections.emptyList();
            // A side whose total is null or zero, or that has no level list, keeps its empty list,
            // so its half of every row is zero.
            if (primaryEntry != null && primaryEntry.getTotalQuantity() != null && primaryEntry.getTotalQuantity() != 0
                    && primaryEntry.getOrderBook() != null) {
                List<OrderBookRes.OrderBookDTO.Entry.OrderBook> filteredEntries =
                        primaryEntry.getOrderBook().stream()
                                .filter(ob -> {
                                    // safe null-check for both OrderBook object and its quantity
                                    int qty = (ob != null && ob.getQuantity() != null) ? ob.getQuantity() : 0;
                                    // Null levels and levels with null quantity count as 0 and are
                                    // dropped along with zero or negative quantities.
                                    return qty > 0;
                                })
                                .collect(Collectors.toList());
                // limit to top 5
                orderBookLayEntries = filteredEntries.stream()
                        .limit(5)
                        .collect(Collectors.toList());
            }


            if (secondaryEntry != null && secondaryEntry.getTotalQuantity() != null && secondaryEntry.getTotalQuantity() != 0
                    && secondaryEntry.getOrderBook() != null) {
                List<OrderBookRes.OrderBookDTO.Entry.OrderBook> filteredEntries =
                        secondaryEntry.getOrderBook().stream()
                                .filter(ob -> {
                                    // safe null-check for both OrderBook object and its quantity
                                    int qty = (ob != null && ob.getQuantity() != null) ? ob.getQuantity() : 0;
                                    return qty > 0;
                                })
                                .collect(Collectors.toList());
                // limit to top 5
                orderBookBackEntries = filteredEntries.stream()
                        .limit(5)
                        .collect(Collectors.toList());
            }

            // Build final list for UI
            List<OrderBookItem> listItem = new ArrayList<>();
            // Always five rows while data is present, so the screen gets a fixed-size list;
            // missing levels on either side become zero price, quantity and percent.
            for (int i = 0; i < 5; i++) {
                // Row i takes the primary side's i-th kept level for its first price, quantity and
                // percent, and the secondary side's i-th level for the rest.
                OrderBookRes.OrderBookDTO.Entry.OrderBook backItem = CollectionsKt.getOrNull(orderBookLayEntries, i);
                OrderBookRes.OrderBookDTO.Entry.OrderBook layItem = CollectionsKt.getOrNull(orderBookBackEntries, i);

                int backQty = backItem != null && backItem.getQuantity() != null ? backItem.getQuantity() : 0;
                int layQty = layItem != null && layItem.getQuantity() != null ? layItem.getQuantity() : 0;

                // Safe null handling for Integer fields
                int primaryTotal = primaryEntry != null && primaryEntry.getTotalQuantity() != null ? primaryEntry.getTotalQuantity() : 0;
                int secondaryTotal = secondaryEntry != null && secondaryEntry.getTotalQuantity() != null ? secondaryEntry.getTotalQuantity() : 0;

                // Integer division truncates: a level of 7 against a total of 30 gives 700 / 30 =
                // 23, and a level of 30 against 120 gives exactly 25.
                int backPercent = primaryTotal > 0 ? (backQty * 100) / primaryTotal : 0;
                int layPercent = secondaryTotal > 0 ? (layQty * 100) / secondaryTotal : 0;

                // OrderBookItem arguments are primary price, primary quantity, secondary price,
                // secondary quantity, primary percent, secondary percent.
                listItem.add(new OrderBookItem(
                        backItem != null && backItem.getPrice() != null ? backItem.getPrice() : 0f,
                        backQty,
                        layItem != null && layItem.getPrice() != null ? layItem.getPrice() : 0f,
                        layQty,
                        backPercent,
                        layPercent
                ));
            }

            // Post final list to LiveData
            orderBookData.postValue(listItem);

        }
    }




    @Override
    public void onBidPlaced(@NotNull PlaceBidRes resPlaceBidRes) {
        // Not applicable
    }

    @Override
    public void onActivityBook(@NotNull ActivityBookRes resActivityBookRes) throws ParseException {
        ActivityBookRes.Data data = resActivityBookRes.getData();
        // A response without data or without an activity list posts nothing, leaving the previous
        // rows in place.
        if (data != null) {
            List<ActivityBookRes.Data.Activity> activities = data.getActivity();
            if (activities != null) {
                // Only the first five activities are taken, and null ones among them are then
                // skipped, so fewer than five rows can be posted.
                List<ActivityBookItem> items = new ArrayList<>();
                // only the first 5 activities are considered
                for (ActivityBookRes.Data.Activity activity : activities.stream().limit(5).collect(Collectors.toList())) {
                    if (activity == null) {
                        continue; // skip null activity
                    }
                    // A missing yes-side user or price gives 0f; missing names and pictures become
                    // empty strings when the row is built.
                    float orderPrice = activity.getYesUserDetails() != null && activity.getYesUserDetails().getOrderPrice() != null
                            ? activity.getYesUserDetails().getOrderPrice() : 0f;
                    String name = activity.getYesUserDetails() != null ? activity.getYesUserDetails().getName() : "";
                    String profilePic = activity.getYesUserDetails() != null ? activity.getYesUserDetails().getProfilePic() : "";


                    // The no-side values follow the same defaults as the yes side.
                    float orderPriceNo = activity.getNoUserDetails() != null && activity.getNoUserDetails().getOrderPrice() != null
                            ? activity.getNoUserDetails().getOrderPrice() : 0f;

                    String nameNo = activity.getNoUserDetails() != null ? activity.getNoUserDetails().getName() : "";
                    String profilePicNo = activity.getNoUserDetails() != null ? activity.getNoUserDetails().getProfilePic() : "";

                    // ------------------- Time Calculation -------------------
                    String timeAgo = "";
                    String createdStr = activity.getCreated();
                    // Without a created time the row's age text stays empty.
                    if (createdStr != null) {
                        // The Z in the pattern is a literal character, so the UTC time zone set
                        // next is what makes the string read as UTC; a new formatter is made for
                        // each activity.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                        Date createdDate = sdf.parse(createdStr);

                        if (createdDate != null) {
                            long createdTime = createdDate.getTime();
                            long currentTime = System.currentTimeMillis();
                            long diff = currentTime - createdTime;

                            // A created time in the future gives a negative difference, which also
                            // lands in this first bucket.
                            if (diff < TimeUnit.MINUTES.toMillis(1)) {
                                timeAgo = "few seconds ago";
                            } else if (diff < TimeUnit.HOURS.toMillis(1)) {
                                // Units truncate: 150,000 ms is 2.5 minutes and shows as "2
                                // minutes ago"; exactly one unit drops the plural, as in "1 minute
                                // ago".
                                long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);
                                timeAgo = minutes + " minute" + (minutes == 1 ? "" : "s") + " ago";
                            } else if (diff < TimeUnit.DAYS.toMillis(1)) {
                                // A difference of 3 hours 59 minutes shows as "3 hours ago".
                                long hours = TimeUnit.MILLISECONDS.toHours(diff);
                                timeAgo = hours + " hour" + (hours == 1 ? "" : "s") + " ago";
                            } else {
                                // Anything from 24 hours up is shown in whole days, e.g. 47 hours
                                // gives "1 day ago".
                                long days = TimeUnit.MILLISECONDS.toDays(diff);
                                timeAgo = days + " day" + (days == 1 ? "" : "s") + " ago";
                            }
                        } else {
                            timeAgo = "Invalid timestamp";
                        }
                    }

                    // ------------------- Add ActivityBookItem -------------------
                    items.add(new ActivityBookItem(
                            orderPrice,
                            name != null ? name : "",
                            profilePic != null ? profilePic : "",
                            orderPriceNo,
                            nameNo != null ? nameNo : "",
                            profilePicNo != null ? profilePicNo : "",
                            timeAgo != null ? timeAgo : ""
                    ));
                }

                // Post items to LiveData
                activityData.postValue(items);

            }
        }

    }

}
