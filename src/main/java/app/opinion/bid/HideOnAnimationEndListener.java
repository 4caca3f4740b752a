/*
 * Animator listener that hides the dialog's expandable order-book section once the collapse
 * animation finishes.
 */
package app.opinion.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.binding.profile.BidFlowBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    public final PredictionConfirmDialog dialog;

    public HideOnAnimationEndListener(PredictionConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        BidFlowBinding binding = this.dialog.binding;
        Intrinsics.checkNotNull(binding);
        // 8 is View.GONE, so the collapsed section takes no space in the layout.
        binding.clExpandableOrderBook.setVisibility(8);
    }
}
