/*
 * A click listener whose body only reads the tax invoice screen's default page constant, so a
 * click changes nothing.
 */
package app.profile;

import android.view.View;

import com.tornera.fantasy.main.dashboard.profile.activity.TaxInvoiceDownloadAct;

public final class TaxInvoiceClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        int i = TaxInvoiceDownloadAct.DEFAULT_PAGE;
    }
}
