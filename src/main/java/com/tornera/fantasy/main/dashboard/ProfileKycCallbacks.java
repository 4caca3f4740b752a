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

import kyc.KycCallbacks;

/**
 * KYC callbacks for HomeAct that react only to the KYC detail response. Every other result,
 * including failures, is dropped after its null check.
 */
public final class ProfileKycCallbacks implements KycCallbacks {

    public final HomeAct activity;

    public ProfileKycCallbacks(HomeAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }

    @Override
    public final void onPathReceived(String sPath) {
        Intrinsics.checkNotNullParameter(sPath, "sPath");
    }

    @Override
    public final void onStatus(int value, int statusCode, String msg) {

    }

    @Override
    public final void onKycDisclaimer(ResKYCDisclaimer response) {
        Intrinsics.checkNotNullParameter(response, "response");
    }

    /**
     * Shows the KYC alert only when an Aadhaar status is present and is not ACCEPTED. A missing
     * kyc block, a missing Aadhaar entry or a null status raises no alert, and nothing else
     * happens here in any case.
     */
    @Override
    public final void onKycDetail(ResKYCDetail resKYCDetail) {
        Intrinsics.checkNotNullParameter(resKYCDetail, "resKYCDetail");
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

    @Override
    public final void onAadhaarCard(ResAadhaarCard resAadhaarCard) {
        Intrinsics.checkNotNullParameter(resAadhaarCard, "resAadhaarCard");
    }

    @Override
    public final void onBankVerification(ResBankVerification resBankVerification) {
        Intrinsics.checkNotNullParameter(resBankVerification, "resBankVerification");
    }

    @Override
    public final void onFailure(BaseResponse baseResponse) {
        Intrinsics.checkNotNullParameter(baseResponse, "baseResponse");
    }
}
