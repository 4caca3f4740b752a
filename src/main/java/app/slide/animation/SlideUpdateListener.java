/*
 * Dispatches animator updates for a SlideToActView to one of four handlers chosen by the kind
 * fixed at construction. Kinds 0 and 2 and any other value pass the animator to the view's static
 * methods b, a and c. Kind 1 sets the view's T flag and copies O into Q, but only on the first
 * update after T becomes false.
 */
package app.slide.animation;

import android.animation.ValueAnimator;

import com.ncorti.slidetoact.SlideToActView;

public final class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int animationKind;
    public final SlideToActView slideView;

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.animationKind;
        SlideToActView slideToActView = this.slideView;
        switch (i) {
            case 0:
                SlideToActView.b(slideToActView, valueAnimator);
                return;
            case 1:
                // Once T is true, later updates of kind 1 return at once, so Q keeps the value O
                // had at the first update.
                if (slideToActView.T) {
                    return;
                }
                slideToActView.T = true;
                slideToActView.Q = slideToActView.O;
                return;
            case 2:
                SlideToActView.a(slideToActView, valueAnimator);
                return;
            default:
                SlideToActView.c(slideToActView, valueAnimator);
                return;
        }
    }

    public SlideUpdateListener(SlideToActView slideView, int i) {
        this.animationKind = i;
        this.slideView = slideView;
    }
}
