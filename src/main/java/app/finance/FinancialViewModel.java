/*
 * Holds the state for choosing a financial year and quarter, and receives the TDS certificate
 * result. The constructor builds three year choices (the running year and the two before it),
 * selects one, and then derives the quarter list. updateQuarters reads selectedYear, so it needs
 * that value set first. It rebuilds quarters and keeps the selected quarter only if an equal one
 * still exists. The class acts as the view for its own ProfilePresenter. Of its callbacks, only
 * the certificate result and a 404 error change state, both through tdsCertificateUrl.
 */
package app.finance;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;

import app.api.ApiClient;
import app.base2.SingleEventLiveData;
import kotlin.collections.CollectionsKt;
import app.presenter.ProfilePresenter;
import app.view.ProfileView;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FinancialViewModel extends ViewModel implements ProfileView {

    public final ApiClient apiCall;

    public final MutableLiveData<List<FinancialYear>> financialYears;

    public final MutableLiveData<List<Quarter>> quarters;

    public final MutableLiveData<FinancialYear> selectedYear;

    public final MutableLiveData<Quarter> selectedQuarter;

    public final MutableLiveData<String> message;

    public final ProfilePresenter helper;

    public final SingleEventLiveData<String> tdsCertificateUrl;

    public FinancialViewModel(ApiClient apiClient) {
        Intrinsics.checkNotNullParameter(apiClient, "apiCall");
        this.apiCall = apiClient;
        this.financialYears = new MutableLiveData<>();
        this.quarters = new MutableLiveData<>();
        this.selectedYear = new MutableLiveData<>();
        this.selectedQuarter = new MutableLiveData<>();
        this.message = new MutableLiveData<>();
        new MutableLiveData();
        // The presenter gets this instance as its view, so its results come back through the
        // ProfileView callbacks below.
        this.helper = new ProfilePresenter(this);
        this.tdsCertificateUrl = new SingleEventLiveData<>();
        // A financial year starts in April, so January to March still belong to the previous one.
        Calendar calendar = Calendar.getInstance();
        // Field 1 is Calendar.YEAR and field 2 is Calendar.MONTH, which counts from zero; adding 1
        // gives months 1 to 12.
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        if (month < 4) {
            year--;
        }
        // In February 2025 the year becomes 2024, giving labels "2024-25", "2023-24" and "2022-23"
        // with start years 2024, 2023 and 2022, newest first.
        List<FinancialYear> years = CollectionsKt.listOf(new FinancialYear[]{new FinancialYear(year + "-" + StringsKt.takeLast(String.valueOf(year + 1), 2), year), new FinancialYear((year - 1) + "-" + StringsKt.takeLast(String.valueOf(year), 2), year - 1), new FinancialYear((year - 2) + "-" + StringsKt.takeLast(String.valueOf(year - 1), 2), year - 2)});
        this.financialYears.setValue(years);
        // Index 2 is the last entry, the oldest of the three years.
        this.selectedYear.setValue((FinancialYear) years.get(2));
        // This must run after selectedYear is set; otherwise updateQuarters finds no year and
        // returns without building quarters.
        updateQuarters();
    }

    @Override // app.profile.ProfileView
    public final void onAffiliateLoaded(AffiliateResponseDTO affiliateResponseDTO) {
        Intrinsics.checkNotNullParameter(affiliateResponseDTO, "affiliateResponseDTO");
    }

    @Override // app.profile.ProfileView
    public final void onApiError(int requestCode, int httpCode, String message) {
        // Only a 404 changes state; every other error leaves the last certificate value in place.
        if (httpCode != 404) {
            return;
        }
        // A null value tells observers that no certificate exists.
        this.tdsCertificateUrl.setValue(null);
    }

    @Override // app.profile.ProfileView
    public final void onBaseResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override // app.profile.ProfileView
    public final void onLeaderboardLoaded(ResLeaderShipBoard resLeaderShipBoard) {
        Intrinsics.checkNotNullParameter(resLeaderShipBoard, "resLeaderShipBoard");
    }

    @Override // app.profile.ProfileView
    public final void onPendingWithdrawal(ResPendingWithdrawal resPendingWithdrawal) {
        Intrinsics.checkNotNullParameter(resPendingWithdrawal, "response");
    }

    @Override // app.profile.ProfileView
    public final void onProfileLoaded(ResProfile resProfile) {
        Intrinsics.checkNotNullParameter(resProfile, "resProfile");
    }

    @Override // app.profile.ProfileView
    public final void onScorePoints(ScorePointDTO scorePointDTO) {
        Intrinsics.checkNotNullParameter(scorePointDTO, "scorePointDTO");
    }

    @Override // app.profile.ProfileView
    public final void onTdsCertificate(ResDownloadTDSCertificate resDownloadTDSCertificate) {
        Intrinsics.checkNotNullParameter(resDownloadTDSCertificate, "response");
        ResDownloadTDSCertificate.Data data = resDownloadTDSCertificate.getData();
        // A response without data also emits null, the same as the 404 case.
        String sFileUrl = data != null ? data.getSFileUrl() : null;
        this.tdsCertificateUrl.setValue(sFileUrl);
    }

    public final void updateQuarters() {
        Quarter matchedQuarter;
        int lastEnabledQuarter;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        FinancialYear value = this.selectedYear.getValue();
        // With no selected year, both quarters and selectedQuarter keep their previous values.
        if (value == null) {
            return;
        }
        int startYear = value.startYear;
        if (month < 4) {
            year--;
        }
        // Only the running financial year has disabled quarters; earlier years get all four
        // enabled.
        boolean isCurrentYear = startYear == year;
        // Quarters are counted from April; in the running financial year only the ones reached so far are enabled.
        if (1 <= month && month < 4) {
            // January to March is the fourth quarter of the running year, so all four are enabled.
            lastEnabledQuarter = 4;
        } else if (4 <= month && month < 7) {
            lastEnabledQuarter = 1;
        } else {
            // July to September gives 2 and October to December gives 3; in November, for example,
            // quarter 4 of the running year is disabled.
            lastEnabledQuarter = (7 <= month && month < 10 ? 1 : 0) != 0 ? 2 : 3;
        }
        ArrayList<Quarter> quarterList = new ArrayList<>(4);
        for (int index = 0; index < 4; index++) {
            boolean enabled = true;
            int number = index + 1;
            if (isCurrentYear && number > lastEnabledQuarter) {
                enabled = false;
            }
            quarterList.add(new Quarter(number, enabled));
        }
        this.quarters.setValue(quarterList);
        // Looks for the new quarter equal to the previous selection. Equality also compares the
        // enabled flag, so a quarter whose flag changed does not match. A null previous selection
        // never matches either.
        Iterator<Quarter> iterator = quarterList.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                matchedQuarter = null;
                break;
            } else {
                matchedQuarter = iterator.next();
                if (Intrinsics.areEqual(matchedQuarter, this.selectedQuarter.getValue())) {
                    break;
                }
            }
        }
        // If nothing matched, the selection is cleared to null.
        this.selectedQuarter.setValue(matchedQuarter);
    }
}
