/*
 * Listens to the walkthrough pager and, each time a page is selected, shows or hides the Skip view
 * depending on whether that page is the last.
 */
package walkthrough;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.tornera.fantasy.main.prelogin.walkthrough.WalkThroughAct;

/**
 * On the last walkthrough page Next already closes the walkthrough, so Skip is hidden there.
 */
public final class WalkThroughPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WalkThroughAct activity;

    public WalkThroughPageChangeListener(WalkThroughAct walkThroughAct) {
        this.activity = walkThroughAct;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // With fragmentList null, last is false and Skip stays visible; with three pages only
        // position 2 hides it. INVISIBLE keeps Skip's space, so the header doesn't shift.
        boolean last = activity.fragmentList != null && position == activity.fragmentList.size() - 1;
        activity.findCachedViewById(R.id.tv_skip).setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
