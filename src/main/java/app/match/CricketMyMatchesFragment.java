/*
 * Hosts the cricket "my matches" screen as a three-page pager with tabs, one MatchListFragment per
 * match status in the order Upcoming, Live, Completed. initTasks builds the pages and connects the
 * pager, the tab bar and a CricketTabSelectListener, and that listener and MatchesActionRunnable
 * both rely on this page order. Views are found through a per-fragment id cache that is emptied
 * when the view is destroyed. The fragment is registered with the default EventBus only between
 * onViewCreated and onDestroyView, so redirect events can switch back to the Upcoming page.
 */
package app.match;
import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import app.base2.BaseFragment2;
import app.base2.TabPagerAdapter;
import app.ui.form.NavigationState;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.api.model.enums.MatchStatus;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.ThreadMode;

public final class CricketMyMatchesFragment extends BaseFragment2 {
    public static final int DEFAULT_INDEX;
    /**
     * Pages in tab order, set by initTasks and null until then; CricketTabSelectListener and
     * MatchesActionRunnable index into it by tab position.
     */
    public ArrayList<Fragment> fragments;
    public final String tag = CricketMyMatchesFragment.class.getSimpleName();
    /**
     * Maps view ids to views found in the current view hierarchy; clearCache empties it so views
     * from a destroyed hierarchy are not handed out.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Returns the cached view for the id, or looks it up under getView() and caches it. It gives
     * null when the view is not created or the id is absent, and such misses are not cached, so a
     * later call tries again.
     */
    public final View findViewCached(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null && (view = getView()) != null && (view = view.findViewById(i)) != null) {
            linkedHashMap.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.frag_my_match;
    }

    @Override
    public final String getScreenName() {
        return null;
    }

    @Override
    public final void initTasks() {
        ArrayList fragmentList = new ArrayList();
        this.fragments = fragmentList;
        // Upcoming is page 0 and keeps its default visibility flag, while the Live and Completed
        // pages start hidden and are marked visible by CricketTabSelectListener when their tab is
        // selected.
        MatchListFragment upcomingFragment = new MatchListFragment();
        upcomingFragment.setArguments(buildStatusArgs(MatchStatus.Upcoming));
        fragmentList.add(upcomingFragment);
        ArrayList<Fragment> listForLive = this.fragments;
        if (listForLive != null) {
            MatchListFragment liveFragment = new MatchListFragment();
            liveFragment.setFragmentVisible(false);
            liveFragment.setArguments(buildStatusArgs(MatchStatus.Live));
            listForLive.add(liveFragment);
            ArrayList<Fragment> listForCompleted = this.fragments;
            if (listForCompleted != null) {
                MatchListFragment completedFragment = new MatchListFragment();
                completedFragment.setFragmentVisible(false);
                completedFragment.setArguments(buildStatusArgs(MatchStatus.Completed));
                listForCompleted.add(completedFragment);
                // Tab titles come from this resource array and go to the adapter in array order,
                // so its entries line up with the pages by position.
                String[] stringArray = getResources().getStringArray(R.array.my_matches_cricket_status);
                Intrinsics.checkNotNullExpressionValue(stringArray, "resources.getStringArray\u2026y_matches_cricket_status)");
                // Needs the view to exist, since the pager is used without a null check and a null
                // lookup here throws.
                ViewPager viewPager = (ViewPager) findViewCached(R.id.vp_cricket_my_matches_status);
                ArrayList<Fragment> listForLimit = this.fragments;
                if (listForLimit != null) {
                    // Keeping as many offscreen pages as there are pages (three) means no status
                    // page is torn down when the user swipes between them.
                    viewPager.setOffscreenPageLimit(listForLimit.size());
                    ViewPager adapterPager = (ViewPager) findViewCached(R.id.vp_cricket_my_matches_status);
                    FragmentManager childFragmentManager = getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
                    ArrayList<Fragment> listForAdapter = this.fragments;
                    if (listForAdapter != null) {
                        // The adapter gets the child fragment manager, so the pages are children
                        // of this fragment.
                        adapterPager.setAdapter(new TabPagerAdapter(childFragmentManager, listForAdapter, (ArrayList) kotlin.collections.ArraysKt.toCollection(stringArray, new ArrayList()), false));
                        ((TabLayout) findViewCached(R.id.tab_cricket_my_matches_status)).setupWithViewPager((ViewPager) findViewCached(R.id.vp_cricket_my_matches_status));
                        ((TabLayout) findViewCached(R.id.tab_cricket_my_matches_status)).addOnTabSelectedListener(new CricketTabSelectListener(this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("fragList");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("fragList");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("fragList");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fragList");
        throw null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Unregistered before the view cache is cleared, so onBusEvent, which uses the pager
        // without a null check, stops firing once the view is gone.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        clearCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Registering after super.onViewCreated pairs with the unregister in onDestroyView, so
        // onBusEvent only runs while a view exists.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public final String getCacheKey() {
        return this.tag;
    }

    @Override
    public final void clearCache() {
        this.viewCache.clear();
    }

    /**
     * Builds a page's arguments. The string under key "15" is copied from this fragment's own
     * arguments (null when it has none), and the status is stored under key "22".
     */
    public final Bundle buildStatusArgs(MatchStatus matchStatus) {
        Bundle bundle = new Bundle();
        BaseBundle arguments = getArguments();
        bundle.putString("15", arguments != null ? arguments.getString("15") : null);
        bundle.putSerializable("22", matchStatus);
        return bundle;
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    public final void onBusEvent(NavigationState navigationState) {
        Intrinsics.checkNotNullParameter(navigationState, "event");
        if (getViewModel().hasAuthToken() && (navigationState instanceof NavigationState.RedirectionState)) {
            NavigationState.RedirectionState redirectionState = (NavigationState.RedirectionState) navigationState;
            switch (redirectionState.redirection) {
                case UPCOMMING:
                    ((ViewPager) findViewCached(R.id.vp_cricket_my_matches_status)).setCurrentItem(0);
                    break;
                default:
                    break;
            }
        }
    }
}
