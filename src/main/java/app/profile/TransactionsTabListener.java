/*
 * Ties the transaction tabs to the list. Leaving a tab marks the activity as refreshing, clears
 * its end-of-list flag and reloads, so paging starts over. Selecting a tab scrolls the list back
 * to the top.
 */
package app.profile;

import androidx.recyclerview.widget.RecyclerView;

import com.fantasy.sg11.R;
import com.google.android.material.tabs.TabLayout;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

public final class TransactionsTabListener implements TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
    public final TransactionsAct activity;

    public TransactionsTabListener(TransactionsAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The jump to the top happens only while the list is idle (scroll state 0); a list that is
        // still moving keeps its position.
        if (((RecyclerView) this.activity.findCachedView(R.id.rv_transactions)).getScrollState() == 0) {
            RecyclerView rv_transactions = (RecyclerView) this.activity.findCachedView(R.id.rv_transactions);
            if (rv_transactions != null) {
                rv_transactions.scrollToPosition(0);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        this.activity.isRefreshing = true;
        this.activity.endReached = false;
        this.activity.loadTransactions();
    }
}
