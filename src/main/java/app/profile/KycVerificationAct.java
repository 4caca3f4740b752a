/*
 * Activity for the KYC verification screen. On init it asks a lazily created ProfilePresenter for
 * the profile and asks a KycPresenter for KYC details; onProfileLoaded only saves the user. When
 * details arrive, or a 404 substatus shows that none exist yet, the details are stored and
 * loadKycDetails adds the KYC form fragment once and requests the KYC disclaimer.
 * showKycDisclaimer forwards the disclaimer to every held fragment that implements KycView. Most
 * other view callbacks do nothing beyond checking their argument for null.
 */
package app.profile;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fantasy.sg11.R;
import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.KYCDetailModel;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.response.KYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;
import com.tornera.fantasy.api.service.ProfileModule;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import app.analytics.ScreenNames;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.base2.BaseActivity;
import app.presenter.KycPresenter;
import app.presenter.ProfilePresenter;
import app.wallet.KycFormFragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Call;

import app.util.FormatUtils;
import app.view.KycView;
import app.view.ProfileView;

public final class KycVerificationAct extends BaseActivity implements KycView, ProfileView {

    /**
     * Holds the fragments added by loadKycDetails. Its emptiness keeps the form from being added
     * twice, and it is the list the disclaimer is forwarded to.
     */
    public final ArrayList<Fragment> fragments;
    /**
     * Read from the launching intent in init, defaulting to false, and passed to the form
     * fragment.
     */
    public boolean isProfileFilled;

    public final String logTag;

    /**
     * Null until details arrive or a 404 creates a placeholder; while it is null, loadKycDetails
     * adds no fragment.
     */
    public ResKYCDetail kycDetail;

    /**
     * Set in init; loadKycDetails throws if it runs before that.
     */
    public KycPresenter kycVerificationModel;
    public final String screenName;

    /**
     * Created on the first getValue, which is the first step of init.
     */
    public final Lazy<ProfilePresenter> viewModel;

    {
        new LinkedHashMap();
        logTag = ScreenNames.findScreenName(KycVerificationAct.class);
        screenName = KycVerificationAct.class.getSimpleName();
        fragments = new ArrayList<>();

        viewModel = LazyKt.lazy(new Function0<ProfilePresenter>() {
            @Override
            public ProfilePresenter invoke() {
                return new ProfilePresenter(KycVerificationAct.this);
            }
        });
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.act_kyc_verification;
    }

