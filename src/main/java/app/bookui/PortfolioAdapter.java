/*
 * Shows a user's portfolio entries for one prediction tab in a RecyclerView, or a single
 * empty-state row when there are none. getItemViewType and getItemCount agree on the layout of the
 * list: a non-empty list gives one type-1 row per item, and an empty one gives exactly one row,
 * typed 2 or 3 by predictionType. onCreateViewHolder inflates the layout for the requested type
 * and checks that each required child view is present before wrapping it in a binding and a
 * holder. onBindViewHolder then fills that holder according to its class. The tab's predictionType
 * is copied into each item holder when it is created, and it decides whether profit figures
 * appear.
 */
package app.bookui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import layouts.NoOngoingBinding;

import com.fantasy.sg11.R;
import com.google.android.material.card.MaterialCardView;
import app.opinion.binding.PortfolioItemBinding;
import com.tornera.fantasy.api.model.opinion.PredictionType;
import com.tornera.fantasy.api.model.opinion.portfolio.MyPortfolioRes;

import app.base2.ItemClickListener;
import bindings.ActivityBookBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.matchdetails.ClickDispatcher2;
import com.tornera.fantasy.main.dashboard.matchdetails.adapter.ClickActionListener;

import network.ApiCaller;
import androidx.core.content.ContextCompat;
import app.image.ImageLoader;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The callbacks and the tab type are fixed for the adapter's lifetime. items is the very list the
 * caller passed in, not a copy, so the rows change only when the caller changes that list.
 */
