/*
 * When the banner list stops scrolling, this records the snapped banner's position on the fragment
 * and restarts its automatic banner scrolling.
 */
package app.leaderboard

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

class HomeScrollListener(
    private val snapHelper: SnapHelper,
    private val home: HomeFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Once scrolling is idle, remember the snapped position and restart auto scroll
        if (newState == 0) {
            // The cast throws if the list uses anything other than a LinearLayoutManager.
            val manager = recyclerView.layoutManager as LinearLayoutManager
            val v = snapHelper.findSnapView(manager)
            // When findSnapView returns null, the previous position is kept.
            home.bannerPosition = if (v != null) manager.getPosition(v) else home.bannerPosition
            home.startEventBannerAutoScroll()
        }
    }
}
