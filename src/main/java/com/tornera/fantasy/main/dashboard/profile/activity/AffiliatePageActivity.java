/*
 * Shows a user's referral earnings and lets them filter the figures by a date range of at most 30
 * days. init starts an unfiltered load and wires the buttons. loadAffiliateInfo sends the range
 * held in the shared startDate and endDate fields, when both are set, through the lazily built
 * ProfilePresenter. The ProfileView callbacks onAffiliateLoaded and onApiError then render the
 * response or the error. onAffiliateLoaded fills three event cards and sums their balances into
 * totalEarnings. The end-date picker bounds the end date from the start date, and
 * validateDateRange rejects gaps over 30 days and otherwise enables the details button only when
 * both dates are set.
 */
package com.tornera.fantasy.main.dashboard.profile.activity;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.fantasy.sg11.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.affiliate.AEvent;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateUserInfo;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.service.ProfileModule;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;

import app.api.ApiCallback;
import app.api.ApiClient;

import app.profile.AffiliateActionListener;
import app.profile.AffiliateClickHandler;
import app.profile.AffiliateClickListener;
import app.profile.DatePickerListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.base2.BaseActivity;

import retrofit2.Call;

import app.presenter.ProfilePresenter;

import app.view.ProfileView;

import app.util.FormatUtils;

public final class AffiliatePageActivity extends BaseActivity implements ProfileView {
    public static final int defaultCode = 0;
    /**
     * Views found by id, so repeated lookups skip findViewById; only getCachedView fills it.
     */
    public final LinkedHashMap viewCache = new LinkedHashMap();
    public final String tag = "AffiliatePageActivity";
    /**
     * Holds the ProfilePresenter, which is built with this activity on the first getValue, so no
     * presenter exists until the first load.
     */
    public final Lazy modelLazy;
    public final SimpleDateFormat dateFormat;
    /**
     * Both are null until chosen; loadAffiliateInfo adds a date filter only when both are set, and
     * showEndDatePicker refuses to open without startDate.
     */
    public Calendar startDate;
    public Calendar endDate;
    /**
     * Reset to zero at the start of each onAffiliateLoaded and rebuilt from that response's
     * balances, so repeated loads do not pile up.
     */
    public double totalEarnings;

    @Override
    public int getLayoutResId() {
        return R.layout.act_affiliate_page;
    }

    @Override
    public String getDefaultScreenTag() {
        return null;
    }

    @Override
    public String getSessionId() {
        // The same string that loadAffiliateInfo passes to ApiClient.trackCall.
        return this.tag;
    }

