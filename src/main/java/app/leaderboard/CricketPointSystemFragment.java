package app.leaderboard;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseFragment2;
import app.base2.TabPagerAdapter;
import app.game.BooleanFlags;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;

/**
 * Hosts one PointSystemFragment per cricket format in tabs. ODI comes first, then T10, T20 and
 * Test, then 100-ball when its feature flag is on.
 */
public final class CricketPointSystemFragment extends BaseFragment2 {

    public final String tag = CricketPointSystemFragment.class.getSimpleName();
    /**
     * Maps view id to view. onDestroyView clears it, so views from a destroyed hierarchy are never
     * returned.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.frg_point_system_cricket;
    }

    @Override
    public final void initTasks() {
        ArrayList<Fragment> fragments = new ArrayList<>();

        PointSystemFragment oDIPointSystemFragment = new PointSystemFragment();
        Bundle oODIbundle = new Bundle();
        // PointSystemFragment reads key "30" as the format and sends it with its points request.
        oODIbundle.putString("30", "ODI");
        oODIbundle.putString("15", "CRICKET");
        oDIPointSystemFragment.setArguments(oODIbundle);
        fragments.add(oDIPointSystemFragment);

        PointSystemFragment t10PointSystemFragment = new PointSystemFragment();
        // Every tab after the first starts hidden. The tab listener marks each one visible when it
        // is selected.
        t10PointSystemFragment.setFragmentVisible(false);
        Bundle tt10bundle = new Bundle();
        tt10bundle.putString("30", "T10");
        tt10bundle.putString("15", "CRICKET");
        t10PointSystemFragment.setArguments(tt10bundle);
        fragments.add(t10PointSystemFragment);

        PointSystemFragment t20PointSystemFragment = new PointSystemFragment();
        t20PointSystemFragment.setFragmentVisible(false);
        Bundle t20bundle = new Bundle();
        t20bundle.putString("30", "T20");
        t20bundle.putString("15", "CRICKET");
        t20PointSystemFragment.setArguments(t20bundle);
        fragments.add(t20PointSystemFragment);

        PointSystemFragment testPointSystemFragment = new PointSystemFragment();
        testPointSystemFragment.setFragmentVisible(false);
        Bundle tesbundle = new Bundle();
        tesbundle.putString("30", "TEST");
        tesbundle.putString("15", "CRICKET");
        testPointSystemFragment.setArguments(tesbundle);
        fragments.add(testPointSystemFragment);

        // Must stay last. Tab positions follow list order, and the adapter pairs pages with titles
        // by index.
        if (BooleanFlags.HAS_FEATURE_100BALLS_POINT_SYSTEM) {
            PointSystemFragment balls100PointSystemFragment = new PointSystemFragment();
            balls100PointSystemFragment.setFragmentVisible(false);
            Bundle bundle = new Bundle();
            bundle.putString("30", "100BALL");
            bundle.putString("15", "CRICKET");
            balls100PointSystemFragment.setArguments(bundle);
            fragments.add(balls100PointSystemFragment);
        }


        // With the flag off there are four tabs, and they are fixed. With five or more, the
        // layout's own mode is kept.
        if (fragments.size() < 5) {
            ((TabLayout) findCachedView(R.id.tabLayout)).setTabMode(TabLayout.MODE_FIXED);
        }

        // The order of these titles must match the order of the fragment list above.
        String[] tabTitles2 = getResources().getStringArray(R.array.tab_point_system);

        ((ViewPager) findCachedView(R.id.viewpager)).setAdapter(new TabPagerAdapter(getChildFragmentManager(), fragments, new ArrayList<>(Arrays.asList(tabTitles2)), false));

        ((ViewPager) findCachedView(R.id.viewpager)).setOffscreenPageLimit(tabTitles2.length);
        ((TabLayout) findCachedView(R.id.tabLayout)).setupWithViewPager((ViewPager) findCachedView(R.id.viewpager));


        ((TabLayout) findCachedView(R.id.tabLayout)).addOnTabSelectedListener(new TabLayout.BaseOnTabSelectedListener<TabLayout.Tab>() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is skipped because the ODI page was never set hidden.
                if (tab.getPosition() != 0) {
                    BaseFragment2 fragment = fragments.get(tab.getPosition()) instanceof BaseFragment2 ? (BaseFragment2) fragments.get(tab.getPosition()) : null;
                    if (fragment != null) {
                        fragment.setFragmentVisible(true);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Returns null before the view exists or after it is destroyed. Only found views are cached,
     * so a miss is retried on the next call.
     */
    public final View findCachedView(int resId) {
        LinkedHashMap cache = viewCache;
        View view = (View) cache.get(resId);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                view = null;
            } else {
                view = view2.findViewById(resId);
                if (view != null) cache.put(resId, view);
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void clearCache() {
        viewCache.clear();
    }

    @Override
    public final String getCacheKey() {
        return tag;
    }

    @Override
    public final String getScreenName() {
        return null;
    }
}
