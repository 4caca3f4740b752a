/*
 * Keeps the tab bar of a ContestDetailFragment in step with its child fragments, which it reads
 * from the host's contestFragList by tab position. Reselecting a tab scrolls that tab's list back
 * to the top. Selecting a tab marks its fragment visible and reports navigation to it with a
 * screen name from ScreenNames. contestFragList must be set before any tab event; each null access
 * throws the Kotlin uninitialized-property exception.
 */
package app.leaderboard;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import app.analytics.ScreenNames;
import app.base2.BaseFragment2;
import app.matchdetails.PlayerStatsFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ContestTabListener implements TabLayout.OnTabSelectedListener {
    public final ContestDetailFragment this$0;

    public ContestTabListener(ContestDetailFragment contestDetailFragment) {
        this.this$0 = contestDetailFragment;
    }

    /**
     * Nothing needs undoing when a tab loses selection, so this method is empty.
     */
    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabReselected(TabLayout.Tab selectedTab) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        ArrayList<Fragment> arrayList = this.this$0.contestFragList;
        if (arrayList != null) {
            // The tab position indexes contestFragList directly, so tab order and list order must
            // match; a position past the end of the list throws outside the try blocks.
            Fragment fragment = arrayList.get(selectedTab.getPosition());
            Intrinsics.checkNotNullExpressionValue(fragment, "contestFragList[selectedTab.getPosition()]");
            Fragment fragment2 = fragment;
            // Scroll-to-top is chosen by fragment type, each type using its own RecyclerView id; a
            // fragment of any other type is left as it is.
            if (fragment2 instanceof LeaderboardFragment) {
                LeaderboardFragment leaderboardFragment = (LeaderboardFragment) fragment2;
                // A missing view or any exception during the lookup or scroll is ignored, so
                // reselecting a tab whose view is not ready does nothing.
                try {
                    RecyclerView recyclerView = (RecyclerView) leaderboardFragment.findCachedView(R.id.rv_leaderboard);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } catch (Exception e) {
                }
            } else if (fragment2 instanceof PrizeBreakupFragment) {
                PrizeBreakupFragment prizeBreakupFragment = (PrizeBreakupFragment) fragment2;
                try {
                    RecyclerView recyclerView = (RecyclerView) prizeBreakupFragment.findCachedView(R.id.rv_prize_breakup);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } catch (Exception e2) {
                }
            } else if (fragment2 instanceof PlayerStatsFragment) {
                PlayerStatsFragment playerStatsFragment = (PlayerStatsFragment) fragment2;
                try {
                    RecyclerView recyclerView = (RecyclerView) playerStatsFragment.findCachedView(R.id.rv_player_stats);
                    if (recyclerView != null) {
                        recyclerView.smoothScrollToPosition(0);
                    }
                } catch (Exception e4) {
                }
            }
        } else {
            // Reached when contestFragList is null; the call throws, and the throw null that
            // follows only ends the branch for the type checker.
            Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
            throw null;
        }
    }

    @Override // com.google.android.material.tabs.TabLayout.d_2
    public final void onTabSelected(TabLayout.Tab selectedTab) {
        Intrinsics.checkNotNullParameter(selectedTab, "selectedTab");
        // The fragment at position 0 is never flagged visible here; only later tabs whose fragment
        // extends BaseFragment2 get setFragmentVisible(true), and fragments of other types are
        // skipped.
        if (selectedTab.getPosition() != 0) {
            ArrayList<Fragment> arrayList = this.this$0.contestFragList;
            if (arrayList != null) {
                Object obj = arrayList.get(selectedTab.getPosition());
                BaseFragment2 baseFragment2 = obj instanceof BaseFragment2 ? (BaseFragment2) obj : null;
                if (baseFragment2 != null) {
                    baseFragment2.setFragmentVisible(true);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
                throw null;
            }
        }
        ArrayList<Fragment> arrayList2 = this.this$0.contestFragList;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
            throw null;
        }
        // From here on, the fragment is read by the tab bar's selected position, not by
        // selectedTab.getPosition().
        if (arrayList2.get(((TabLayout) this.this$0.findCachedView(R.id.tab_contest)).getSelectedTabPosition()) instanceof PlayerStatsFragment) {
            ArrayList<Fragment> arrayList3 = this.this$0.contestFragList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
                throw null;
            }
            String findScreenKey = ScreenNames.findScreenKey(arrayList3.get(((TabLayout) this.this$0.findCachedView(R.id.tab_contest)).getSelectedTabPosition()).getClass().getSimpleName().concat("_PlayerStatsContest"));
            ArrayList<Fragment> arrayList4 = this.this$0.contestFragList;
            if (arrayList4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
                throw null;
            }
            // navigateTo receives the fragment's class and the looked-up name; the list and the
            // selected position are read again for each use.
            this.this$0.navigateTo(arrayList4.get(((TabLayout) this.this$0.findCachedView(R.id.tab_contest)).getSelectedTabPosition()).getClass(), findScreenKey);
        } else {
            ArrayList<Fragment> arrayList3 = this.this$0.contestFragList;
            if (arrayList3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
                throw null;
            }
            String findScreenName = ScreenNames.findScreenName(arrayList3.get(((TabLayout) this.this$0.findCachedView(R.id.tab_contest)).getSelectedTabPosition()).getClass());
            ArrayList<Fragment> arrayList4 = this.this$0.contestFragList;
            if (arrayList4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contestFragList");
                throw null;
            }
            this.this$0.navigateTo(arrayList4.get(((TabLayout) this.this$0.findCachedView(R.id.tab_contest)).getSelectedTabPosition()).getClass(), findScreenName);
        }
    }
}
