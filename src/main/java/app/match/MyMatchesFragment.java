/*
 * Hosts the top-level "my matches" screen, with a games pager and a tab bar. initTasks subscribes
 * two observers tied to the view lifecycle, and onResume restyles the window each time the screen
 * resumes. refreshCricketTab, called from GamesTabSelectListener, passes the refresh on to the
 * selected cricket page by posting MatchesActionRunnable action 0. Views go through an id cache
 * that is cleared in onDestroyView.
 */
package app.match;
import androidx.core.content.ContextCompat;

import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import app.base2.BaseFragment2;
import app.base2.CallbackObserver;
import app.base2.TabPagerAdapter;
import app.callbacks2.LiveDataObserver;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CustomViewPager;
import com.tornera.fantasy.main.dashboard.HomeAct;

import java.util.LinkedHashMap;

public final class MyMatchesFragment extends BaseFragment2 {
    public static final int DEFAULT_INDEX;
    public final String tag = MyMatchesFragment.class.getSimpleName();
    public final LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final String getCacheKey() {
        return this.tag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_my_matches;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void initTasks() {
        // Both observers are bound to the view lifecycle owner, so they stop receiving values when
        // the view is destroyed; getViewLifecycleOwner needs the view to exist when this runs.
        getPreferences().visible.observe(getViewLifecycleOwner(), new CallbackObserver(this, 9));
        HomeAct.sharedState.observe(getViewLifecycleOwner(), new LiveDataObserver(this, 14));
    }

    public final View findViewCached(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null && (view = getView()) != null && (view = view.findViewById(i)) != null) {
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        clearCache();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the status bar color and the cleared system UI flags are
        // reapplied whenever the screen comes back.
        Window window = requireActivity().getWindow();
        window.setStatusBarColor(ContextCompat.getColor(requireContext(), R.color.dark_bg));
        window.getDecorView().setSystemUiVisibility(0);
    }

    /**
     * Does nothing unless the games pager exists and has a TabPagerAdapter, the selected page is a
     * CricketMyMatchesFragment, and that page's status tab bar is found; the games tab bar itself
     * is used without a null check.
     */
    public final void refreshCricketTab() {
        androidx.viewpager.widget.PagerAdapter pagerAdapter;
        CustomViewPager customViewPager = (CustomViewPager) findViewCached(R.id.vp_my_matches_games);
        TabPagerAdapter tabPagerAdapter = null;
        if (customViewPager != null) {
            pagerAdapter = customViewPager.getAdapter();
        } else {
            pagerAdapter = null;
        }
        if (pagerAdapter instanceof TabPagerAdapter) {
            tabPagerAdapter = (TabPagerAdapter) pagerAdapter;
        }
        if (tabPagerAdapter != null) {
            Fragment item = tabPagerAdapter.getItem(((TabLayout) findViewCached(R.id.tab_my_matches_games)).getSelectedTabPosition());
            if (item instanceof CricketMyMatchesFragment) {
                CricketMyMatchesFragment fragment = (CricketMyMatchesFragment) item;
                TabLayout tabLayout = (TabLayout) fragment.findViewCached(R.id.tab_cricket_my_matches_status);
                if (tabLayout != null) {
                    // Posted rather than run directly, so the cricket page's selected tab is read
                    // after pending UI work.
                    tabLayout.post(new MatchesActionRunnable(fragment, 0));
                }
            }
        }
    }
}
