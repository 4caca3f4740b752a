/*
 * Handles two clicks on the transactions screen, chosen by mode: going back through the activity's
 * back handling, or opening the tax invoice download screen. The invoice screen is started without
 * a bundle of extras.
 */
package app.profile;

import android.view.View;

import app.base2.BaseActivity;
import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct;
import com.tornera.fantasy.main.dashboard.profile.activity.TransactionsAct;

import kotlin.jvm.internal.Intrinsics;

public final class TransactionsClickListener implements View.OnClickListener {
    // 0: go back, otherwise: open the tax invoices
    public final int mode;
    public final TransactionsAct activity;

    public TransactionsClickListener(TransactionsAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                int i = TransactionsAct.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default: {
                int i = TransactionsAct.INITIAL_PAGE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                BaseActivity.launchActivity(this.activity, TaxInvoiceDownloadAct.class, null, null, false, 30);
                return;
            }
        }
    }
}
