/*
 * Animator update listener that sets the target's layout height to each animated Int value and
 * requests layout, so the height change is redrawn frame by frame.
 */
package app.matchdetails

import android.animation.ValueAnimator
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.tornera.fantasy.main.opinion.screens.EventDetailsFragment

internal class ViewHeightAnimatorListener(private val target: ViewGroup, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (mode) {
            0 -> {
                // Mode 0 expects a ConstraintLayout and any other mode a ViewPager2; these casts
                // only check the type, and animatedValue must be an Int.
                target as ConstraintLayout
                target.layoutParams.height = valueAnimator.animatedValue as Int
                target.requestLayout()
            }
            else -> {
                target as ViewPager2
                target.layoutParams.height = valueAnimator.animatedValue as Int
                target.requestLayout()
            }
        }
    }
}
