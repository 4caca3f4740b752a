/*
 * Reacts when a tab is chosen in the match category pager by preparing the chosen page and
 * navigating to it. onTabSelected marks the page fragment visible (except at position 0) and tells
 * the host's optional onVisibilityChanged callback whether that page is a WebViewFragment. It then
 * reads the pager adapter's title at the same index and calls host.navigateTo with the page's
 * class and a screen key. The tab position indexes both host.matchCategoryFragList and the
 * adapter's titles, so both must hold the pages in tab order. A null matchCategoryFragList or
 * gameCategory throws UninitializedPropertyAccessException.
 */
package app.matchdetails;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.helper.custom.CustomViewPager;

import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.game.Game;
import app.util.ComparatorUtils;
import app.util.GameTabs;

/**
 * Tab selection listener for the match category pager.
 */
public final class MatchCategoryTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Supplies the page list, the game category, the visibility callback and the navigation used
     * on each selection.
     */
    public final MatchDetailFragment host;

    public MatchCategoryTabListener(MatchDetailFragment host) {
        this.host = host;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        // Position 0 never gets setFragmentVisible(true) here; every other page does, if it is a
        // BaseFragment2.
        if (selectedTab.getPosition() != 0) {
            ArrayList<Fragment> list = host.matchCategoryFragList;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                throw null;
            }
            Object obj = list.get(selectedTab.getPosition());
            // Pages that are not BaseFragment2 are left unchanged.
            BaseFragment2 baseFragment2 = obj instanceof BaseFragment2 ? (BaseFragment2) obj : null;
            if (baseFragment2 != null) {
                baseFragment2.setFragmentVisible(true);
            }
        }
        Function1 function1 = host.onVisibilityChanged;
        if (function1 != null) {
            ArrayList<Fragment> list2 = host.matchCategoryFragList;
            if (list2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                throw null;
            }
            // The callback gets true only when the selected page is a WebViewFragment, and false
            // for any other page.
            function1.invoke(list2.get(selectedTab.getPosition()) instanceof WebViewFragment);
        }

        final int index = selectedTab.getPosition();
        PagerAdapter adapter = ((CustomViewPager) host.requireView().findViewById(R.id.vp_match_category)).getAdapter();
        if (adapter != null) {
            CharSequence title = adapter.getPageTitle(index);
            // A null title skips navigation entirely, so the page is shown but host.navigateTo is
            // not called.
            if (title != null) {
                // Find the game whose category matches the current one
                Iterator iterator = GameTabs.tabItemsOf(ComparatorUtils.INSTANCE, null).iterator();
                Object obj;
                String category;
                String gameCategory;
                // gameCategory is checked only after a game has been fetched, so an empty game
                // list ends with obj null and never throws here.
                do {
                    if (!iterator.hasNext()) {
                        obj = null;
                        break;
                    }
                    obj = iterator.next();
                    category = ((Game) obj).gameCategory;
                    gameCategory = host.gameCategory;
                    if (gameCategory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameCategory");
                        throw null;
                    }
                } while (!Intrinsics.areEqual(category, gameCategory));
                Game game2 = (Game) obj;
                String scoreInfoTabName = game2 != null ? game2.scoreInfoTabName : null;
                // When no game matches, or the match has no scoreInfoTabName, the title is
                // compared with an empty string, so any non-empty title falls through to the other
                // branches.
                if (Intrinsics.areEqual(title, scoreInfoTabName == null ? "" : scoreInfoTabName)) {
                    ArrayList<Fragment> list3 = host.matchCategoryFragList;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    // The key is looked up from the page's simple class name plus a suffix; for
                    // example, a page class named ScoreFragment gives the text
                    // "ScoreFragment_Scorecard".
                    String screenKey = ScreenNames.findScreenKey(
                            list3.get(index).getClass().getSimpleName() + "_Scorecard");
                    ArrayList<Fragment> fragList = host.matchCategoryFragList;
                    if (fragList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    host.navigateTo(fragList.get(index).getClass(), screenKey);
                } else if (Intrinsics.areEqual(title, host.getString(R.string.fantasy_tips_title))) {
                    ArrayList<Fragment> list4 = host.matchCategoryFragList;
                    if (list4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    String screenKey = ScreenNames.findScreenKey(
                            list4.get(index).getClass().getSimpleName() + "_MatchTips");
                    ArrayList<Fragment> fragList = host.matchCategoryFragList;
                    if (fragList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    host.navigateTo(fragList.get(index).getClass(), screenKey);
                } else {
                    ArrayList<Fragment> list5 = host.matchCategoryFragList;
                    if (list5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    // Any other title uses the bare simple class name as the lookup text.
                    String screenKey = ScreenNames.findScreenKey(
                            list5.get(index).getClass().getSimpleName());
                    ArrayList<Fragment> fragList = host.matchCategoryFragList;
                    if (fragList == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("matchCategoryFragList");
                        throw null;
                    }
                    host.navigateTo(fragList.get(index).getClass(), screenKey);
                }
            }
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        // Reselecting the current tab only checks that the tab is not null; the visibility and
        // navigation steps do not run again.
        Intrinsics.checkNotNullParameter(tab, "tab");
    }

    /**
     * Leaving a tab does not call setFragmentVisible(false) on its page.
     */
    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {

    }
}
