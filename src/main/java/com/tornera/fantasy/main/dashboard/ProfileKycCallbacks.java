/*
 * Receives KycPresenter results for the home screen through KycView. Each interface method
 * forwards to a same-class handler. Only onKycDetail does anything: when the Aadhaar KYC status is
 * present and not ACCEPTED, it asks the owning HomeAct to show its KYC alert. The other handlers
 * only null-check their argument, and onStatus ignores its values.
 */
package com.tornera.fantasy.main.dashboard;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.enums.KycStatus;
import com.tornera.fantasy.api.model.profile.KYCDetailModel;
import com.tornera.fantasy.api.model.profile.response.KYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;

import kotlin.jvm.internal.Intrinsics;

import app.view.KycView;

public final class ProfileKycCallbacks implements KycView {

    /**
     * The screen that gets showKycAlert. It is set once in the constructor and is not
     * null-checked.
     */
    public final HomeAct activity;

    // KycPresenter reports through app.view.KycView; each of its calls goes to this class's own method of that meaning.
    @Override public void showSubmitResult(BaseResponse response) { onResult(response); }
    /**
     * Update results go to onFailure, whose body only null-checks the response.
     */
    @Override public void showUpdateResult(BaseResponse response) { onFailure(response); }
    @Override public void showKycDetails(ResKYCDetail response) { onKycDetail(response); }
    @Override public void showBankVerification(ResBankVerification response) { onBankVerification(response); }
    @Override public void showAadhaarCard(ResAadhaarCard response) { onAadhaarCard(response); }
    @Override public void showBankMessage(String path) { onPathReceived(path); }
    @Override public void showKycDisclaimer(ResKYCDisclaimer response) { onKycDisclaimer(response); }
    /**
     * Errors go to onStatus, which has an empty body.
     */
    @Override public void showError(int requestId, int statusCode, String message) { onStatus(requestId, statusCode, message); }

    public ProfileKycCallbacks(HomeAct activity) {
        this.activity = activity;
    }

    public final void onResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    public final void onPathReceived(String sPath) {
        Intrinsics.checkNotNullParameter(sPath, "sPath");
    }

    public final void onStatus(int value, int statusCode, String msg) {

    }

    public final void onKycDisclaimer(ResKYCDisclaimer response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    public final void onKycDetail(ResKYCDetail resKYCDetail) {
        Intrinsics.checkNotNullParameter(resKYCDetail, "resKYCDetail");
        // Each step of the kyc, aadhar, status chain may be null, and a null anywhere means no
        // alert. Example: ACCEPTED gives no alert, any other non-null status calls showKycAlert,
        // and a missing aadhar block gives nothing.
        KYCDetail kyc = resKYCDetail.getKyc();
        if (kyc != null) {
            KYCDetailModel aadhar = kyc.getAadhar();
            if (aadhar != null) {
                KycStatus kycStatus = aadhar.getKycStatus();
                if (kycStatus != null && kycStatus != KycStatus.ACCEPTED) {
                    activity.showKycAlert();
                }
            }
        }
    }

    public final void onAadhaarCard(ResAadhaarCard resAadhaarCard) {
        Intrinsics.checkNotNullParameter(resAadhaarCard, "resAadhaarCard");
    }

    public final void onBankVerification(ResBankVerification resBankVerification) {
        Intrinsics.checkNotNullParameter(resBankVerification, "resBankVerification");
    }

    public final void onFailure(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }
}
