/*
 * Keeps the dashboard in step with the selected tab. It moves the vp_main pager to the tab's
 * position, refreshes the wallet and live-match button state, and runs work specific to each tab.
 * Each branch casts tabItems at its index, so positions 0 to 3 must hold HomeFragment,
 * MyMatchesFragment, LeaderboardListFragment and ProfileFragment, in that order. A position above
 * 3 gets only the common steps.
 */
package app.callbacks2

import android.view.View
import android.widget.FrameLayout
import app.base2.BaseFragment2
import app.leaderboard.HomeFragment
import app.leaderboard2.LeaderboardListFragment
import app.match.MyMatchesFragment
import app.profile.options.ProfileFragment
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.Screen
import com.tornera.fantasy.helper.custom.CustomViewPager

internal class DashboardTabListener(private val host: HomeContainerFragment) : TabLayout.OnTabSelectedListener {
	override fun onTabSelected(selectedTab: TabLayout.Tab) {
		// If the host has no view yet, the pager is not moved, but the rest of the method still
		// runs.
		host.view?.findViewById<CustomViewPager>(R.id.vp_main)?.setCurrentItem(selectedTab.position)
		host.updateWalletVisibility()
		host.updateLiveMatchFab()
		val selectedPosition = selectedTab.position
		// Tabs other than 0 are marked visible here; the home tab is left out of this call.
		if (selectedPosition != 0) (host.tabItems[selectedPosition].first as BaseFragment2).setFragmentVisible(true)
		when (selectedPosition) {
			0 -> {
				// The home fragment selects its inner home tab only while the host's wasLoaded is
				// still false.
				if (!host.wasLoaded) (host.tabItems[0].first as HomeFragment).selectHomeTab()
				host.requireView().findViewById<FrameLayout>(R.id.fm_header).visibility = View.VISIBLE
				host.requireView().findViewById<FrameLayout>(R.id.fl_notification).visibility = View.VISIBLE
				host.apply { logTabSelected(Screen.HOME.label) }
			}
			1 -> {
				// Posting to the view defers the work until the view's queued layout has run. If
				// the fragment has no view, nothing is done.
				with(host.tabItems[1].first as MyMatchesFragment) { view?.post { initTasks() } }
				host.requireView().findViewById<FrameLayout>(R.id.fm_header).visibility = View.VISIBLE
				// The notification frame is shown only on the home tab. Tabs 2 and 3 change
				// neither frame, so they keep the visibility left by the previous tab.
				host.requireView().findViewById<FrameLayout>(R.id.fl_notification).visibility = View.GONE
				host.apply { logTabSelected(Screen.MY_MATCH.label) }
			}
			2 -> {
				with(host.tabItems[2].first as LeaderboardListFragment) { view?.post { tvTeamLeaderboard.performClick() } }
				host.apply { logTabSelected(Screen.LEADERBOARD.label) }
			}
			3 -> {
				with(host.tabItems[3].first as ProfileFragment) { view?.post { loadProfile() } }
				host.apply { logTabSelected(Screen.PROFILE.label) }
			}
		}
	}

	override fun onTabUnselected(tab: TabLayout.Tab) = Unit
	override fun onTabReselected(tab: TabLayout.Tab) = Unit
}
