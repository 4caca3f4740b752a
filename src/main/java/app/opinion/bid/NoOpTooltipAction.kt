/*
 * A shared singleton callback that ignores the Tooltip it receives; the confirm dialog sets it as
 * onFailed.
 */
package app.opinion.bid

import com.tornera.fantasy.helper.tooltip.Tooltip

object NoOpTooltipAction : (Tooltip) -> Unit {
    override fun invoke(p1: Tooltip) {}
}
