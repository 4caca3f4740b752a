package app.tooltip

/** A floating animation given as the builder's config. */
class TooltipConfig(radius: Int) : TooltipAnimator(radius)
