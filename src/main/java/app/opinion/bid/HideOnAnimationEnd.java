/*
 * Sets the given layout to GONE when an animation it listens to ends; Animator also calls
 * onAnimationEnd after a cancel, so a cancelled animation hides the layout too.
 */
package app.opinion.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.internal.Intrinsics;

public final class HideOnAnimationEnd extends AnimatorListenerAdapter {

    public final View view;

    public HideOnAnimationEnd(final ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        view.setVisibility(View.GONE);
    }
}