    @Override
    public final void onBaseResponse(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void showAadhaarCard(ResAadhaarCard resAadhaarCard) {
        Intrinsics.checkNotNullParameter(resAadhaarCard, "resAadhaarCard");
    }

    @Override
    public final void showBankVerification(ResBankVerification resBankVerification) {
        Intrinsics.checkNotNullParameter(resBankVerification, "resBankVerification");
    }

    @Override
    public final void onAffiliateLoaded(AffiliateResponseDTO affiliateResponseDTO) {
        Intrinsics.checkNotNullParameter(affiliateResponseDTO, "affiliateResponseDTO");
    }

    @Override
    public final void onLeaderboardLoaded(ResLeaderShipBoard resLeaderShipBoard) {
        Intrinsics.checkNotNullParameter(resLeaderShipBoard, "resLeaderShipBoard");
    }

    @Override
    public final void showBankMessage(String sPath) {
        Intrinsics.checkNotNullParameter(sPath, "sPath");
    }

    @Override
    public final void onTdsCertificate(ResDownloadTDSCertificate resDownloadTDSCertificate) {
        Intrinsics.checkNotNullParameter(resDownloadTDSCertificate, "response");
    }

    @Override
    public final void onScorePoints(ScorePointDTO scorePointDTO) {
        Intrinsics.checkNotNullParameter(scorePointDTO, "scorePointDTO");
    }

    @Override
    public final void showSubmitResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void showUpdateResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void onProfileLoaded(ResProfile response) {
        Intrinsics.checkNotNullParameter(response, "resProfile");
        // Stores the user in the config repository; nothing on this screen is redrawn from it.
        getConfigRepository().saveUser(response.getUser());
    }

    @Override
    public final void onPendingWithdrawal(ResPendingWithdrawal resPendingWithdrawal) {
        Intrinsics.checkNotNullParameter(resPendingWithdrawal, "response");
    }

    @Override
    public final void showKycDetails(ResKYCDetail resKYCDetail) {
        Intrinsics.checkNotNullParameter(resKYCDetail, "resKYCDetail");
        // Stored before loadKycDetails, which reads it. Progress is hidden only after the form and
        // the disclaimer request are set up.
        kycDetail = resKYCDetail;
        loadKycDetails();
        hideProgress();
    }

    @Override
    public final void showKycDisclaimer(ResKYCDisclaimer resKYCDisclaimer) {
        Intrinsics.checkNotNullParameter(resKYCDisclaimer, "response");
        int i = 0;
        // Non-KycView fragments are skipped, and with no fragments held yet the disclaimer is
        // dropped.
        while (i < this.fragments.size()) {
            Fragment fragment = this.fragments.get(i);
            i++;
            if (fragment instanceof KycView) {
                ((KycView) fragment).showKycDisclaimer(resKYCDisclaimer);
            }
        }
    }

    @Override
    public final void showError(int status, int substatus, String error) {
        // Progress is hidden for every error, whether or not a placeholder record follows.
        hideProgress();
        // No KYC record yet: show the form with both documents not uploaded.
        if (substatus == 404) {
            // Each model gets only a status, with its other eight fields null, and the last two
            // KYCDetail fields are null, so the form opens with nothing filled in.
            kycDetail = new ResKYCDetail(
                    new KYCDetail(
                            new KYCDetailModel( KycStatus.NOT_UPLOADED, null, null,
                                    null, null, null, null, null, null),
                            new KYCDetailModel( KycStatus.NOT_UPLOADED, null, null,
                                    null, null, null, null, null, null),
                            null, null));
            loadKycDetails();
        } else {
            // Any other substatus only shows the message, so no form is added and no disclaimer is
            // requested.
            showErrorSnackbar(error);
        }
    }

    /**
     * Adds the form fragment when details exist and none has been added yet, then requests the
     * disclaimer in every case. A second call therefore sends another disclaimer request but adds
     * no second form.
     */
    public final void loadKycDetails() {

        if (kycDetail != null && fragments.isEmpty()) {
            KycFormFragment kycFormFragment = new KycFormFragment();
            // The details go under the key "48", and the profile flag is merged into the same
            // bundle, so one arguments object carries both.
            Bundle bundle = FormatUtils.bundleOf(new Pair<>("48", kycDetail));
            kycFormFragment.setArguments(bundle);

            Bundle bundle2 = FormatUtils.bundleOf(new Pair<>("isProfileFilled", Boolean.valueOf(isProfileFilled)));
            bundle.putAll(bundle2);

            fragments.add(kycFormFragment);
            BaseActivity.addFragment(this, kycFormFragment, R.id.fm_kyc, false, false, kycFormFragment.getArguments(), true, false, 64);
        }

        KycPresenter presenter = kycVerificationModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kycVerificationModel");
            throw null;
        }
        ApiClient apiClient = presenter.getApiClient();
        apiClient.getClass();
        ProfileModule module = apiClient.getServices().getProfileModule();
        Intrinsics.checkNotNull(module);
        Call kycDisclaimer = module.getKYCDisclaimer();
        kycDisclaimer.enqueue(new ApiCallback<>(presenter, 599));
        // The call is registered under this class's simple name, the same string getSessionId
        // returns.
        ApiClient.addCall(KycVerificationAct.class.getSimpleName(), kycDisclaimer);
    }

    @Override
    public final void init() {

        viewModel.getValue().getProfileInfo(KycVerificationAct.class);
        // Read here, before the details request below, because loadKycDetails copies it into the
        // form's arguments.
        isProfileFilled = getIntent().getBooleanExtra("isProfileFilled", false);
        kycVerificationModel = new KycPresenter(this);
        // Progress stays up until showKycDetails or showError hides it.
        showProgress();
        KycPresenter presenter = kycVerificationModel;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("kycVerificationModel");
            throw null;
        }
        presenter.fetchKycDetails(KycVerificationAct.class);
    }

    /** A failed profile request (the profile is only saved here) is shown as any other. */
    @Override
    public final void onApiError(int requestCode, int responseCode, String message) {
        showErrorSnackbar(message);
    }

    @Override
    public final String getDefaultScreenTag() {
        return logTag;
    }

    @Override
    public final String getSessionId() {
        return screenName;
    }
}
