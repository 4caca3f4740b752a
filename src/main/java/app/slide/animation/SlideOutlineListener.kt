/*
 * Writes each animated Int into a slide-view field chosen by mode, then redraws the view. Modes 0
 * and 1 set e and refresh the outline, and mode 1 first clears T. Any other mode sets P without
 * touching the outline.
 */
package app.slide.animation

import android.animation.ValueAnimator
import com.ncorti.slidetoact.SlideToActView

class SlideOutlineListener(private val slideView: SlideToActView, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        when (mode) {
            0 -> {
                slideView.e = animation?.animatedValue as Int
                // The outline is invalidated so that it is recomputed with the new e before the
                // redraw.
                slideView.invalidateOutline()
                slideView.invalidate()
            }
            1 -> {
                slideView.T = false
                slideView.e = animation?.animatedValue as Int
                slideView.invalidateOutline()
                slideView.invalidate()
            }
            else -> {
                slideView.P = animation?.animatedValue as Int
                slideView.invalidate()
            }
        }
    }
}
