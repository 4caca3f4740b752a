/*
 * Keeps a single quarter checked in the certificate screen's quarter list and records that quarter
 * in the view model. Each row of the list holds its own radio button, and each listener is built
 * with one button and its quarter.
 */
package app.profile;

import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.finance.FinancialViewModel;
import app.finance.Quarter;
import com.fantasy.sg11.R;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;

import kotlin.jvm.internal.Intrinsics;

public final class QuarterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final TDSCertificateAct activity;
    public final Quarter quarter;
    public final RadioButton radioButton;

    public QuarterCheckedListener(TDSCertificateAct activity, RadioButton radioButton, Quarter quarter) {
        this.activity = activity;
        this.radioButton = radioButton;
        this.quarter = quarter;
    }

    @Override
    public final void onCheckedChanged(CompoundButton group, boolean isChecked) {
        int i = TDSCertificateAct.REQUEST_NONE;
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Quarter quarter = this.quarter;
        Intrinsics.checkNotNullParameter(quarter, "$quarter");
        // Unchecking the other buttons fires their listeners with isChecked false, which this
        // guard turns into no-ops; unchecking a button never clears the selected quarter.
        if (isChecked) {
            TDSCertificateAct tDSCertificateAct = this.activity;
            // The buttons sit inside row views rather than directly in the RadioGroup, which
            // enforces a single choice only among its direct RadioButton children, so the loop
            // below unchecks the others by hand.
            int childCount = ((RadioGroup) tDSCertificateAct.findViewByIdCached(R.id.radioGroupQuarters)).getChildCount();
            // Only one quarter may stay checked across the rows
            for (int i2 = 0; i2 < childCount; i2++) {
                RadioButton radioButton2 = (RadioButton) ((RadioGroup) tDSCertificateAct.findViewByIdCached(R.id.radioGroupQuarters)).getChildAt(i2).findViewById(R.id.radio_button);
                if (!Intrinsics.areEqual(radioButton2, this.radioButton)) {
                    radioButton2.setChecked(false);
                }
            }
            FinancialViewModel tdsViewModel = this.activity.getTdsViewModel();
            tdsViewModel.getClass();
            tdsViewModel.selectedQuarter.setValue(quarter);
        }
    }
}
