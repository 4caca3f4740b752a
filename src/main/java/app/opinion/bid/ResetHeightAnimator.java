/*
 * Restores a view after an animation ends by resetting its layout height to wrap content and its
 * alpha to fully opaque.
 */
package app.opinion.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ResetHeightAnimator extends AnimatorListenerAdapter {
    public final View view;

    public ResetHeightAnimator(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        View v = view;
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT.
        v.getLayoutParams().height = -2;
        v.setAlpha(1f);
    }
}
