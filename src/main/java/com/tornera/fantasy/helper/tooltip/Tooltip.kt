/*
 * Calling show builds a fresh TextView and PopupWindow from the builder's current values, marks
 * the tooltip as showing, may start a floating animation, and then tells the shown listeners.
 * Every way the window closes, whether through hide, dismiss or a touch outside, ends in
 * onWindowDismissed. That method clears popup, floating and isShowing and then tells the hidden
 * listeners. The same Tooltip can be shown again after it has been hidden.
 */
package com.tornera.fantasy.helper.tooltip

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.view.Gravity as ViewGravity
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.tooltip.TooltipAnimator

/**
 * A text bubble shown next to an anchor view (information "i" icons). Built with [Builder]; closes
 * on a touch according to its close policy, and reports hidden, shown and failed (the anchor is not
 * on screen) to the listeners the screens set.
 */
class Tooltip private constructor(private val builder: Builder) {
    /**
     * Both are non-null only between a successful show and the window's dismissal.
     */
    private var popup: PopupWindow? = null
    private var floating: ValueAnimator? = null

    /** Whether the tooltip is on screen. */
    var isShowing: Boolean = false
        private set

    // Told when the tooltip has been hidden (the screens drop their reference here).
    @JvmField var hiddenListener: ((Tooltip) -> Unit)? = null
    @JvmField var hideListener: ((Tooltip) -> Unit)? = null
    @JvmField var clearAction: ((Tooltip) -> Unit)? = null
    var onHidden: ((Tooltip) -> Unit)? = null
    private var dismissedBlock: ((Tooltip) -> Unit)? = null

    // Told when the tooltip is on screen.
    @JvmField var shownListener: ((Tooltip) -> Unit)? = null
    @JvmField var prepareListener: ((Tooltip) -> Unit)? = null
    @JvmField var dismissCallback: ((Tooltip) -> Unit)? = null
    var onShown: ((Tooltip) -> Unit)? = null

    // Told when the tooltip could not be shown.
    @JvmField var failureListener: ((Tooltip) -> Unit)? = null
    @JvmField var dismissListener: ((Tooltip) -> Unit)? = null
    @JvmField var ignoreCallback: ((Tooltip) -> Unit)? = null
    var onFailed: ((Tooltip) -> Unit)? = null

    /**
     * Runs after all four hidden listeners, so it is always the last one told.
     */
    fun onDismissed(block: (Tooltip) -> Unit) {
        dismissedBlock = block
    }

    fun onHidden(block: (Tooltip) -> Unit) {
        onHidden = block
    }

    fun onShown(block: (Tooltip) -> Unit) {
        onShown = block
    }

    fun onFailed(block: (Tooltip) -> Unit) {
        onFailed = block
    }

    /** The text the tooltip shows. */
    val text: CharSequence? get() = builder.text

