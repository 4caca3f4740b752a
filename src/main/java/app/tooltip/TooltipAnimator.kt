package app.tooltip

/** The tooltip's floating animation: it bobs up and down by [radius] dp while shown. */
open class TooltipAnimator(@JvmField val radius: Int) {
    @JvmField
    val duration: Long = 400L
}
