/*
 * Keeps page-indicator dots in step with a RecyclerView: on each scroll state change, the dot at
 * the first fully visible item's position gets the selected drawable and every other dot gets the
 * unselected one.
 */
package app.leaderboard

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.fantasy.sg11.R

class DotIndicatorScrollListener(
    dots: ArrayList<View>,
    private val homeFrag: HomeFragment
) : RecyclerView.OnScrollListener() {

    private val dots: List<View> = dots

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // Highlights the dot of the first fully visible item
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        // RecyclerView returns -1 when no item is fully visible, so in that case the dots keep
        // their last state.
        if (firstVisibleItem != -1) {
            dots.forEachIndexed { index, view ->
                view.background = ContextCompat.getDrawable(
                    homeFrag.requireActivity(),
                    if (index == firstVisibleItem) R.drawable.dot_selected else R.drawable.dot_unselected
                )
            }
        }
    }
}
