/*
 * Builds the home match pager with one page and one tab per entry of homeFrag.filterItems, in list
 * order. setUpMatchVP first creates a configured fragment per entry. Then, on the main thread, it
 * attaches them through TabPagerAdapter, links the TabLayout and fills each tab's custom view. A
 * page listener added last indexes the shared fragments list by position to mark pages visible and
 * adjust the app bar.
 */
package app.leaderboard

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.base2.BaseFragment2
import app.base2.TabPagerAdapter
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MatchTabsSetup(private val homeFrag: HomeFragment) {

    /**
     * Set by setUpMatchVP with positions matching filterItems order, so a page index maps directly
     * to its entry and tab.
     */
    private lateinit var fragments: ArrayList<Fragment>

    suspend fun setUpMatchVP() {
        val tabLayout =
            homeFrag.requireView().findViewById<TabLayout>(R.id.tab_lt_home_games)

        val items = homeFrag.filterItems
        // Six or more entries make the tabs scroll; up to five share the bar's width in fixed
        // mode.
        tabLayout.tabMode = if (items.size > 5) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED

        val tabsTitles =
            ArrayList(
                items.map { homeFrag.getString(it.titleRes) }
            )

        // A limit equal to the page count keeps every page's fragment alive once it has been
        // created.
        homeFrag.requireView().findViewById<ViewPager>(R.id.vp_home_match_list)
            .setOffscreenPageLimit(items.size)

        // Every tab starts hidden; only the first one is made visible once the pager is set up
        fragments = ArrayList(items.mapIndexed { index, params ->
            (params.fragment?.newInstance() as Fragment).apply {

                if (this is BaseFragment2) {
                    setFragmentVisible(false)
                }
                // Each page receives its category under key "15", the whole entry under
                // GAME_PARAMS (which requires the entry to be Serializable) and its own position.
                val bundle = Bundle()
                bundle.putString(
                    "15",
                    params.gameCategory
                )
                bundle.putSerializable(
                    "GAME_PARAMS",
                    params
                )
                bundle.putInt("tab_index", index)
                arguments = bundle
            }
        })
        withContext(Dispatchers.Main) {

            fragments.first().apply {
                if (this is BaseFragment2 ) {
                    setFragmentVisible(true)
                }
            }

            homeFrag.requireView().findViewById<ViewPager>(R.id.vp_home_match_list).apply {
                adapter = TabPagerAdapter(
                    homeFrag.childFragmentManager,
                    fragments,
                    tabsTitles,
                    false
                )
            }

            // setupWithViewPager recreates the tabs from the adapter's titles, so custom views
            // must be set after it or they would be lost.
            tabLayout.setupWithViewPager(
                homeFrag.requireView()
                    .findViewById(R.id.vp_home_match_list)
            )

            items.forEachIndexed { index, params ->
                tabLayout.getTabAt(index)?.setCustomView(R.layout.row_tab_lt)

                tabLayout.getTabAt(index)?.customView
                    ?.findViewById<ImageView>(R.id.tab_icon)
                    ?.setImageResource(
                        params.iconRes
                    )


                tabLayout.getTabAt(index)?.customView
                    ?.findViewById<TextView>(R.id.tab_text)?.setText(params.titleRes)
            }
        }

        homeFrag.requireView().findViewById<ViewPager>(R.id.vp_home_match_list)
            .addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(index: Int) {
                    CoroutineScope(Dispatchers.Main).launch {
                        // Page 0 was made visible during setup; any other page becomes visible on
                        // its first selection, and nothing here hides it again.
                        if (index != 0) {
                            fragments[index].apply {
                                if (this is BaseFragment2) {
                                    setFragmentVisible(true)
                                }
                            }
                        }
                        val homeMatchList = homeFrag.view
                            ?.findViewById<ViewPager>(R.id.vp_home_match_list)
                        homeMatchList?.adapter?.let {
                            val tabPagerAdapter = it as TabPagerAdapter
                            val fragment = tabPagerAdapter.getItem(index)
                            // Selecting the upcoming-match page scrolls its list to the top and
                            // enables the app bar scroll flags; every other page disables them.
                            if (fragment is UpcomingMatchListFrag) {
                                fragment.view
                                    ?.findViewById<RecyclerView>(R.id.rv_match_list)
                                    ?.scrollToPosition(0)
                                HomeFragment.setAppBarScrollFlags(homeFrag, true)
                            } else {
                                HomeFragment.setAppBarScrollFlags(homeFrag, false)
                            }
                        }
                        homeFrag.selectHomeTab()
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {
                }

            })
    }
}
