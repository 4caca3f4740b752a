/*
 * Loads more transactions when the list asks for them. The requested page index is only logged;
 * which page comes next is left to the activity's loadTransactions.
 */
package app.profile;

import android.util.Log;

import app.pagination.OnLoadMoreListener;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

public final class TransactionsLoadMoreListener implements OnLoadMoreListener {
    public final TransactionsAct activity;

    public TransactionsLoadMoreListener(TransactionsAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(int pageIndex) {
        Log.d("TransactionsAct", "onLoadMore: " + pageIndex);
        int i = TransactionsAct.INITIAL_PAGE;
        this.activity.loadTransactions();
    }
}
