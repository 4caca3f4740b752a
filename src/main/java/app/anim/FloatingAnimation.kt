package app.anim

/** The tooltip's floating animation under the name the contest list uses. */
typealias FloatingAnimation = app.tooltip.TooltipAnimator
