/*
 * Drives a top snackbar from Handler messages. A show message attaches the view to its target
 * parent, adds swipe-to-dismiss when the parent is a CoordinatorLayout, and then animates the view
 * in, either at once or after layout. A dismiss message slides the view up and off screen, or
 * removes it directly. Listener objects created here carry the snackbar to later attach, layout,
 * swipe and animation events.
 */
package app.ui.snackbar

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import com.google.android.material.behavior.SwipeDismissBehavior
import com.tornera.fantasy.helper.top_snack_bar.TopSnackbar

class TopSnackbarHandlerCallback : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        return when (message.what) {
            MESSAGE_SHOW -> {
                val snackbar = message.obj as TopSnackbar
                val view = snackbar.view
                // Only a detached view is added, so a repeated show message does not add the view
                // twice.
                if (view.parent == null) {
                    val lp = view.layoutParams
                    if (lp is CoordinatorLayout.LayoutParams) {
                        val behavior = snackbar.Behavior()
                        // Fading starts at 10% and completes at 60% of the swipe distance, and
                        // only start-to-end swipes dismiss.
                        behavior.setStartAlphaSwipeDistance(.1f)
                        behavior.setEndAlphaSwipeDistance(.6f)
                        behavior.setSwipeDirection(SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
                        behavior.setListener(SwipeDismissHandler(snackbar))
                        lp.behavior = behavior
                    }
                    snackbar.targetParent.addView(view)
                }
                view.setOnAttachStateChangeListener(SnackbarDetachHandler(snackbar))
                // A view that has not been laid out waits for the layout-change listener before
                // animating in.
                if (view.isLaidOut) {
                    snackbar.animateIn()
                } else {
                    view.setOnLayoutChangeListener(LayoutRemovedHandler(snackbar))
                }
                true
            }
            MESSAGE_DISMISS -> {
                val snackbar = message.obj as TopSnackbar
                val event = message.arg1
                val view: View = snackbar.view
                // A view that is not visible is removed at once, with no animation.
                if (view.visibility == View.VISIBLE) {
                    // No slide-out animation while the user is dragging the snackbar
                    var animationCancelled = false
                    val lp = view.layoutParams
                    if (lp is CoordinatorLayout.LayoutParams) {
                        val behavior = lp.behavior
                        if (behavior is SwipeDismissBehavior<*> && behavior.dragState != SwipeDismissBehavior.STATE_IDLE) {
                            animationCancelled = true
                        }
                    }
                    if (!animationCancelled) {
                        val animator = ViewCompat.animate(view)
                        // Moving up by the full height, for example to -120 for a 120 px view,
                        // puts the view just above its own top; the listener receives the dismiss
                        // event from arg1.
                        animator.translationY((-view.height).toFloat())
                        animator.setInterpolator(Interpolators.fastOutSlowIn)
                        animator.setDuration(250L)
                        animator.setListener(ContentAnimationListener(snackbar, event))
                        animator.start()
                        return true
                    }
                }
                snackbar.removeView()
                true
            }
            else -> false
        }
    }

    companion object {

        private const val MESSAGE_SHOW = 0
        private const val MESSAGE_DISMISS = 1
    }
}
