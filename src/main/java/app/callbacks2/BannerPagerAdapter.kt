/*
 * Shows banners in a ViewPager that loops. With two or more banners, getCount adds one padding
 * page at each end, and convert maps each page position to a banner index. The listener registered
 * in init jumps from a padding page to the real page that shows the same banner once scrolling
 * stops. Tapping a page passes its banner to the listener.
 */
package app.callbacks2

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.fantasy.sg11.R
import com.tornera.fantasy.api.model.home.BannerModel
import app.image.ImageLoader

internal class BannerPagerAdapter(
	private val activity: FragmentActivity,
	@JvmField val bannerList: ArrayList<BannerModel>,
	@JvmField val listener: BannerModelListener,
	pager: ViewPager
) : PagerAdapter() {
	/**
	 * Listens to the pager passed to the adapter's constructor, and acts only through whatever
	 * adapter that pager currently holds.
	 */
	inner class BannerLoopListener(private val pager: ViewPager) : ViewPager.OnPageChangeListener {
		override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
		override fun onPageSelected(position: Int) = Unit

		// Once scrolling settles on a padding page, jump silently to the matching real page
		override fun onPageScrollStateChanged(state: Int) {
			if (state == ViewPager.SCROLL_STATE_IDLE) {
				pager.run go@{
					adapter?.run {
						// With zero or one page there are no padding pages, so there is nothing to
						// jump from.
						if (count < 2) return@go
						// With 3 banners the count is 5. Page 0 shows banner 2, so it jumps to
						// page 3, which also shows banner 2. Page 4 shows banner 0, so it jumps to
						// page 1. Passing false skips the animation, so the jump is not visible.
						if (currentItem == 0) setCurrentItem(count - 2, false)
						else if (currentItem == count - 1) setCurrentItem(1, false)
					}
				}
			}
		}
	}

	init {
		pager.addOnPageChangeListener(BannerLoopListener(pager))
	}

	override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
	override fun instantiateItem(container: ViewGroup, position: Int) = run {
		val homeSlide = convert(position)
		val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
		val view = inflater.inflate(R.layout.row_banner, container, false)
		val imgDisplay = view.findViewById<ImageView>(R.id.iv_banner)
			// A page is added to the container and made clickable only when its index falls inside
			// bannerList; the view is returned either way.
			if (homeSlide < bannerList.size) {
				ImageLoader.load(imgDisplay, bannerList[homeSlide].bannerImg, R.drawable.ic_placeholder, false, 10)
				(container as ViewPager).addView(view)
				if (!view.hasOnClickListeners()) view.setOnClickListener { listener.onBannersLoaded(bannerList[homeSlide]) }
		}
		view
	}

	override fun isViewFromObject(view: View, item: Any) = view == item
	/**
	 * For example, 1 banner gives 1 page with no looping, and 3 banners give 5 pages.
	 */
	override fun getCount() = when {
		bannerList.isEmpty() -> 0
		bannerList.size == 1 -> 1
		else -> bannerList.size + 2
	}

	/**
	 * Returning POSITION_NONE for every page makes the pager rebuild all pages after
	 * notifyDataSetChanged.
	 */
	override fun getItemPosition(item: Any) = POSITION_NONE

	/**
	 * For 3 banners, positions 0 to 4 map to indexes 2, 0, 1, 2, 0. With one banner, the position
	 * is used unchanged.
	 */
	private fun convert(position: Int) =
		if (bannerList.size > 1) {
			if (position == 0) bannerList.size - 1
			else if (position >= count - 1) 0
			else position - 1
		} else position
}