    public AffiliatePageActivity() {
        // Creates the presenter lazily on first use
        final class PresenterInitializer extends Lambda implements Function0 {
            PresenterInitializer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return new ProfilePresenter(AffiliatePageActivity.this);
            }
        }
        this.modelLazy = LazyKt.lazy(new PresenterInitializer());
        this.dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    }

    @Override
    public void init() {
        // Runs before any date can be chosen, so this first request carries no date filter.
        loadAffiliateInfo();
        ((TextView) getCachedView(R.id.tv_referral_code)).setText(getConfigRepository().getReferCode());
        ((AppCompatImageView) getCachedView(R.id.iv_back)).setOnClickListener(new AffiliateClickListener(this, 0));
        ((TextView) getCachedView(R.id.tv_start_date)).setOnClickListener(new AffiliateClickHandler(this, 0));
        ((TextView) getCachedView(R.id.tv_end_date)).setOnClickListener(new AffiliateActionListener(this, 0));
        ((MaterialTextView) getCachedView(R.id.btn_get_details)).setOnClickListener(new AffiliateClickListener(this, 1));
        ((TextView) getCachedView(R.id.tv_copy_ref_code)).setOnClickListener(new AffiliateClickHandler(this, 1));
        ((MaterialButton) getCachedView(R.id.tv_refer_n_earn)).setOnClickListener(new AffiliateActionListener(this, 1));
        ((TextView) getCachedView(R.id.tv_clear)).setOnClickListener(new AffiliateClickListener(this, 2));
    }

    @Override
    public void onApiError(int i, int i2, String str) {
        ((LinearProgressIndicator) getCachedView(R.id.progress)).setVisibility(8);
        // The progress bar was set to GONE (8) just above, so a failed load does not leave it
        // running.
        showErrorSnackbar(str);
    }

    @Override
    public void onBaseResponse(BaseResponse baseResponse) {
        // Like the other empty ProfileView callbacks below, this only throws on a null argument
        // and otherwise ignores it.
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public void onScorePoints(ScorePointDTO scorePointDTO) {
        Intrinsics.checkNotNullParameter(scorePointDTO, "scorePointDTO");
    }

    @Override
    public void onLeaderboardLoaded(ResLeaderShipBoard resLeaderShipBoard) {
        Intrinsics.checkNotNullParameter(resLeaderShipBoard, "resLeaderShipBoard");
    }

    @Override
    public void onProfileLoaded(ResProfile resProfile) {
        Intrinsics.checkNotNullParameter(resProfile, "resProfile");
    }

    @Override
    public void onPendingWithdrawal(ResPendingWithdrawal resPendingWithdrawal) {
        Intrinsics.checkNotNullParameter(resPendingWithdrawal, "response");
    }

    @Override
    public void onAffiliateLoaded(AffiliateResponseDTO affiliateResponseDTO) {
        Integer num;
        List<AEvent> aEvents;
        Intrinsics.checkNotNullParameter(affiliateResponseDTO, "affiliateResponseDTO");
        // Cleared first because the loop below only adds to it.
        this.totalEarnings = 0.0d;
        TextView textView = (TextView) getCachedView(R.id.tv_total_referrals);
        AffiliateUserInfo data = affiliateResponseDTO.getData();
        String str = null;
        if (data != null) {
            num = data.getNReferralCount();
        } else {
            num = null;
        }
        textView.setText(String.valueOf(num));
        AffiliateUserInfo data2 = affiliateResponseDTO.getData();
        // A missing data object or event list skips the loop, which leaves the total at zero.
        if (!(data2 == null || (aEvents = data2.getAEvents()) == null)) {
            for (AEvent aEvent : aEvents) {
                String sName = aEvent.getSName();
                // The hash test only narrows the name, and each branch still confirms it with
                // equals; any other event name is skipped and adds nothing to the total.
                int hashCode = sName.hashCode();
                if (hashCode != -1663842205) {
                    if (hashCode != 151229391) {
                        if (hashCode == 1503357163 && sName.equals("COMMISSION")) {
                            MaterialCardView materialCardView = (MaterialCardView) getCachedView(R.id.cv_commission);
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "cv_commission");
                            // A card is hidden (GONE) when its commission rate is 0, yet its
                            // balance is still added to the total below.
                            materialCardView.setVisibility(aEvent.getNCommissionRate() != 0 ? 0 : 8);
                            ((TextView) getCachedView(R.id.tv_commission_share_percentage)).setText(getString(R.string.number_percent_no_space, String.valueOf(aEvent.getNCommissionRate())));
                            ((TextView) getCachedView(R.id.tv_commission_amount)).setText(getString(R.string.rupee_symol, FormatUtils.formatDecimal(aEvent.getNCurrentBalance(), 2, 2)));
                            // Example: balances of 120.5 here, 30 for FIRST_DEPOSIT and 0 for
                            // TOTAL_DEPOSIT give a totalEarnings of 150.5. Two events with the
                            // same name both add to the total, while the later one overwrites the
                            // card texts.
                            this.totalEarnings += aEvent.getNCurrentBalance();
                        }
                    } else if (sName.equals("FIRST_DEPOSIT")) {
                        // Same rules as the COMMISSION branch, applied to the first-deposit card
                        // and texts.
                        MaterialCardView materialCardView2 = (MaterialCardView) getCachedView(R.id.cv_first_deposits);
                        Intrinsics.checkNotNullExpressionValue(materialCardView2, "cv_first_deposits");
                        materialCardView2.setVisibility(aEvent.getNCommissionRate() != 0 ? 0 : 8);
                        ((TextView) getCachedView(R.id.tv_first_deposits_share_percentage)).setText(getString(R.string.number_percent_no_space, String.valueOf(aEvent.getNCommissionRate())));
                        ((TextView) getCachedView(R.id.tv_first_deposits_amount)).setText(getString(R.string.rupee_symol, FormatUtils.formatDecimal(aEvent.getNCurrentBalance(), 2, 2)));
                        this.totalEarnings += aEvent.getNCurrentBalance();
                    }
                } else if (sName.equals("TOTAL_DEPOSIT")) {
                    // Same rules again, applied to the total-deposit card and texts.
                    MaterialCardView materialCardView3 = (MaterialCardView) getCachedView(R.id.cv_total_deposits);
                    Intrinsics.checkNotNullExpressionValue(materialCardView3, "cv_total_deposits");
                    materialCardView3.setVisibility(aEvent.getNCommissionRate() != 0 ? 0 : 8);
                    ((TextView) getCachedView(R.id.tv_total_deposits_share_percentage)).setText(getString(R.string.number_percent_no_space, String.valueOf(aEvent.getNCommissionRate())));
                    ((TextView) getCachedView(R.id.tv_total_deposits_amount)).setText(getString(R.string.rupee_symol, FormatUtils.formatDecimal(aEvent.getNCurrentBalance(), 2, 2)));
                    this.totalEarnings += aEvent.getNCurrentBalance();
                }
            }
        }
        TextView textView2 = (TextView) getCachedView(R.id.tv_total_earnings);
        int i = R.string.rupee_symol;
        // Uses the same formatDecimal call as the per-card amounts, so the total reads in the same
        // style.
        String formatDecimal = FormatUtils.formatDecimal(this.totalEarnings, 2, 2);
        Object[] objArr = new Object[1];
        // A null format result passes null into the rupee string template.
        if (formatDecimal != null) {
            str = formatDecimal.toString();
        }
        objArr[0] = str;
        textView2.setText(getString(i, objArr));
        ((LinearProgressIndicator) getCachedView(R.id.progress)).setVisibility(8);
    }

    @Override
    public void onTdsCertificate(ResDownloadTDSCertificate resDownloadTDSCertificate) {
        Intrinsics.checkNotNullParameter(resDownloadTDSCertificate, "response");
    }

    public final void loadAffiliateInfo() {
        // Stays empty when either date is missing, so the request then has no date keys.
        HashMap<String, Long> hashMap = new HashMap<>();
        if (!(this.startDate == null || this.endDate == null)) {
            Calendar calendar = this.endDate;
            Intrinsics.checkNotNull(calendar);
            // The end date is inclusive, so the range runs to the start of the following day
            long timeInMillis = calendar.getTimeInMillis() + 86400000;
            Calendar calendar2 = this.startDate;
            Intrinsics.checkNotNull(calendar2);
            // Both bounds are sent as whole epoch seconds, truncated by the division. Example: a
            // start of 1,700,000,000,000 ms and an end of 1,700,086,400,000 ms give a dStartDate
            // of 1,700,000,000 and a dEndDate of 1,700,172,800.
            long timeInMillis2 = calendar2.getTimeInMillis() / 1000;
            long timeInMillis3 = timeInMillis / 1000;
            hashMap.put("dStartDate", Long.valueOf(timeInMillis2));
            hashMap.put("dEndDate", Long.valueOf(timeInMillis3));
        }
        // The first call here builds the presenter through modelLazy.
        ProfilePresenter profilePresenter = (ProfilePresenter) this.modelLazy.getValue();
        profilePresenter.getClass();
        ApiClient apiClient = profilePresenter.resolveHelper();
        apiClient.getClass();
        ProfileModule profileModule = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(profileModule);
        Call<AffiliateResponseDTO> affiliateInfo = profileModule.getAffiliateInfo(hashMap);
        // enqueue returns at once, so the result arrives later through the callback, which holds
        // the presenter.
        affiliateInfo.enqueue(new ApiCallback<>(profilePresenter, 75));
        // Registered under the same tag that getSessionId returns.
        ApiClient.trackCall("AffiliatePageActivity", affiliateInfo);
    }

    public final void showEndDatePicker() {
        // An end date needs a start date, because both picker bounds are taken from it.
        if (this.startDate == null) {
            showErrorSnackbar("Please select a start date first.");
            return;
        }
        Calendar instance = Calendar.getInstance();
        Calendar calendar = this.endDate;
        // The picker opens on the chosen end date, or on today when none is chosen yet.
        if (calendar == null) {
            calendar = instance;
        }
        // Calendar fields 1, 2 and 5 are YEAR, MONTH (zero-based) and DAY_OF_MONTH, as
        // DatePickerDialog expects.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerListener(this, 0), calendar.get(1), calendar.get(2), calendar.get(5));
        DatePicker datePicker = datePickerDialog.getDatePicker();
        Calendar calendar2 = this.startDate;
        Intrinsics.checkNotNull(calendar2);
        // Dates before the start date cannot be picked, so the range cannot run backwards.
        datePicker.setMinDate(calendar2.getTimeInMillis());
        DatePicker datePicker2 = datePickerDialog.getDatePicker();
        Calendar calendar3 = this.startDate;
        Intrinsics.checkNotNull(calendar3);
        // The latest date that can be picked is 30 days (2,592,000,000 ms) after the start or now,
        // whichever is earlier. Example: a start 10 days ago caps the picker at now, and a start
        // 40 days ago caps it at 30 days after the start.
        datePicker2.setMaxDate(Math.min(calendar3.getTimeInMillis() + 2592000000L, instance.getTimeInMillis()));
        datePickerDialog.setTitle("End Date");
        datePickerDialog.show();
    }

    public final void validateDateRange() {
        // Only a complete range is checked for length.
        if (!(this.startDate == null || this.endDate == null)) {
            Calendar calendar = this.endDate;
            Intrinsics.checkNotNull(calendar);
            long timeInMillis = calendar.getTimeInMillis();
            Calendar calendar2 = this.startDate;
            Intrinsics.checkNotNull(calendar2);
            // Integer division counts whole days, so a gap of 30 days and 23 hours gives 30 and
            // passes, while 31 days fails. On failure the method returns before the button line,
            // which leaves the button as it was.
            if ((timeInMillis - calendar2.getTimeInMillis()) / 86400000 > 30) {
                showErrorSnackbar("Date range should not exceed 30 days");
                return;
            }
        }
        ((MaterialTextView) getCachedView(R.id.btn_get_details)).setEnabled((this.startDate == null || this.endDate == null) ? false : true);
    }

    /**
     * Looks a view up once and caches it. An id with no view returns null and is not cached, so it
     * is searched for again on each call.
     */
    public final View getCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                linkedHashMap.put(Integer.valueOf(i), view);
            } else {
                view = null;
            }
        }
        return view;
    }
}
