/*
 * Callback contract through which ProfilePresenter delivers profile results to a screen, with one
 * typed method per response. DepositFragment implements it to refresh the saved user after a
 * successful deposit.
 */
package app.view;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.pointsdata.pop_up.ScorePointDTO;
import com.tornera.fantasy.api.model.profile.affiliate.AffiliateResponseDTO;
import com.tornera.fantasy.api.model.profile.response.ResDownloadTDSCertificate;
import com.tornera.fantasy.api.model.profile.response.ResLeaderShipBoard;
import com.tornera.fantasy.api.model.profile.response.ResPendingWithdrawal;
import com.tornera.fantasy.api.model.profile.response.ResProfile;

/**
 * The screens ProfilePresenter reports to, one method per profile request it routes.
 */
public interface ProfileView {
    /**
     * DepositFragment saves the user and then posts NavigationState.HiddenState.
     */
    void onProfileLoaded(ResProfile resProfile);

    void onPendingWithdrawal(ResPendingWithdrawal response);

    void onLeaderboardLoaded(ResLeaderShipBoard resLeaderShipBoard);

    void onTdsCertificate(ResDownloadTDSCertificate response);

    void onBaseResponse(BaseResponse baseResponse);

    void onScorePoints(ScorePointDTO scorePointDTO);

    void onAffiliateLoaded(AffiliateResponseDTO affiliateResponseDTO);

    /**
     * Same signature as DepositView's, so a class implementing both gets failures from both
     * presenters here.
     */
    void onApiError(int requestCode, int httpCode, String message);
}
