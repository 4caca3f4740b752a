/*
 * Handles two clicks on the certificate screen, chosen by mode: going back, or requesting the
 * certificate for the selected quarter and financial year. The request reads both selections from
 * the view model, which FinancialYearSelectedListener and QuarterCheckedListener fill. It sends
 * them through the profile presenter held by that view model.
 */
package app.profile;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.finance.FinancialViewModel;
import app.finance.FinancialYear;
import app.finance.Quarter;
import app.presenter.ProfilePresenter;
import com.tornera.fantasy.api.service.ProfileModule;
import com.tornera.fantasy.main.dashboard.profile.activity.TDSCertificateAct;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;

public final class TdsCertificateClickListener implements View.OnClickListener {
    // 0: go back, otherwise: request the certificate for the selected quarter
    public final int mode;
    public final TDSCertificateAct activity;

    public TdsCertificateClickListener(TDSCertificateAct activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                int i = TDSCertificateAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                this.activity.onBackPressed();
                return;
            }
            default: {
                int i = TDSCertificateAct.REQUEST_NONE;
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                FinancialViewModel tdsViewModel = this.activity.getTdsViewModel();
                LiveData selectedQuarter = tdsViewModel.selectedQuarter;
                // With no quarter selected, no request is sent; instead a prompt is posted to the
                // view model's message for the screen to show.
                if (selectedQuarter.getValue() != null) {
                    Object quarterValue = selectedQuarter.getValue();
                    Intrinsics.checkNotNull(quarterValue);
                    // The quarter is sent as text: number 3 becomes "Q3".
                    String quarter = "Q" + ((Quarter) quarterValue).number;
                    Object yearValue = tdsViewModel.selectedYear.getValue();
                    // A year must also be selected; checkNotNull throws if it is missing.
                    Intrinsics.checkNotNull(yearValue);
                    FinancialYear financialYear = (FinancialYear) yearValue;
                    ProfilePresenter profilePresenter = tdsViewModel.helper;
                    profilePresenter.getClass();
                    Intrinsics.checkNotNullParameter(quarter, "sQuarter");
                    String year = financialYear.label;
                    Intrinsics.checkNotNullParameter(year, "sFinancialYear");
                    ApiClient apiClient = profilePresenter.getApiClient();
                    apiClient.getClass();
                    ProfileModule profileModule = apiClient.getServices().getProfileModule();
                    Intrinsics.checkNotNull(profileModule);
                    // Both values go into a JSON body under the keys sQuarter and sFinancialYear,
                    // with the year given as its label.
                    Call tdsCertificate = profileModule.getTDSCertificate(apiClient.buildJsonBody("sQuarter", quarter, "sFinancialYear", year));
                    tdsCertificate.enqueue(new ApiCallback<>(profilePresenter, 123));
                    // The call is registered under the view model's class name, and the presenter
                    // handles the response through ApiCallback.
                    ApiClient.trackCall(FinancialViewModel.class.getSimpleName(), tdsCertificate);
                } else {
                    tdsViewModel.message.setValue("Please select a quarter");
                }
                return;
            }
        }
    }
}