public final class PortfolioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1<MyPortfolioRes.Data.PortfolioItem, Unit> onItemClick;
    public final List<MyPortfolioRes.Data.PortfolioItem> items;
    public final PredictionType predictionType;
    public final Function0<Unit> onEmptyClick;

    /**
     * predictionListType decides two things: which empty layout appears, and whether the profit
     * views can show on completed trades.
     */
    public PortfolioAdapter(Function1<MyPortfolioRes.Data.PortfolioItem, Unit> onItemClick, ArrayList<MyPortfolioRes.Data.PortfolioItem> items, PredictionType predictionListType, Function0<Unit> onEmptyClick) {
        this.onItemClick = onItemClick;
        this.items = items;
        this.predictionType = predictionListType;
        this.onEmptyClick = onEmptyClick;
    }

    // 1: portfolio item, 2: empty ongoing list, 3: empty completed list
    @Override
    public final int getItemViewType(int position) {
        // While items has any entry, every position is type 1, so item rows and empty-state rows
        // never appear in the same list.
        if (!this.items.isEmpty()) {
            return 1;
        }
        // Any type other than ONGOING, including COMPLETED and a null predictionType, falls to the
        // completed empty state 3.
        if(this.predictionType == PredictionType.ONGOING) return 2;
        else return 3;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The work is picked by the holder's class rather than by position, so each branch only
        // touches the binding that its holder carries.
        if (viewHolder instanceof PortfolioItemHolder) {
            PortfolioItemHolder portfolioItemHolder = (PortfolioItemHolder) viewHolder;
            // position indexes items directly; item holders are only created while items is
            // non-empty, so the index is within range.
            final MyPortfolioRes.Data.PortfolioItem item = this.items.get(position);
            PortfolioItemBinding portfolioItemBinding = portfolioItemHolder.binding;
            ((AppCompatTextView) portfolioItemBinding.tvPrediction).setText(item.getQuestion());
            // The profit label and value start out visible (0) only for a completed-tab row whose
            // status and ordersStatus are both "COMPLETED"; otherwise they are gone (8). On the
            // ongoing tab they are always hidden.
            boolean showProfit = portfolioItemHolder.predictionType == PredictionType.COMPLETED && Objects.equals(item.getStatus(), "COMPLETED") && Objects.equals(item.getOrdersStatus(), "COMPLETED");
            ((AppCompatTextView) portfolioItemBinding.tvProfit).setVisibility(showProfit ? 0 : 8);
            ((AppCompatTextView) portfolioItemBinding.tvProfitValue).setVisibility(showProfit ? 0 : 8);
            // This second pass can override showProfit on the completed tab. Take status
            // "COMPLETED" with ordersStatus "MATCHED": showProfit is false, but this branch makes
            // both views visible. If ordersStatus is "UNMATCHED", neither branch applies and the
            // views stay as showProfit left them.
            if (portfolioItemHolder.predictionType == PredictionType.COMPLETED) {
                if (!Objects.equals(item.getStatus(), "COMPLETED")) {
                    ((AppCompatTextView) portfolioItemBinding.tvProfit).setVisibility(8);
                    ((AppCompatTextView) portfolioItemBinding.tvProfitValue).setVisibility(8);
                } else if (!Objects.equals(item.getOrdersStatus(), "UNMATCHED")) {
                    ((AppCompatTextView) portfolioItemBinding.tvProfit).setVisibility(0);
                    ((AppCompatTextView) portfolioItemBinding.tvProfitValue).setVisibility(0);
                }
            }
            ((AppCompatTextView) portfolioItemBinding.tvInvestmentValue).setText(((MaterialCardView) portfolioItemBinding.root).getContext().getString(R.string.rs_amount, new Object[]{String.valueOf(item.getInvestment())}));
            ((AppCompatTextView) portfolioItemBinding.tvProfitValue).setText(String.valueOf(item.getReturnAmount()));
            AppCompatTextView profitValueView = (AppCompatTextView) portfolioItemBinding.tvProfitValue;
            Context context = profitValueView.getContext();
            Float returnAmount = item.getReturnAmount();
            // A null returnAmount is treated as 0. For example, 12.5 turns green, -3.0 turns red,
            // and 0 or null gets the neutral text_match_card color.
            profitValueView.setTextColor(ContextCompat.getColor(context, (returnAmount != null ? returnAmount.floatValue() : 0.0f) > 0.0f ? R.color.mega_text_green : (returnAmount != null ? returnAmount.floatValue() : 0.0f) < 0.0f ? R.color.live_yes_red : R.color.text_match_card));
            String ordersStatus = item.getOrdersStatus();
            AppCompatTextView orderStatusView = (AppCompatTextView) portfolioItemBinding.tvOrderStatus;
            // A null status is mapped to "" because a switch on a null String throws a
            // NullPointerException. An empty value then lands in the default branch.
            switch (ordersStatus != null ? ordersStatus : "") {
                case "PARTIALLY_MATCHED":
                    orderStatusView.setBackground(ImageLoader.getDrawable(orderStatusView.getContext(), R.drawable.iv_bid_partially_matched));
                    orderStatusView.setText(orderStatusView.getContext().getString(R.string.partially_matched));
                    orderStatusView.setTextColor(ContextCompat.getColor(orderStatusView.getContext(), R.color.live_yes_red));
                    break;
                case "CANCELLED":
                    orderStatusView.setBackground(ImageLoader.getDrawable(orderStatusView.getContext(), R.drawable.iv_bid_unmatched));
                    orderStatusView.setText(orderStatusView.getContext().getString(R.string.cancelled));
                    orderStatusView.setTextColor(ContextCompat.getColor(orderStatusView.getContext(), R.color.text_match_card));
                    break;
                case "UNMATCHED":
                    orderStatusView.setBackground(ImageLoader.getDrawable(orderStatusView.getContext(), R.drawable.iv_bid_unmatched));
                    orderStatusView.setText(orderStatusView.getContext().getString(R.string.unmatched));
                    orderStatusView.setTextColor(ContextCompat.getColor(orderStatusView.getContext(), R.color.text_match_card));
                    break;
                case "MATCHED":
                    orderStatusView.setBackground(ImageLoader.getDrawable(orderStatusView.getContext(), R.drawable.iv_bid_full_match));
                    orderStatusView.setText(orderStatusView.getContext().getString(R.string.matched));
                    orderStatusView.setTextColor(ContextCompat.getColor(orderStatusView.getContext(), R.color.mega_text_green));
                    break;
                default:
                    // unknown or missing status: show it as sent, unmatched style
                    orderStatusView.setBackground(ImageLoader.getDrawable(orderStatusView.getContext(), R.drawable.iv_bid_unmatched));
                    // An unlisted status is shown as its own text in the unmatched style. A null
                    // status also reaches this branch and is passed to setText as null.
                    orderStatusView.setText(item.getOrdersStatus());
                    orderStatusView.setTextColor(ContextCompat.getColor(orderStatusView.getContext(), R.color.text_match_card));
                    break;
            }
            ((ConstraintLayout) portfolioItemBinding.clMain).setOnClickListener(new ItemClickListener(this, item, 4));
        } else if (viewHolder instanceof NoOngoingHolder) {
            NoOngoingHolder noOngoingHolder = (NoOngoingHolder) viewHolder;
            NoOngoingBinding noOngoingBinding = noOngoingHolder.binding;

            ((TextView) noOngoingBinding.btnViewUpcomingOpinion).setOnClickListener(new ClickActionListener(this, 28));
        } else if (viewHolder instanceof NoCompletedHolder) {
            NoCompletedHolder noCompletedHolder = (NoCompletedHolder) viewHolder;
            ActivityBookBinding activityBookBinding = noCompletedHolder.binding;

            TextView textView = (TextView) activityBookBinding.btnViewUpcomingOpinion;

            textView.setOnClickListener(new ClickDispatcher2(this, 28));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 is an empty state: 2 inflates the ongoing layout, and every other
        // value inflates the completed layout.
        if (viewType != 1) {
            // missingId moves to the next view only when the lookup before it has succeeded, so
            // the exception names the first absent view: the button, then the image, then the
            // text.
            int missingId = R.id.btn_view_upcoming_opinion;
            if (viewType == 2) {
                View view = ApiCaller.inflate(parent, R.layout.layout_no_ongoing_prediction, parent, false);
                TextView upcomingButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_view_upcoming_opinion);
                if (upcomingButton != null) {
                    AppCompatImageView noDataImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_no_data);
                    if (noDataImage != null) {
                        TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data_text);
                        if (noDataText != null) {
                            NoOngoingBinding noOngoingBinding = new NoOngoingBinding((LinearLayout) view, upcomingButton, noDataImage, noDataText);
                            return new NoOngoingHolder(noOngoingBinding);
                        }

                        missingId = R.id.tv_no_data_text;
                    } else {

                        missingId = R.id.iv_no_data;
                    }
                }

                // The message carries the full resource name of the absent view, so a layout that
                // lacks a required child fails here at creation time rather than later during
                // binding.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            // This path mirrors the ongoing empty state but uses the completed layout and builds
            // an ActivityBookBinding around the same three views.
            View view = ApiCaller.inflate(parent, R.layout.layout_no_completed_prediction, parent, false);
            TextView upcomingButton = (TextView) ViewBindings.findChildViewById(view, R.id.btn_view_upcoming_opinion);
            if (upcomingButton != null) {
                AppCompatImageView noDataImage = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_no_data);
                if (noDataImage != null) {
                    TextView noDataText = (TextView) ViewBindings.findChildViewById(view, R.id.tv_no_data_text);
                    if (noDataText != null) {
                        ActivityBookBinding activityBookBinding = new ActivityBookBinding((LinearLayout) view, upcomingButton, noDataImage, noDataText, 4);
                        return new NoCompletedHolder(activityBookBinding);
                    }

                    missingId = R.id.tv_no_data_text;
                } else {

                    missingId = R.id.iv_no_data;
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }
        View view = ApiCaller.inflate(parent, R.layout.list_item_ongoing_completed_prediction, parent, false);
        // Each later lookup first sets missingId to its own view, so the single throw at the end
        // reports whichever view in the chain was absent.
        int missingId = R.id.cl_main;
        ConstraintLayout clMain = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_main);
        if (clMain != null) {
            missingId = R.id.tv_investment;
            AppCompatTextView tvInvestment = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_investment);
            if (tvInvestment != null) {
                missingId = R.id.tv_investment_value;
                AppCompatTextView tvInvestmentValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_investment_value);
                if (tvInvestmentValue != null) {
                    missingId = R.id.tv_order_status;
                    AppCompatTextView tvOrderStatus = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_order_status);
                    if (tvOrderStatus != null) {
                        missingId = R.id.tv_prediction;
                        AppCompatTextView tvPrediction = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_prediction);
                        if (tvPrediction != null) {
                            missingId = R.id.tv_profit;
                            AppCompatTextView tvProfit = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profit);
                            if (tvProfit != null) {
                                missingId = R.id.tv_profit_value;
                                AppCompatTextView tvProfitValue = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.tv_profit_value);
                                if (tvProfitValue != null) {
                                    PortfolioItemBinding portfolioItemBinding = new PortfolioItemBinding((MaterialCardView) view, clMain, tvInvestment, tvInvestmentValue, tvOrderStatus, tvPrediction, tvProfit, tvProfitValue);
                                    // The holder keeps the adapter's current predictionType, and
                                    // onBindViewHolder reads it from the holder when deciding on
                                    // profit visibility.
                                    return new PortfolioItemHolder(portfolioItemBinding, this.predictionType);
                                }

                            }

                        }

                    }

                }

            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final int getItemCount() {
        // An empty list still reports one row so that the empty-state layout has a position to
        // appear at.
        return this.items.isEmpty() ? 1 : this.items.size();
    }

    /**
     * Holds the completed-tab empty layout; onBindViewHolder uses only its
     * btn_view_upcoming_opinion view.
     */
    public final class NoCompletedHolder extends RecyclerView.ViewHolder {
        public final ActivityBookBinding binding;

        public NoCompletedHolder(ActivityBookBinding activityBookBinding) {
            super(activityBookBinding.getRoot());
            this.binding = activityBookBinding;
        }
    }

    public final class NoOngoingHolder extends RecyclerView.ViewHolder {
        public final NoOngoingBinding binding;

        public NoOngoingHolder(NoOngoingBinding noOngoingBinding) {
            super((LinearLayout) noOngoingBinding.root);
            this.binding = noOngoingBinding;
        }
    }

    /**
     * Besides the card's views, the holder keeps the tab type it was created for, because the
     * profit rules depend on it at bind time.
     */
    public final class PortfolioItemHolder extends RecyclerView.ViewHolder {
        public final PortfolioItemBinding binding;
        public final PredictionType predictionType;

        public PortfolioItemHolder(PortfolioItemBinding portfolioItemBinding, PredictionType predictionListType) {
            super((MaterialCardView) portfolioItemBinding.root);
            this.binding = portfolioItemBinding;
            this.predictionType = predictionListType;
        }
    }
}
