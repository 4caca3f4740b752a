/*
 * Shows the match's own predictions as an ongoing or completed child page. When the match is
 * neither live nor upcoming, the tab strip is hidden and only the completed page appears.
 * Otherwise two tabs are added, the ongoing page is placed first, and picking a tab swaps the page
 * in the frame container. Tab views come through a per-view cache, which is emptied when the view
 * is destroyed.
 */
package app.fantasy.fragments

import android.util.Log
import android.view.View
import app.base2.BaseFragment2
import com.fantasy.sg11.R
import com.google.android.material.tabs.TabLayout
import com.tornera.fantasy.api.model.enums.MatchStatus
import com.tornera.fantasy.api.model.home.MatchModel

class MyPredictionsFragment : BaseFragment2() {

    private val TAG: String = MyPredictionsFragment::class.java.simpleName

    override fun getLayoutId(): Int {
        return R.layout.frag_my_prediction
    }

    override fun getScreenName(): String? {
        return null
    }

    override fun getCacheKey(): String? {
        return TAG
    }

    /**
     * Read lazily from the arguments under key "14". It must hold a serializable MatchModel before
     * initTasks runs, or the cast fails.
     */
    val matchModel by lazy { requireArguments().getSerializable("14") as MatchModel }

    override fun initTasks() {
        if (matchModel.matchStatus != MatchStatus.Live && matchModel.matchStatus != MatchStatus.Upcoming) {
            // Only show completed tab
            Log.d("SG-1911", "show completed only")
            (findTabView(R.id.tab_my_predictions) as TabLayout).visibility = View.GONE
            replaceFragment(matchModel.let { CompletedPredictionsFragment(it) })
        } else {
            (findTabView(R.id.tab_my_predictions) as TabLayout).addTab((findTabView(R.id.tab_my_predictions) as TabLayout).newTab()
                .apply {
                    text = "Ongoing"
                })
            (findTabView(R.id.tab_my_predictions) as TabLayout).addTab((findTabView(R.id.tab_my_predictions) as TabLayout).newTab()
                .apply {
                    text = "Completed"
                })
            // Tabs added before the listener is attached raise no selection callback, so the first
            // page is placed here directly.
            replaceFragment(OngoingPredictionsFragment(matchModel))


            (findTabView(R.id.tab_my_predictions) as TabLayout).addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // The label decides the page: "Completed" gives the completed page, and any
                    // other text, or a null tab, gives the ongoing one.
                    when (tab?.text) {
                        "Completed" -> replaceFragment(CompletedPredictionsFragment(matchModel))
                        else -> {
                            replaceFragment(OngoingPredictionsFragment(matchModel))
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

            })

        }
    }

    fun replaceFragment(mFragment: BaseFragment2) {
        childFragmentManager.beginTransaction().apply {
            // Replace drops whatever child sits in the container, so pages never stack.
            replace(R.id.frame_container, mFragment)
            commit()
        }
    }

    private val viewCache = mutableMapOf<Int, View>()

    private fun findTabView(id: Int): View? {
        // A hit returns the stored view. A miss searches the current view and stores only what it
        // finds, so a lookup made before the view exists returns null and caches nothing.
        viewCache[id]?.let { return it }
        val found = view?.findViewById<View>(id) ?: return null
        viewCache[id] = found
        return found
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views of a destroyed layout must not be returned once the layout is inflated again.
        viewCache.clear()
    }

    companion object {
        /** The tab listener's index constant (PredictionTabSelectedListener reads it). */
        @JvmField val ZERO = 0
    }


}
