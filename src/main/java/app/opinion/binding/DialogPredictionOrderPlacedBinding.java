/*
 * Keeps direct references to the nine views of the order-placed sheet, so callers reach each view
 * as a field instead of looking it up by id. The class finds no views itself: whoever builds it
 * must already hold every view and pass each one to the constructor. The fields are final, so the
 * holder stays tied to that one set of views for its whole life.
 */
package app.opinion.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

/**
 * Holder for res/layout/dialog_prediction_order_placed.xml, the sheet shown once a bid is placed
 * (PredictionOrderPlacedDialog): close and okay buttons around the success message.
 * app.binding.profile.DialogPredictionOrderPlacedBinding is the passbook row's binding.
 */
public final class DialogPredictionOrderPlacedBinding {
    @NonNull
    public final LinearLayoutCompat root;
    @NonNull
    public final ImageView closeButton;
    @NonNull
    public final MaterialTextView okayButton;
    @NonNull
    public final ConstraintLayout clStickyFooter;
    @NonNull
    public final AppCompatImageView ivSuccess;
    @NonNull
    public final LinearLayout llBidQuestion;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final TextView tvBidQuestion;
    @NonNull
    public final AppCompatTextView tvSuccess;

    public DialogPredictionOrderPlacedBinding(@NonNull LinearLayoutCompat root, @NonNull ImageView closeButton,
            @NonNull MaterialTextView okayButton, @NonNull ConstraintLayout clStickyFooter, @NonNull AppCompatImageView ivSuccess,
            @NonNull LinearLayout llBidQuestion, @NonNull LinearLayout llHeader, @NonNull TextView tvBidQuestion,
            @NonNull AppCompatTextView tvSuccess) {
        this.root = root;
        this.closeButton = closeButton;
        this.okayButton = okayButton;
        this.clStickyFooter = clStickyFooter;
        this.ivSuccess = ivSuccess;
        this.llBidQuestion = llBidQuestion;
        this.llHeader = llHeader;
        this.tvBidQuestion = tvBidQuestion;
        this.tvSuccess = tvSuccess;
    }
}
