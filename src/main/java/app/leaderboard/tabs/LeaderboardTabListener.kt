/*
 * Keeps the leaderboard pager in step with its tabs: selecting a tab moves the pager, marks that
 * page's fragment visible and notifies the activity.
 */
package app.leaderboard.tabs

import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import app.base2.BaseFragment2 as BaseFrag
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct

class LeaderboardTabListener(private val activity: LeaderboardDetailAct) : TabLayout.OnTabSelectedListener {

    /**
     * A null tab falls back to page 0 for the pager and fragment but skips the activity callback.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        (activity.getCachedView(R.id.vp_leaderboard_detail) as CustomViewPager).setCurrentItem(tab?.position ?: 0)
        (activity.fragmentArrayList[tab?.position ?: 0] as BaseFrag).setFragmentVisible(true)
        tab?.let { activity.onFragmentSelected(it.position) }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
