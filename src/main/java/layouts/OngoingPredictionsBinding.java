/*
 * Pairs the ongoing-predictions root layout with its list, both found by the caller and passed in.
 */
package layouts;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for res/layout/fragment_ongoing_prediction.xml: the list of ongoing predictions of a match
 * (OngoingPredictionsFragment).
 */
public final class OngoingPredictionsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvOngoingPrediction;

    public OngoingPredictionsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvOngoingPrediction, int layoutIndex) {
        this.rootView = rootView;
        this.rvOngoingPrediction = rvOngoingPrediction;
    }

    /**
     * Returns the same object given to the constructor; nothing here ever replaces it.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
