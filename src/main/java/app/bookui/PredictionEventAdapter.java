/*
 * Shows a prediction's events as cards, one per entry of displayedEvents, or a single placeholder
 * row when that list is empty. getItemCount and getItemViewType both depend only on whether
 * displayedEvents is empty. onCreateViewHolder turns the view type into an EventViewHolder or an
 * EmptyViewHolder, and onBindViewHolder fills each event card with the answer, investment, profit
 * and a status badge. filterByCategory rebuilds displayedEvents from allEvents and refreshes the
 * list, so it must be called after allEvents is replaced before the new events appear.
 * predictionType and hideProfit together decide whether profit is shown at all.
 */
package app.bookui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.api.model.opinion.PredictionType;
import com.tornera.fantasy.api.model.opinion.portfolio.PredictionDetailsRes;
import com.tornera.fantasy.main.opinion.utils.PredictionCategory;

import app.base2.ItemClickListener;
import app.opinion.binding.ContentBinding;

import app.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import shared.RowDateBinding;

import network.ApiCaller;

/** Lists the events of a prediction; shows a "no orders yet" row when the filtered list is empty. */
public final class PredictionEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed at construction; ONGOING hides the profit columns on every card.
     */
    public final PredictionType predictionType;
    public final Function1<PredictionDetailsRes.PredictionEvents, Unit> onItemClick;
    /**
     * Full, unfiltered source list, starting as Kotlin's shared EmptyList. Assigning it does not
     * change the screen by itself, because only filterByCategory copies from it into
     * displayedEvents.
     */
    public List<PredictionDetailsRes.PredictionEvents> allEvents;
    /**
     * The list the RecyclerView actually shows: either the same object as allEvents (category ALL)
     * or a filtered ArrayList snapshot of it.
     */
    public List<PredictionDetailsRes.PredictionEvents> displayedEvents;
    /**
     * Last category passed to filterByCategory; ALL until the first call.
     */
    public PredictionCategory category;
    /** When set, the profit columns stay hidden even for non-ongoing predictions. */
    public boolean hideProfit;

    public PredictionEventAdapter(PredictionType predictionType, Function1<PredictionDetailsRes.PredictionEvents, Unit> onItemClick) {
        // Both lists start as the same empty list, so before any data arrives the adapter reports
        // one placeholder row.
        EmptyList emptyList = EmptyList.INSTANCE;
        this.allEvents = emptyList;
        this.predictionType = predictionType;
        this.onItemClick = onItemClick;
        this.displayedEvents = emptyList;
        this.category = PredictionCategory.ALL;
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row so the placeholder can be shown: 0 events give 1 row,
        // 4 events give 4.
        return this.displayedEvents.isEmpty() ? 1 : this.displayedEvents.size();
    }

    // 1 = event row, 2 = empty placeholder
    @Override
    public int getItemViewType(int position) {
        // The type depends only on emptiness and never on position, so every row has the same type
        // at any one time.
        return this.displayedEvents.isEmpty() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The emptiness check guards the get below: an EventViewHolder bound while the list is
        // empty is left untouched, and the placeholder holder has nothing to bind.
        if ((holder instanceof EventViewHolder) && (!this.displayedEvents.isEmpty())) {
            EventViewHolder eventViewHolder = (EventViewHolder) holder;
            PredictionDetailsRes.PredictionEvents predictionEvents = this.displayedEvents.get(position);
            ContentBinding contentBinding = eventViewHolder.binding;
            ((AppCompatTextView) contentBinding.bidText).setText(predictionEvents.getAnswer());
            TextView answerText = (AppCompatTextView) contentBinding.bidText;
            View root = (MaterialCardView) contentBinding.root;
            // The answer is compared to "Yes" ignoring case, so "yes" or "YES" turns green;
            // anything else, including a null answer, gets the match_delayed color.
            answerText.setTextColor(ContextCompat.getColor(root.getContext(), StringsKt.equals(predictionEvents.getAnswer(), "Yes", true) ? R.color.mega_text_green : R.color.match_delayed));
            ((AppCompatTextView) contentBinding.investmentValue).setText(root.getContext().getString(R.string.rs_amount, String.valueOf(predictionEvents.getInvestment())));
            PredictionEventAdapter predictionEventAdapter = PredictionEventAdapter.this;
            TextView profitLabel = contentBinding.profitLabel;
            TextView profitValue = contentBinding.profitValue;
            // Each branch sets both profit views' visibility (8 is GONE, 0 is VISIBLE) because a
            // recycled holder keeps whatever the previous row left.
            if (predictionEventAdapter.predictionType == PredictionType.ONGOING || predictionEventAdapter.hideProfit) {
                ((AppCompatTextView) profitLabel).setVisibility(8);
                ((AppCompatTextView) profitValue).setVisibility(8);
            } else {
                ((AppCompatTextView) profitLabel).setVisibility(0);
                AppCompatTextView profitValueView = (AppCompatTextView) profitValue;
                profitValueView.setVisibility(0);
                profitValueView.setText(root.getContext().getString(R.string.rs_amount, String.valueOf(predictionEvents.getWinnings())));
                // Missing winnings count as zero.
                Float winnings = predictionEvents.getWinnings();
                // The color follows the sign of winnings: 0 or null gives the neutral
                // text_match_card color, 12.5 gives green, and -3.0 gives the match_delayed color.
                if ((winnings != null ? winnings.floatValue() : 0.0f) == 0.0f) {
                    profitValueView.setTextColor(ContextCompat.getColor(root.getContext(), R.color.text_match_card));
                } else {
                    Float winningsForGain = predictionEvents.getWinnings();
                    if ((winningsForGain != null ? winningsForGain.floatValue() : 0.0f) > 0.0f) {
                        profitValueView.setTextColor(ContextCompat.getColor(root.getContext(), R.color.mega_text_green));
                    } else {
                        Float winningsForLoss = predictionEvents.getWinnings();
                        if ((winningsForLoss != null ? winningsForLoss.floatValue() : 0.0f) < 0.0f) {
                            profitValueView.setTextColor(ContextCompat.getColor(root.getContext(), R.color.match_delayed));
                        }
                    }
                }
            }
            // The badge is chosen by an exact, case-sensitive match, so "settled" in lower case
            // falls through to the fallback below.
            String bidStatus = predictionEvents.getBidStatus();
            View bidStatusView = contentBinding.bidStatus;
            boolean handled = false;
            // A null status skips the switch entirely and reaches the fallback, which sets null
            // text.
            if (bidStatus != null) {
                switch (bidStatus) {
                    case "PARTIALLY_MATCHED": {
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_partially_matched));
                        statusText.setText(statusText.getContext().getString(R.string.partially_matched));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.live_yes_red));
                        handled = true;
                        break;
                    }
                    case "SETTLED": {
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_full_match));
                        statusText.setText(statusText.getContext().getString(R.string.settled));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.mega_text_green));
                        handled = true;
                        break;
                    }
                    // This runs after the profit block, so for a cancelled bid it overrides the
                    // VISIBLE set there and hides profit even on finished predictions.
                    case "CANCELLED": {
                        ((AppCompatTextView) profitLabel).setVisibility(8);
                        ((AppCompatTextView) profitValue).setVisibility(8);
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_unmatched));
                        statusText.setText(statusText.getContext().getString(R.string.cancelled));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.text_match_card));
                        handled = true;
                        break;
                    }
                    case "PENDING": {
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_pending));
                        statusText.setText(statusText.getContext().getString(R.string.pending));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.prediction_pending));
                        handled = true;
                        break;
                    }
                    // Like CANCELLED, this hides profit after the block above may have shown it;
                    // the badge text carries the unmatched quantity through num_unmatched.
                    case "UNMATCHED": {
                        ((AppCompatTextView) profitLabel).setVisibility(8);
                        ((AppCompatTextView) profitValue).setVisibility(8);
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_unmatched));
                        statusText.setText(statusText.getContext().getString(R.string.num_unmatched, String.valueOf(predictionEvents.getUnmatchedQuantity())));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.text_match_card));
                        handled = true;
                        break;
                    }
                    case "MATCHED": {
                        AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                        statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_full_match));
                        statusText.setText(statusText.getContext().getString(R.string.matched));
                        statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.mega_text_green));
                        handled = true;
                        break;
                    }
                    default:
                        break;
                }
            }
            // Unknown or missing status: show the raw value on the neutral background.
            if (!handled) {
                AppCompatTextView statusText = (AppCompatTextView) bidStatusView;
                statusText.setBackground(ImageLoader.getDrawable(statusText.getContext(), R.drawable.iv_bid_unmatched));
                statusText.setText(predictionEvents.getBidStatus());
                statusText.setTextColor(ContextCompat.getColor(statusText.getContext(), R.color.text_match_card));
            }
            // The listener is set on every bind so it holds the event now shown in this holder,
            // not one from an earlier position.
            root.setOnClickListener(new ItemClickListener(predictionEventAdapter, predictionEvents, 3));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 1 builds the placeholder, which matches the 2 returned by
        // getItemViewType.
        if (viewType == 1) {
            View itemView = ApiCaller.inflate(parent, R.layout.list_item_prediction_detail_element, parent, false);
            // missingId always holds the id about to be checked, so a failed lookup makes the
            // exception name the first missing view; for example, a layout without tv_bid_text
            // throws with that resource name.
            int missingId = R.id.tv_bid_status;
            AppCompatTextView bidStatusView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_bid_status);
            if (bidStatusView != null) {
                missingId = R.id.tv_bid_text;
                AppCompatTextView bidTextView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_bid_text);
                if (bidTextView != null) {
                    missingId = R.id.tv_investment;
                    // tv_investment must exist, but it is not kept in the binding.
                    if (((AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_investment)) != null) {
                        missingId = R.id.tv_investment_value;
                        AppCompatTextView investmentValueView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_investment_value);
                        if (investmentValueView != null) {
                            missingId = R.id.tv_profit;
                            AppCompatTextView profitView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_profit);
                            if (profitView != null) {
                                missingId = R.id.tv_profit_value;
                                AppCompatTextView profitValueView = (AppCompatTextView) ViewBindings.findChildViewById(itemView, R.id.tv_profit_value);
                                if (profitValueView != null) {
                                    ContentBinding contentBinding = new ContentBinding((MaterialCardView) itemView, bidStatusView, bidTextView, investmentValueView, profitView, profitValueView);
                                    return new EventViewHolder(contentBinding);
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when one of the six lookups returns null.
            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
        }
        // The placeholder needs only iv_no_orders_yet; if it is missing, this throws the same way
        // as the card path.
        View emptyView = ApiCaller.inflate(parent, R.layout.layout_no_orders_yet, parent, false);
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(emptyView, R.id.iv_no_orders_yet);
        if (imageView != null) {
            RowDateBinding rowDateBinding = new RowDateBinding((ConstraintLayout) emptyView, imageView, 8);
            return new EmptyViewHolder(rowDateBinding);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(emptyView.getResources().getResourceName(R.id.iv_no_orders_yet)));
    }

    /**
     * Holds no binding, since the placeholder row is never filled in onBindViewHolder.
     */
    public final class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(RowDateBinding rowDateBinding) {
            super((ConstraintLayout) rowDateBinding.rootView);
        }
    }

    /**
     * Keeps the views found once in onCreateViewHolder, so binding never searches the view tree
     * again.
     */
    public final class EventViewHolder extends RecyclerView.ViewHolder {
        public final ContentBinding binding;

        public EventViewHolder(ContentBinding contentBinding) {
            super((MaterialCardView) contentBinding.root);
            this.binding = contentBinding;
        }
    }

    /** Shows only the events whose bid status matches {@code predictionCategory}; ALL shows every event. */
    public final void filterByCategory(PredictionCategory predictionCategory) {
        List<PredictionDetailsRes.PredictionEvents> list;
        this.category = predictionCategory;
        // ALL shares the allEvents object itself rather than a copy.
        if (predictionCategory == PredictionCategory.ALL) {
            list = this.allEvents;
        } else {
            ArrayList<PredictionDetailsRes.PredictionEvents> arrayList = new ArrayList<>();
            // Keeps the order of allEvents. Intrinsics.areEqual is null-safe, so an event with a
            // null status matches only a category whose bid status is also null. For example,
            // PENDING, SETTLED, PENDING filtered by a PENDING category shows two cards.
            for (PredictionDetailsRes.PredictionEvents event : this.allEvents) {
                if (Intrinsics.areEqual(event.getBidStatus(), predictionCategory.getBidStatus())) {
                    arrayList.add(event);
                }
            }
            list = arrayList;
        }
        this.displayedEvents = list;
        // A full refresh is needed because the count may change, including a switch between cards
        // and the single placeholder.
        notifyDataSetChanged();
    }
}
