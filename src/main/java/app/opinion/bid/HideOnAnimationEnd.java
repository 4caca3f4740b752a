package app.opinion.bid;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ni.j_2;

public final class HideOnAnimationEnd extends AnimatorListenerAdapter {

    public final View view;

    public HideOnAnimationEnd(final ConstraintLayout constraintLayout) {
        this.view = constraintLayout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        j_2.f(animation, "animation");
        // GONE rather than INVISIBLE, so the layout stops reserving space once the animation ends.
        view.setVisibility(View.GONE);
    }
}
