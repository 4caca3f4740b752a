/*
 * Runs one small UI or state action chosen by type, casting first and second to the classes that
 * branch needs. A pair of the wrong type fails with ClassCastException inside run, not when the
 * object is built. Branch 0 shares a DeferredSet with other code through the set's own monitor.
 * The other branches read views and fragments, and Android views belong on the main thread.
 */
package app.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textview.MaterialTextView
import com.tornera.fantasy.api.model.match_details.PlayerRoleModel
import com.tornera.fantasy.helper.custom.CustomViewPager
import com.tornera.fantasy.helper.custom.HorizontalScrollView
import com.tornera.fantasy.main.dashboard.home.activity.BackupPlayerAct
import com.tornera.fantasy.main.dashboard.home.fragments.HomeFrag
import app.callbacks2.HomeContainerFragment
import executors.TaskExecutor
import app.game.Game
import app.util.FormatUtils
import app.matchdetails.PlayerStatsFragment
import providers.ValueProvider

/**
 * type picks the branch: 0 to 5 map to the cases below, and any other value restores the scroll
 * offset. first and second carry that branch's two arguments in a fixed order.
 */
class ViewActionRunnable(val first: Any?, val second: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            // Keeps the provider while the value set is missing, else adds the provided value
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val set = first as DeferredSet<Any?>
                @Suppress("UNCHECKED_CAST")
                val provider = second as ValueProvider<Any?>
                // Locking the set makes the null check and the add or enqueue one step, so a value
                // that arrives at the same time cannot slip between them, as long as the code that
                // fills value locks the same object.
                synchronized(set) {
                    if (set.value == null) {
                        set.pending.add(provider)
                    } else {
                        // provider.get() runs while the lock is held, so a slow provider blocks
                        // everyone else using the set.
                        set.value?.add(provider.get())
                    }
                }
            }

            // Always throws a NullPointerException
            1 -> {
                first as TaskExecutor.Task
                throw NullPointerException()
            }

            // Notifies the HomeFrag shown on the current page
            2 -> {
                val homeContainer = first as HomeContainerFragment
                val viewPager = second as ViewPager
                (homeContainer.getFragmentList()[viewPager.currentItem].first as HomeFrag).onPageShown()
            }

            // Updates the selected player counts on the tab views
            3 -> {
                @Suppress("UNCHECKED_CAST")
                val shortPlayers = first as java.util.ArrayList<PlayerRoleModel>?
                val myLoop = second as BackupPlayerAct
                if (shortPlayers != null) {
                    if (shortPlayers.isNotEmpty()) {
                        // Each pass over the pager's children rewrites the selected tab's label
                        // from the entry at the selected position; for example, tab 2 selected
                        // with a totalSelectedPlayerCount of 5 gives "(5)". shortPlayers needs an
                        // entry at that index.
                        val abc = myLoop.findViewById<CustomViewPager>(R.id.vp_backup_team).childCount
                        for (i in 0 until abc) {
                            val tab_temp = myLoop.findViewById<TabLayout>(R.id.tab_create_team)
                                .getTabAt(myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition)
                            val view11 = tab_temp?.customView
                            val tvPlayerCount2: MaterialTextView? = view11?.findViewById(R.id.tv_player_count)
                            tvPlayerCount2?.text = "(" + shortPlayers[myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount + ")"
                            when (myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition) {
                                0 -> {
                                    shortPlayers[myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                                }
                                1 ->   shortPlayers[myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount

                                2 -> {
                                    shortPlayers[myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                                }
                                3 ->  shortPlayers[myLoop.findViewById<TabLayout>(R.id.tab_create_team).selectedTabPosition].totalSelectedPlayerCount
                            }
                            FormatUtils.logError("PlayerCount: $tvPlayerCount2")
                        }
                    }
                }

                val viewPager = myLoop.findViewById<CustomViewPager>(R.id.vp_backup_team)
                // Pager child i labels tab i, so shortPlayers must have at least as many entries
                // as the pager has children; with three children, tabs 0, 1 and 2 each get their
                // own count. A null list skips the loop.
                if (shortPlayers != null) for (i in 0 until viewPager.childCount) {
                    val childView = viewPager.getChildAt(i)
                    val tab = myLoop.findViewById<TabLayout>(R.id.tab_create_team).getTabAt(i)
                    val view11 = tab?.customView
                    val tvPlayerCount: MaterialTextView? = view11?.findViewById(R.id.tv_player_count)
                    tvPlayerCount?.text = "(" + shortPlayers!![i].totalSelectedPlayerCount + ")"
                }

            }

            // Hides the first view and fades the second one in
            4 ->  {
                val resultTextView = first as View
                val matchCardView = second as View
                resultTextView.visibility = View.GONE
                // Alpha goes to 0 before the view becomes visible, so it never shows at full
                // opacity; the fade to 1 then takes 600 ms.
                matchCardView.alpha = 0f
                matchCardView.visibility = View.VISIBLE
                matchCardView.animate().alpha(1f).setDuration(600).start()   }

            // Opens the screen of the selected tab's item
            5 ->  {
                val tabLayout = first as TabLayout
                val homeFrag = second as HomeFrag
                // TabLayout reports -1 when no tab is selected, and then nothing happens.
                // Otherwise the position must also be a valid index into getFilterItems().
                if (tabLayout.selectedTabPosition >= 0) {
                    val screenName = "Home_${homeFrag.getFilterItems()[tabLayout.selectedTabPosition].gameCategory}"
                    val fragmentClass = homeFrag.getFilterItems()[tabLayout.selectedTabPosition].fragment
                    // A null fragment falls back to the TabLayout's class. The screen name is the
                    // category with a prefix, so category Cricket gives Home_Cricket.
                    homeFrag.navigateTo(fragmentClass ?: tabLayout.javaClass, screenName)
                }
            }

            else -> {
                // Restores the horizontal scroll position
                (first as View).findViewById<HorizontalScrollView>(R.id.horizontal_scroll).scrollX =
                    (second as PlayerStatsFragment).sortOption.d()?.toInt() ?: 0
            }


        }

    }
}
