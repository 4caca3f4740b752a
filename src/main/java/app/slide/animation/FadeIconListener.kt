/*
 * Copies each animated Int value into the icon's alpha and redraws the slide view, so the fade
 * appears frame by frame.
 */
package app.slide.animation

import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import com.ncorti.slidetoact.SlideToActView

class FadeIconListener(private val icon: Drawable, private val slideView: SlideToActView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        // Drawable alpha uses 0–255, and a non-Int animated value fails this cast.
        icon.alpha = animation?.animatedValue as Int
        slideView.invalidate()
    }
}
