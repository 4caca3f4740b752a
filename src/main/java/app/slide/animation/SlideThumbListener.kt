/*
 * Writes each animated Int into a slide-view field chosen by mode, then redraws the view. Mode 1
 * sets Q, while mode 0 and every other mode set w.
 */
package app.slide.animation

import android.animation.ValueAnimator
import com.ncorti.slidetoact.SlideToActView

class SlideThumbListener(private val slideView: SlideToActView, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (mode) {
            0 -> {
                // The animator must produce Int values; a Float animator would fail this cast.
                slideView.w = animation?.animatedValue as Int
                slideView.invalidate()
            }
            1 -> {
                slideView.Q = animation?.animatedValue as Int
                slideView.invalidate()
            }
            else -> {
                slideView.w = animation?.animatedValue as Int
                slideView.invalidate()
            }
        }
    }
}
