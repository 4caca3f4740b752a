package com.tornera.fantasy.main.dashboard.leaderboard.activity

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.base2.BaseActivity
import app.base2.TabPagerAdapter
import app.leaderboard.tabs.LeaderboardTabListener
import app.leaderboard.tabs.SeriesPageChangeListener
import app.leaderboard2.BelviTraFragment
import app.leaderboard2.ConditionsFragment
import app.leaderboard2.PrizeBreakupFragment
import androidx.core.os.bundleOf
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.api.model.leaderboard.response.LeaderboardSeries
import com.tornera.fantasy.helper.custom.CustomViewPager

/**
 * One series of the series leaderboard, opened from the list with the series ("67"), its name
 * ("27") and its row position ("66"): the ranks with the user's own rank (BelviTraFragment), the
 * prize breakup and the conditions as tabs over a pager that only the tabs move. The info icon
 * opens the conditions on their own screen (ConditionsActivity). The code also names this screen
 * BelviTraAct (its analytics name for the ranks).
 */
class LeaderboardDetailAct : BaseActivity() {

    /** The series shown; the tabs read it from here. */
    @JvmField
    var series: LeaderboardSeries? = null

    /** The tab pages: ranks, prize breakup, conditions. */
    lateinit var fragmentArrayList: ArrayList<Fragment>

    /** The page shown, kept by the pager's listener. */
    @JvmField
    var seriesIdValue = 0

    /** Series this screen can open in turn, and the one picked; with none picked nothing opens. */
    val seriesItems = ArrayList<LeaderboardSeries>()
    var selectedPosition: Int? = null

    private val viewCache = HashMap<Int, View>()

    override fun getLayoutResId(): Int = R.layout.act_leaderboard_detail

    override fun getDefaultScreenTag(): String = TAB_SCREENS[0]

    override fun getSessionId(): String = "LeaderboardDetailAct"

    override fun init() {
        val extras = intent.extras
        series = extras?.getSerializable("67") as LeaderboardSeries?
        series?.let { seriesItems.add(it) }
        (getCachedView(R.id.txt_title) as TextView).text = extras?.getString("27") ?: series?.name
        getCachedView(R.id.iv_back)?.setOnClickListener { onBackPressed() }
        getCachedView(R.id.iv_conditions)?.setOnClickListener {
            // The template turns missing terms into the text "null", as the dispatcher did.
            series?.let { launchActivity(ConditionsActivity::class.java, bundleOf("CONDITIONS_HTML" to "${it.termsConditionsHtml}")) }
        }

        fragmentArrayList = arrayListOf(BelviTraFragment(), PrizeBreakupFragment(), ConditionsFragment())
        val titles = listOf(getString(R.string.leaderboard_tab_ranks), getString(R.string.leaderboard_tab_prize_breakup),
            getString(R.string.leaderboard_tab_conditions))
        val pager = getCachedView(R.id.vp_leaderboard_detail) as CustomViewPager
        pager.adapter = TabPagerAdapter(supportFragmentManager, fragmentArrayList, titles, false)
        pager.addOnPageChangeListener(SeriesPageChangeListener(this))
        val tabs = getCachedView(R.id.tab_leaderboard_detail) as TabLayout
        titles.forEach { tabs.addTab(tabs.newTab().setText(it)) }
        tabs.addOnTabSelectedListener(LeaderboardTabListener(this))
    }

    /** Reports the tab shown as its own screen. */
    fun onFragmentSelected(position: Int) {
        seriesIdValue = position
        navigate(fragmentArrayList[position].javaClass, TAB_SCREENS[position])
    }

    /** Views of this screen by id; a miss is looked up again next time. */
    fun getCachedView(id: Int): View? =
        viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    /** Opens another screen, closing this one when [finishCurrent]. */
    fun openActivity(target: Class<*>, bundle: Bundle? = null, finishCurrent: Boolean = false) {
        launchActivity(target, bundle)
        if (finishCurrent) finish()
    }

    companion object {
        /** The analytics names of the tabs (ScreenNames: LeaderboardRanks, LeaderboardPrizeBreakup, LeaderboardConditions). */
        val TAB_SCREENS = listOf("BelviTraAct", "LeaderboardPrizeBreakup", "ConditionsFragment")
    }
}
