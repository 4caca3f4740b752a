/*
 * Builds the home banner pager from the fragment's banners and attaches it to the banner
 * ViewPager. A data-set observer on the adapter hides the banner container when the pager's
 * adapter holds no banners and shows it otherwise. The adapter is created in the caller's context,
 * but attaching it and setting padding happen on the main dispatcher, which view changes need.
 */
package app.leaderboard

import android.database.DataSetObserver
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.callbacks2.BannerPagerAdapter
import com.fantasy.sg11.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeFragment.setUpBanners() {
    val activity: FragmentActivity = requireActivity()
    val list = banners
    val viewPager: ViewPager = requireView().findViewById(R.id.vp_home_banner)
    pagerAdapter = BannerPagerAdapter(activity, list, this, viewPager)
    // Hide the banner section while the adapter has no banners
    pagerAdapter?.registerDataSetObserver(object : DataSetObserver() {
        override fun onChanged() {
            super.onChanged()
            val constraintLayout: ConstraintLayout? = view?.findViewById(R.id.rl_banner_vw)
            if (constraintLayout != null) {
                val adapter: PagerAdapter? = requireView().findViewById<ViewPager>(R.id.vp_home_banner).adapter
                // With the adapter attached and holding 0 banners the container is GONE; if the
                // pager has no adapter yet, or has 3 banners, it stays VISIBLE.
                constraintLayout.visibility = if (adapter != null && adapter.count == 0) View.GONE else View.VISIBLE
            }
        }
    })
    withContext(Dispatchers.Main) {
        requireView().findViewById<ViewPager>(R.id.vp_home_banner).apply {
            adapter = pagerAdapter
            setClipToPadding(false)
            // The 10-pixel side padding with clipToPadding off leaves the edges of the
            // neighbouring pages visible beside the current one.
            setPadding(10, 0, 10, 0)
            setPageMargin(10)
        }
    }
}
