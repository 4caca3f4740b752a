/*
 * Listens to a SlideToActView animation and acts only when the animation ends. At that point it
 * re-enables the view, and if the drawable in the view's S field is an AnimatedVectorDrawable or a
 * c2.c_2, it stops that drawable's animation. Start, cancel and repeat events change no state.
 */
package app.slide.animation;

import android.animation.Animator;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

import com.ncorti.slidetoact.SlideToActView;

public final class SlideAnimationListener implements Animator.AnimatorListener {
    public final SlideToActView slideView;

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    public SlideAnimationListener(SlideToActView slideView) {
        this.slideView = slideView;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.slideView.getOnSlideToActAnimationEventListener();
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        SlideToActView slideToActView = this.slideView;
        slideToActView.setEnabled(true);
        Drawable drawable = slideToActView.S;
        // Only these two drawable types are stopped; any other drawable is left running.
        if (drawable instanceof AnimatedVectorDrawable) {
            ((AnimatedVectorDrawable) drawable).stop();
        } else if (drawable instanceof c2.c_2) {
            ((c2.c_2) drawable).stop();
        }
        slideToActView.getOnSlideToActAnimationEventListener();
        slideToActView.getOnSlideResetListener();
    }
}
