/*
 * Keeps the live-matches activity's pager and tab list in step. Selecting a tab moves the pager to
 * that position and posts a kind 1 ActionRunnable to the tab layout, so the navigate call for that
 * tab runs on a later pass of the main thread's message queue. Reselecting a tab scrolls that
 * tab's match list back to the top. Both paths read the activity's fragment list, which must
 * already be set up.
 */
package app.callbacks2;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CustomViewPager;
import com.tornera.fantasy.main.dashboard.LiveMatchesAct;

import java.util.ArrayList;

public final class LiveMatchesTabListener implements TabLayout.OnTabSelectedListener {
    public final LiveMatchesAct activity;

    public LiveMatchesTabListener (LiveMatchesAct activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected (TabLayout.Tab tab) {
        LiveMatchesAct activity = this.activity;
        ArrayList<Fragment> fragments = activity.fragments;
        LiveMatchListFrag listFragment = null;

        if (fragments == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
            throw null;
        }

        // A null tab counts as position 0, and the size check skips any position without a
        // fragment, so an empty list does nothing.
        if (fragments.size() > (tab != null ? tab.getPosition() : 0)) {
            ArrayList<Fragment> fragments2 = activity.fragments;
            if (fragments2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
                throw null;
            }

            Fragment fragment = fragments2.get(tab != null ? tab.getPosition() : 0);

            // Only LiveMatchListFrag pages are scrolled; other fragment types are skipped, and so
            // is a list view that cannot be found.
            if (fragment instanceof LiveMatchListFrag)
                listFragment = (LiveMatchListFrag) fragment;

            if (listFragment != null) {
                RecyclerView recyclerView = (RecyclerView) listFragment.findViewCached(R.id.rv_match_list);
                if (recyclerView != null)
                    recyclerView.scrollToPosition(0);
            }
        }
    }

    @Override
    public void onTabSelected (TabLayout.Tab tab) {
        LiveMatchesAct activity = this.activity;

        ((CustomViewPager) activity.findViewCached(R.id.vp_main)).setCurrentItem((tab != null ? tab.getPosition() : 0));
        View tabLayout = (TabLayout) activity.findViewCached(R.id.tab_layout_home);

        // The tab layout is the target and the activity the payload, which are the types kind 1
        // casts them to.
        tabLayout.post(new ActionRunnable(tabLayout, activity, 1));
    }

    @Override
    public void onTabUnselected (TabLayout.Tab tab) {
    }
}
