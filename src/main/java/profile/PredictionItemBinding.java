/*
 * Bundles the views of one question row so an adapter can fill the row without looking each view
 * up again: the card root, the two Yes/No containers, the hint block, the round image and the text
 * views. All ten fields are final and set once in the constructor from views the caller has
 * already found.
 */
package profile;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.tornera.fantasy.helper.custom.CircularImageView;

/**
 * Holder for res/layout/list_item_prediction.xml, one question of a match's opinion list: the
 * question, its image, trade count, hint, and the Yes/No buttons with their prices
 * (PredictionListAdapter).
 */
public final class PredictionItemBinding {
    @NonNull
    public final MaterialCardView root;
    @NonNull
    public final LinearLayout btnNo;
    @NonNull
    public final LinearLayout btnYes;
    @NonNull
    public final ConstraintLayout clHint;
    @NonNull
    public final CircularImageView ivPredictionImage;
    /**
     * The two price fields are plain TextViews, unlike the AppCompatTextView of the question,
     * trade count and tip texts.
     */
    @NonNull
    public final TextView tvBidNoAmount;
    @NonNull
    public final TextView tvBidYesAmount;
    @NonNull
    public final AppCompatTextView tvEventTipText;
    @NonNull
    public final AppCompatTextView tvPrediction;
    @NonNull
    public final AppCompatTextView tvTradeCount;

    /**
     * Parameters follow alphabetical field order after root, not screen order; swapping two of the
     * same type, such as btnNo and btnYes or two of the AppCompat texts, still compiles but wires
     * the wrong view.
     */
    public PredictionItemBinding(@NonNull MaterialCardView root, @NonNull LinearLayout btnNo, @NonNull LinearLayout btnYes,
            @NonNull ConstraintLayout clHint, @NonNull CircularImageView ivPredictionImage, @NonNull TextView tvBidNoAmount,
            @NonNull TextView tvBidYesAmount, @NonNull AppCompatTextView tvEventTipText, @NonNull AppCompatTextView tvPrediction,
            @NonNull AppCompatTextView tvTradeCount) {
        this.root = root;
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.clHint = clHint;
        this.ivPredictionImage = ivPredictionImage;
        this.tvBidNoAmount = tvBidNoAmount;
        this.tvBidYesAmount = tvBidYesAmount;
        this.tvEventTipText = tvEventTipText;
        this.tvPrediction = tvPrediction;
        this.tvTradeCount = tvTradeCount;
    }
}
