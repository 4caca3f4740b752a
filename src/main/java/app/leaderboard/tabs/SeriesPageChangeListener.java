/*
 * Page-change listener for the leaderboard detail screen. It ignores scrolling and reacts only
 * when a page is selected. It looks up the fragment at the selected position in the activity's
 * fragment list, marks it visible if it is a BaseFragment2, and stores the position on the
 * activity.
 */
package app.leaderboard.tabs;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.tornera.fantasy.main.dashboard.leaderboard.activity.LeaderboardDetailAct;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.base2.BaseFragment2;

public final class SeriesPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Shared with the activity; this listener reads its fragment list and writes its
     * seriesIdValue.
     */
    public final LeaderboardDetailAct activity;

    public SeriesPageChangeListener(LeaderboardDetailAct belviTraAct) {
        this.activity = belviTraAct;
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public final void onPageScrollStateChanged(int state) {
    }

    @Override // androidx.viewpager.widget.ViewPager.i_2
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // Marks the fragment of the newly selected page as visible and remembers the position.
    @Override // androidx.viewpager.widget.ViewPager.i_2
    public final void onPageSelected(int position) {
        LeaderboardDetailAct belviTraAct = this.activity;
        ArrayList<Fragment> arrayList = belviTraAct.fragmentArrayList;
        // The list is a late-initialized property; if the activity has not filled it yet,
        // selecting a page throws UninitializedPropertyAccessException.
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
            throw null;
        }
        // The pager position is used directly as an index, so the list order must match the pager
        // pages.
        Fragment fragment = arrayList.get(position);
        // Fragments of any other type are skipped without error.
        BaseFragment2 baseFragment2 = fragment instanceof BaseFragment2 ? (BaseFragment2) fragment : null;
        if (baseFragment2 != null) {
            baseFragment2.setFragmentVisible(true);
        }
        // Stores the page position itself, not a value read from the fragment.
        belviTraAct.seriesIdValue = position;
    }
}
