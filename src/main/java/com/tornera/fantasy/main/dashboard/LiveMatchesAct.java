/*
 * Shows two pages of match lists in a CustomViewPager with a TabLayout above them. init builds one
 * LiveMatchListFrag for MatchStatus.Live and one for MatchStatus.Completed, hands that list to a
 * FragmentListPagerAdapter, and attaches a LiveMatchesTabListener to the tabs. onResume posts an
 * ActionRunnable to the tab layout. Every view lookup goes through findViewCached, which stores
 * found views in viewCache so each id is searched at most once while it is found.
 */
package com.tornera.fantasy.main.dashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base2.BaseActivity;
import app.base2.FragmentListPagerAdapter;
import app.callbacks2.ActionRunnable;
import app.callbacks2.LiveMatchListFrag;
import app.callbacks2.LiveMatchesTabListener;
import kotlin.Pair;
import app.util.FormatUtils;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.enums.MatchStatus;
import com.tornera.fantasy.helper.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class LiveMatchesAct extends BaseActivity {
    public final String logTag;
    public static final int defaultPage = 0;
    public ArrayList<Fragment> fragments;
    /**
     * Maps a boxed view id to its View. It fills lazily and is filled only by findViewCached.
     */
    public final LinkedHashMap viewCache;

    public LiveMatchesAct() {
        viewCache = new LinkedHashMap();

        logTag = "LiveMatchesAct";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_live_matches;
    }

    @Override
    public final void init() {
        fragments = new ArrayList();
        LiveMatchListFrag fragment = new LiveMatchListFrag();
        // The match status goes into the fragment's arguments under key "22". The Live fragment is
        // added first, so it is index 0 of the list given to the adapter.
        fragment.setArguments(FormatUtils.bundleOf(new Pair[]{new Pair<>("22", MatchStatus.Live)}));
        fragments.add(fragment);
        ArrayList fragmentArrayList = fragments;
        if (fragmentArrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
        }

        LiveMatchListFrag fragment1 = new LiveMatchListFrag();
        // The Completed fragment is added second, at index 1.
        fragment1.setArguments(FormatUtils.bundleOf(new Pair[]{new Pair<>("22", MatchStatus.Completed)}));
        fragmentArrayList.add(fragment1);

        CustomViewPager vp_main = (CustomViewPager) findViewCached(R.id.vp_main);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        ArrayList fragmentArrayList1 = fragments;
        if (fragmentArrayList1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragmentArrayList");
        }
        // The adapter gets the same list object held in the fragments field, not a copy made here.
        vp_main.setAdapter(new FragmentListPagerAdapter(supportFragmentManager, fragmentArrayList1));
        ((TabLayout) findViewCached(R.id.tab_layout_home)).addOnTabSelectedListener(new LiveMatchesTabListener(this));
        AppCompatTextView txtTitle = (AppCompatTextView) findViewCached(R.id.txt_title);
        txtTitle.setText(R.string.title_live_matches);
        AppCompatImageView iv_back = (AppCompatImageView) findViewCached(R.id.iv_back);
        // The back arrow in the toolbar behaves like the system back action.
        iv_back.setOnClickListener(v -> onBackPressed());
    }

    @Override
    public final String getDefaultScreenTag() {
        return null;
    }

    @Override
    public final String getSessionId() {
        return this.logTag;
    }

    @Override
    public final void onResume() {
        super.onResume();
        TabLayout tabLayout = (TabLayout) findViewCached(R.id.tab_layout_home);
        // post queues the runnable on the tab layout's message queue, so it runs later on the UI
        // thread and not inside onResume. It is built with the tab layout, this activity and 1.
        tabLayout.post(new ActionRunnable(tabLayout, this, 1));
    }

    /**
     * A hit returns the stored view without searching the hierarchy. On a miss findViewById runs
     * and a non-null result is stored. Example: the first call for R.id.vp_main searches and
     * stores the view, and later calls read it from the map.
     */
    public final View findViewCached(int id) {
        LinkedHashMap map = this.viewCache;
        View v = (View) map.get(id);
        View cachedView = v;
        if (v == null) {
            View foundView = this.findViewById(id);
            if (foundView != null) {
                map.put(id, foundView);
                cachedView = foundView;
            } else {
                // Misses are never stored, so an id that is absent from the layout is searched
                // again on every call and keeps returning null.
                cachedView = null;
            }
        }

        return cachedView;
    }
}
