/*
 * Shows a looping carousel of onboarding banners in a ViewPager. With n > 1 banners the adapter
 * reports n + 2 pages, and instantiateItem maps each pager position to a banner index. For that
 * index it loads the drawable resource into the front image and the URL into the background image
 * with Glide. The listener attached in init waits until scrolling stops on either extra page, then
 * jumps without animation to the real page showing the same banner. imageUrls is read at the same
 * index as resourceIds, so it needs at least as many entries.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.fantasy.sg11.R

class OnboardingBannerAdapter(
    private val activity: FragmentActivity,
    private val resourceIds: ArrayList<Int>,
    private val imageUrls: ArrayList<String>,
    viewPager: ViewPager) : PagerAdapter() {

    init {
        viewPager.addOnPageChangeListener(PageChangeListener(viewPager))
    }

    // With more than one banner, one extra page on each side makes the carousel loop.
    override fun getCount(): Int {
        return when {
            resourceIds.isEmpty() -> 0
            resourceIds.size == 1 -> 1
            else -> resourceIds.size + 2
        }
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The page key returned by instantiateItem is the inflated view itself, so identity
        // comparison is enough.
        return view === obj
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        var pos = position
        // Map the pager position, including the two extra pages, onto a banner index.
        if (resourceIds.size > 1) {
            pos = when {
                // Example with 3 banners: count is 5, position 0 shows banner 2, position 4 shows
                // banner 0, and positions 1 to 3 show banners 0 to 2.
                pos == 0 -> resourceIds.size - 1
                pos >= count - 1 -> 0
                else -> pos - 1
            }
        }

        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.onboarding_row_banner, container, false)
        val imgDisplay: ImageView = view.findViewById(R.id.iv_banner)
        val imgBackground: ImageView = view.findViewById(R.id.iv_banner_bg)

        if (pos < resourceIds.size) {
            with(imgBackground) { Glide.with(context).load(imageUrls[pos]).into(this) }
            with(imgDisplay) {
                val resourceId = resourceIds[pos]
                Glide.with(context).load(resourceId).into(this)
            }

            (container as ViewPager).addView(view)
        }
        return view
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes notifyDataSetChanged rebuild every page instead of keeping
        // existing views.
        return PagerAdapter.POSITION_NONE
    }

    inner class PageChangeListener(private val pager: ViewPager) : ViewPager.OnPageChangeListener {

        override fun onPageScrolled(pos: Int, posOffset: Float, posOffsetPx: Int) {}
        override fun onPageSelected(pos: Int) {}

        // Once scrolling settles on an extra page, jump without animation to the real page it mirrors.
        override fun onPageScrollStateChanged(state: Int) {
            if (state != ViewPager.SCROLL_STATE_IDLE) return
            val pagerAdapter = pager.adapter ?: return
            val pages = pagerAdapter.count
            // An empty or single-banner carousel has no extra pages, so there is nothing to wrap.
            if (pages < 2) return

            when (pager.currentItem) {
                // With count 5, settling on page 0 jumps to page 3 and settling on page 4 jumps to
                // page 1, the pages that show the same banners.
                0 -> pager.setCurrentItem(pages - 2, false)
                pages - 1 -> pager.setCurrentItem(1, false)
            }
        }
    }
}
