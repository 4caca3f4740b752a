/*
 * Pairs the completed-predictions layout's root with its RecyclerView, both handed in by whoever
 * inflated the layout; no view lookup happens in this class.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for res/layout/fragment_completed_prediction.xml: the list of completed predictions of a
 * match (CompletedPredictionsFragment).
 */
public final class CompletedPredictionsBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView rvCompletedPrediction;

    public CompletedPredictionsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvCompletedPrediction, int layoutIndex) {
        this.rootView = rootView;
        this.rvCompletedPrediction = rvCompletedPrediction;
    }

    /**
     * Returns the root exactly as passed to the constructor.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
