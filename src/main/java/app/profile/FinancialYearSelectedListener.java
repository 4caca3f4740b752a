/*
 * Feeds the financial year chosen in a spinner into the certificate view model. The selected
 * position indexes the list passed at construction, so that list must be in the same order as the
 * spinner's items; a position outside the list throws.
 */
package app.profile;

import android.view.View;
import android.widget.AdapterView;

import app.finance.FinancialViewModel;
import app.finance.FinancialYear;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialYearSelectedListener implements AdapterView.OnItemSelectedListener {
    public final TDSCertificateAct activity;
    public final List<FinancialYear> financialYears;

    public FinancialYearSelectedListener(TDSCertificateAct activity, List<FinancialYear> financialYears) {
        this.activity = activity;
        this.financialYears = financialYears;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int i = TDSCertificateAct.REQUEST_NONE;
        FinancialViewModel tdsViewModel = this.activity.getTdsViewModel();
        FinancialYear financialYear = this.financialYears.get(position);
        tdsViewModel.getClass();
        Intrinsics.checkNotNullParameter(financialYear, "financialYear");
        // The quarter is cleared before the year changes so that a quarter chosen under the old
        // year is not kept, and then the quarter list is rebuilt for the new year.
        tdsViewModel.selectedQuarter.setValue(null);
        tdsViewModel.selectedYear.setValue(financialYear);
        tdsViewModel.updateQuarters();
    }

    /**
     * Losing the selection keeps the last year and quarter as they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
