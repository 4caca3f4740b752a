package app.view;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.ResAadhaarCard;
import com.tornera.fantasy.api.model.profile.response.ResBankVerification;
import com.tornera.fantasy.api.model.profile.response.ResKYCDetail;
import com.tornera.fantasy.api.model.profile.response.ResKYCDisclaimer;

/**
 * The screens KycPresenter reports to, one method per KYC request it routes.
 */
public interface KycView {
    void showSubmitResult(BaseResponse response);

    void showUpdateResult(BaseResponse response);

    void showKycDetails(ResKYCDetail response);

    void showBankVerification(ResBankVerification response);

    void showAadhaarCard(ResAadhaarCard response);

    /** The stored path of an uploaded image or file. */
    void showBankMessage(String path);

    void showKycDisclaimer(ResKYCDisclaimer response);

    void showError(int requestId, int statusCode, String message);
}