    /** Shows the bubble below [anchor] (the only placement the screens ask for). */
    fun show(anchor: View, gravity: Gravity) {
        // A second show while the bubble is on screen does nothing, and no listener is told.
        if (isShowing) return
        // With no window to attach to, only the failure group is told, and isShowing stays false.
        if (!anchor.isAttachedToWindow || anchor.windowToken == null) {
            notify(failureListener, dismissListener, ignoreCallback, onFailed)
            return
        }
        val context = anchor.context
        val textView = TextView(context)
        textView.text = builder.text
        if (builder.styleRes != 0) {
            TextViewCompat.setTextAppearance(textView, builder.styleRes)
        }
        if (builder.maxWidth > 0) textView.maxWidth = builder.maxWidth
        val density = context.resources.displayMetrics.density
        // Padding is 8dp vertically and 16dp horizontally; for example, at density 2 that is 16 px
        // and 32 px.
        val pad = (8 * density).toInt()
        textView.setPadding(2 * pad, pad, 2 * pad, pad)
        val background = GradientDrawable()
        background.cornerRadius = 6 * density
        // Text whose colour is exactly black gets a white bubble; every other text colour gets a
        // translucent dark one.
        background.setColor(if (textView.currentTextColor == Color.BLACK) Color.WHITE else 0xE6333333.toInt())
        textView.background = background

        val closePolicy = builder.closePolicy
        val window = PopupWindow(textView, android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The window never takes focus, so touches and keys outside it still reach the screen.
        window.isOutsideTouchable = closePolicy.closesOnTouchOutside()
        window.isFocusable = false
        if (closePolicy.closesOnTouchInside()) {
            textView.setOnClickListener { hide() }
        }
        // Both hide and an outside touch close the window through this listener, so all cleanup
        // happens in onWindowDismissed.
        window.setOnDismissListener { onWindowDismissed() }
        popup = window
        isShowing = true
        if (gravity == Gravity.TOP) {
            // The popup's top is anchor bottom plus the y offset; for example, with an anchor 48
            // px high and a line height of 40 px the offset is -168, which puts the top 120 px
            // above the anchor.
            window.showAsDropDown(anchor, 0, -(anchor.height + textView.lineHeight * 3), ViewGravity.START)
        } else {
            // Every gravity other than TOP uses the default drop-down position under the anchor.
            window.showAsDropDown(anchor)
        }
        // The builder's animation is preferred, with config as the fallback; a radius of zero or
        // less means no floating.
        val animation = builder.animation ?: builder.config
        if (animation != null && animation.radius > 0) {
            // The bubble moves between 0 and radius × density / 2 and back, forever, until
            // onWindowDismissed cancels it; for example, a radius of 8 at density 2 gives 8 px.
            floating = ObjectAnimator.ofFloat(textView, "translationY", 0f, animation.radius * density / 2).apply {
                duration = animation.duration
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
                start()
            }
        }
        notify(shownListener, prepareListener, dismissCallback, onShown)
    }

    /** Takes the bubble off screen; the hidden listeners are told. */
    fun hide() {
        popup?.dismiss()
    }

    fun dismiss() = hide()

    private fun onWindowDismissed() {
        // Makes cleanup and notification happen once, even if the window reports a dismissal when
        // the tooltip is not showing.
        if (!isShowing) return
        isShowing = false
        floating?.cancel()
        floating = null
        popup = null
        notify(hiddenListener, hideListener, clearAction, onHidden)
        dismissedBlock?.invoke(this)
    }

    /**
     * Listeners are invoked in the order given, and null entries are skipped.
     */
    private fun notify(vararg listeners: ((Tooltip) -> Unit)?) {
        for (listener in listeners) listener?.invoke(this)
    }

    enum class Gravity { LEFT, RIGHT, TOP, BOTTOM, CENTER, BOTTOM_AUTO_ADJUST }

    enum class Behavior { DEFAULT }

    /** Close policies by name. */
    object ClosePolicy {
        /**
         * Combines both touch flags with a bitwise or, so a touch inside or outside closes the
         * bubble.
         */
        @JvmField
        val TOUCH_ANYWHERE = app.tooltip.ClosePolicy(app.tooltip.ClosePolicy.TOUCH_INSIDE or app.tooltip.ClosePolicy.TOUCH_OUTSIDE)

        @JvmField
        val TOUCH_OUTSIDE = app.tooltip.ClosePolicy(app.tooltip.ClosePolicy.TOUCH_OUTSIDE)
    }

    /** Floating animations by name. */
    object Animation {
        @JvmField
        val DEFAULT = TooltipAnimator(8)
    }

    class Builder(private val context: Context) {
        @JvmField var text: CharSequence? = null
        @JvmField var overlay: Boolean = true
        @JvmField var showArrow: Boolean = true
        @JvmField var closePolicy: app.tooltip.ClosePolicy = ClosePolicy.TOUCH_ANYWHERE
        @JvmField var animation: TooltipAnimator? = null
        @JvmField var config: TooltipAnimator? = null
        @JvmField var anchorView: View? = null
        @JvmField var styleRes: Int = 0
        @JvmField var maxWidth: Int = 0
        @JvmField var behavior: Behavior = Behavior.DEFAULT

        fun anchor(view: View): Builder = apply { anchorView = view }

        fun text(value: CharSequence?): Builder = apply { text = value }

        fun styleId(res: Int): Builder = apply { styleRes = res }

        fun style(res: Int): Builder = styleId(res)

        fun maxWidth(width: Int): Builder = apply { maxWidth = width }

        fun width(width: Int): Builder = maxWidth(width)

        fun arrow(show: Boolean): Builder = apply { showArrow = show }

        fun behavior(value: Behavior): Builder = apply { behavior = value }

        fun animation(value: TooltipAnimator?): Builder = apply { animation = value }

        /**
         * The tooltip keeps this builder rather than a copy, so builder changes made later take
         * effect on the next show and in text.
         */
        fun create(): Tooltip = Tooltip(this)

        fun build(): Tooltip = create()
    }
}
