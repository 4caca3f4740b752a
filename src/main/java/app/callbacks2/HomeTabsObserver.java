package app.callbacks2;
import kotlin.Triple;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.e0;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CustomViewPager;

import java.util.ArrayList;

import app.base2.BaseFragment2;
import app.base2.FragmentListPagerAdapter;
import app.ui.ViewActionRunnable;

/**
 * Mode 0 refreshes the home screen on every emission and ignores the value. Any other mode builds
 * the pager and the tab strip from the emitted response.
 */
public final class HomeTabsObserver implements e0 {
    public final int mode;
    public final HomeContainerFragment fragment;

    @Override
    public final void d(Object value) {
        int mode = this.mode;
        HomeContainerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Boolean enabled = (Boolean) value;
                int i1 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                fragment.refreshHome();
                return;
            default:
                com.google.gson.k_2 response = (com.google.gson.k_2) value;
                int i2 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                // Nothing happens without a response, a view or the vp_main pager, so an emission
                // after the view is gone does not touch views.
                if (response != null && fragment.getView() != null && (CustomViewPager) fragment.findCachedView(R.id.vp_main) != null) {
                    View view = fragment.getView();
                    if (view != null) {
                        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_main);
                        if (pager != null) {
                            // The offscreen limit equals the tab count, so every tab's fragment is
                            // kept loaded. Four tabs give a limit of 4.
                            pager.setOffscreenPageLimit(fragment.getTabItems().size());
                            androidx.fragment.app.v_2 childFragmentManager = fragment.getChildFragmentManager();
                            Iterable tabItems = fragment.getTabItems();
                            // The list is presized to the tab count, then filled with each item's
                            // fragment in tab order.
                            ArrayList fragments = new ArrayList<>(kotlin.collections.h_2.a0(tabItems));
                            // each tab item holds its fragment, icon and title
                            for (Triple item : (Iterable<Triple>) tabItems) {
                                fragments.add((BaseFragment2) item.a);
                            }
                            pager.setAdapter(new FragmentListPagerAdapter(childFragmentManager, fragments));
                            pager.post(new ViewActionRunnable(fragment, pager, 2));
                        }
                    }
                    View view1 = fragment.getView();
                    TabLayout tabLayout = view1 != null ? (TabLayout) view1.findViewById(R.id.tab_layout_home) : null;
                    if (tabLayout != null) {
                        tabLayout.l();
                    }
                    int items = fragment.getTabItems().size();
                    // Tabs are created in the same order as the pager fragments, so tab i matches
                    // page i. The icon comes from the item's second element and the title resource
                    // from its third.
                    for (int i = 0; i < items; i++) {
                        if (tabLayout != null) {
                            TabLayout.g_2 tab = tabLayout.j();
                            tab.b(R.layout.row_tab_lt_home);
                            View view2 = tab.e;
                            if (view2 != null) {
                                AppCompatImageView tabIcon = (AppCompatImageView) view2.findViewById(R.id.tab_icon);
                                if (tabIcon != null) {
                                    tabIcon.setImageResource(((Number) ((Triple) fragment.getTabItems().get(i)).b).intValue());
                                }
                            }
                            View customText = tab.e;
                            if (customText != null) {
                                TextView tabText = (TextView) customText.findViewById(R.id.tab_text);
                                if (tabText != null) {
                                    tabText.setText(((Number) ((Triple) fragment.getTabItems().get(i)).c).intValue());
                                }
                            }
                            tabLayout.b(tab);
                        }
                    }
                    if (tabLayout != null) {
                        tabLayout.a(new DashboardTabListener(fragment));
                    }
                    View view3 = fragment.getView();
                    // viewPager and tabLayout are stored only after setup. Each is null if the
                    // view is missing by then.
                    fragment.viewPager = view3 != null ? (ViewPager) view3.findViewById(R.id.vp_main) : null;
                    View view4 = fragment.getView();
                    fragment.tabLayout = view4 != null ? (TabLayout) view4.findViewById(R.id.tab_layout_home) : null;
                    TabLayout tabLayout2 = fragment.tabLayout;
                    if (tabLayout2 != null) {
                        // Posted so it runs on a later message-queue pass, after the tabs just
                        // added have been attached.
                        tabLayout2.post(new androidx.activity.j_2(fragment, 19));
                    }
                    fragment.updateWalletVisibility();
                    return;
                }
                return;
        }
    }

    public HomeTabsObserver(HomeContainerFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
