package app.opinion.binding;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

/**
 * Holder for res/layout/list_item_prediction_detail_element.xml, one order of a question in the
 * portfolio detail: the answer bid on, the amount, the profit label and value, and the order
 * status (PredictionEventAdapter). app.binding.profile.ContentBinding is the referral-bonus
 * dialog's layout.
 */
public final class ContentBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final AppCompatTextView bidStatus;
    @NonNull
    public final AppCompatTextView bidText;
    @NonNull
    public final AppCompatTextView investmentValue;
    @NonNull
    public final AppCompatTextView profitLabel;
    @NonNull
    public final AppCompatTextView profitValue;

    public ContentBinding(@NonNull MaterialCardView root, @NonNull AppCompatTextView bidStatus, @NonNull AppCompatTextView bidText,
            @NonNull AppCompatTextView investmentValue, @NonNull AppCompatTextView profitLabel, @NonNull AppCompatTextView profitValue) {
        this.root = root;
        this.bidStatus = bidStatus;
        this.bidText = bidText;
        this.investmentValue = investmentValue;
        this.profitLabel = profitLabel;
        this.profitValue = profitValue;
    }
}
