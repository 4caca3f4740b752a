/*
 * LiveData observer for the home container fragment. Mode 0 reacts to any Boolean emission by
 * calling refreshHome. Any other mode treats the value as a JSON response. Once the response, the
 * fragment's view and its vp_main pager all exist, it rebuilds the tab setup from getTabItems: a
 * pager adapter over each item's fragment, one custom tab per item with its icon and title, and a
 * fresh tab-selected listener. It then selects the default tab and updates wallet visibility. The
 * fragment's viewPager and tabLayout fields are reassigned here from the current view.
 */
package app.callbacks2;
import kotlin.Triple;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CustomViewPager;

import java.util.ArrayList;

import app.base2.BaseFragment2;
import app.base2.FragmentListPagerAdapter;
import app.leaderboard.HomeFragment;

public final class HomeTabsObserver implements Observer {
    public final int mode;
    public final HomeContainerFragment fragment;

    @Override
    public final void onChanged(Object value) {
        int mode = this.mode;
        HomeContainerFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                Boolean enabled = (Boolean) value;
                int i1 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                // The Boolean itself is never inspected, so every emission, whether true or false,
                // triggers a refresh.
                fragment.refreshHome();
                return;
            default:
                com.google.gson.JsonElement response = (com.google.gson.JsonElement) value;
                int i2 = HomeContainerFragment.DEFAULT_TAB_INDEX;
                // A null response, a fragment without a view or a layout without the pager leaves
                // the tabs as they were.
                if (response != null && fragment.getView() != null && (CustomViewPager) fragment.findCachedView(R.id.vp_main) != null) {
                    View view = fragment.getView();
                    if (view != null) {
                        ViewPager pager = (ViewPager) view.findViewById(R.id.vp_main);
                        if (pager != null) {
                            // The offscreen limit equals the item count; for example, 3 tab items
                            // give a limit of 3, so the pager keeps every page alive instead of
                            // destroying pages while switching tabs.
                            pager.setOffscreenPageLimit(fragment.getTabItems().size());
                            androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                            Iterable tabItems = fragment.getTabItems();
                            ArrayList fragments = new ArrayList<>(fragment.getTabItems().size());
                            // each tab item holds its fragment, icon and title
                            for (Triple item : (Iterable<Triple>) tabItems) {
                                fragments.add((BaseFragment2) item.getFirst());
                            }
                            // A new adapter on the child fragment manager replaces any earlier
                            // one, so repeated emissions do not stack pages.
                            pager.setAdapter(new FragmentListPagerAdapter(childFragmentManager, fragments));
                            // Posting defers the callback until after the new adapter is set. The
                            // cast requires the page at the current index to hold a HomeFragment
                            // as its first element.
                            pager.post(() -> ((HomeFragment) ((Triple) fragment.getTabItems().get(pager.getCurrentItem())).getFirst()).onPageShown());
                        }
                    }
                    View view1 = fragment.getView();
                    TabLayout tabLayout = view1 != null ? (TabLayout) view1.findViewById(R.id.tab_layout_home) : null;
                    if (tabLayout != null) {
                        // Removing the old tabs first keeps the strip from doubling each time this
                        // observer runs again.
                        tabLayout.removeAllTabs();
                    }
                    int items = fragment.getTabItems().size();
                    for (int i = 0; i < items; i++) {
                        if (tabLayout != null) {
                            TabLayout.Tab tab = tabLayout.newTab();
                            tab.setCustomView(R.layout.row_tab_lt_home);
                            View view2 = tab.getCustomView();
                            if (view2 != null) {
                                AppCompatImageView tabIcon = (AppCompatImageView) view2.findViewById(R.id.tab_icon);
                                if (tabIcon != null) {
                                    // The second element of each Triple is read as a drawable
                                    // resource id, and the third below as a string resource id,
                                    // both unboxed from Number.
                                    tabIcon.setImageResource(((Number) ((Triple) fragment.getTabItems().get(i)).getSecond()).intValue());
                                }
                            }
                            View customText = tab.getCustomView();
                            if (customText != null) {
                                TextView tabText = (TextView) customText.findViewById(R.id.tab_text);
                                if (tabText != null) {
                                    tabText.setText(((Number) ((Triple) fragment.getTabItems().get(i)).getThird()).intValue());
                                }
                            }
                            tabLayout.addTab(tab);
                        }
                    }
                    if (tabLayout != null) {
                        // HomeContainerFragment builds a new observer for each emission, so the
                        // listener an earlier emission added is cleared from the tab strip itself.
                        tabLayout.clearOnTabSelectedListeners();
                        tabLayout.addOnTabSelectedListener(new DashboardTabListener(fragment));
                    }
                    View view3 = fragment.getView();
                    fragment.viewPager = view3 != null ? (ViewPager) view3.findViewById(R.id.vp_main) : null;
                    View view4 = fragment.getView();
                    fragment.tabLayout = view4 != null ? (TabLayout) view4.findViewById(R.id.tab_layout_home) : null;
                    TabLayout tabLayout2 = fragment.tabLayout;
                    if (tabLayout2 != null) {
                        tabLayout2.post(() -> {
                            // Posting lets the newly added tabs attach before the default tab is
                            // selected; getTabAt returns null when DEFAULT_TAB_INDEX is past the
                            // last tab, and then nothing is selected.
                            TabLayout.Tab first = tabLayout2.getTabAt(HomeContainerFragment.DEFAULT_TAB_INDEX);
                            if (first != null) {
                                first.select();
                            }
                        });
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
