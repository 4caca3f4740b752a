/*
 * Runs with the date filter the user picks on the transactions screen. A filter equal to the
 * current one is ignored. Otherwise it becomes the current filter, isRefreshing is set, endReached
 * is cleared, and loadTransactions runs with those flags already in place.
 */
package app.profile;

import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

import app.wallet.DateFilter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionFilterListener extends Lambda implements Function1 {
    public final TransactionsAct activity;

    public TransactionFilterListener(TransactionsAct transactionsAct) {
        super(1);
        this.activity = transactionsAct;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DateFilter dateFilter = (DateFilter) obj;
        Intrinsics.checkNotNullParameter(dateFilter, "it");
        TransactionsAct transactionsAct = this.activity;
        // areEqual uses equals and accepts null, so picking the same filter again sends no
        // request.
        if (!Intrinsics.areEqual(transactionsAct.filter, dateFilter)) {
            transactionsAct.filter = dateFilter;
            transactionsAct.isRefreshing = true;
            transactionsAct.endReached = false;
            transactionsAct.loadTransactions();
        }
        return Unit.INSTANCE;
    }
}
