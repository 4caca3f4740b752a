/*
 * Keeps final references to the eight views of one portfolio row, so code that fills a row reads
 * them as fields. The holder does no inflating or lookup: the constructor receives every view
 * already found and stores it unchanged. One instance therefore belongs to exactly one row view
 * and its children for as long as it lives.
 */
package app.opinion.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for res/layout/list_item_ongoing_completed_prediction.xml, one question of the portfolio:
 * the question, the amount invested, the order status, and the profit label and value
 * (PortfolioAdapter).
 */
public final class PortfolioItemBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final ConstraintLayout clMain;
    @NonNull
    public final AppCompatTextView tvInvestment;
    @NonNull
    public final AppCompatTextView tvInvestmentValue;
    @NonNull
    public final AppCompatTextView tvOrderStatus;
    @NonNull
    public final AppCompatTextView tvPrediction;
    @NonNull
    public final AppCompatTextView tvProfit;
    @NonNull
    public final AppCompatTextView tvProfitValue;

    public PortfolioItemBinding(@NonNull MaterialCardView root, @NonNull ConstraintLayout clMain, @NonNull AppCompatTextView tvInvestment,
            @NonNull AppCompatTextView tvInvestmentValue, @NonNull AppCompatTextView tvOrderStatus, @NonNull AppCompatTextView tvPrediction,
            @NonNull AppCompatTextView tvProfit, @NonNull AppCompatTextView tvProfitValue) {
        this.root = root;
        this.clMain = clMain;
        this.tvInvestment = tvInvestment;
        this.tvInvestmentValue = tvInvestmentValue;
        this.tvOrderStatus = tvOrderStatus;
        this.tvPrediction = tvPrediction;
        this.tvProfit = tvProfit;
        this.tvProfitValue = tvProfitValue;
    }
}
