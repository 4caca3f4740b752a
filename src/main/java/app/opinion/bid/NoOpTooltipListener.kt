/*
 * A shared singleton callback that ignores the Tooltip it receives; the confirm dialog sets it as
 * onShown.
 */
package app.opinion.bid

import com.tornera.fantasy.helper.tooltip.Tooltip

object NoOpTooltipListener : (Tooltip) -> Unit {
    override fun invoke(action: Tooltip) {}
}
