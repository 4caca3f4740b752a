/*
 * Callback contract through which DepositPresenter delivers results to the deposit screen, with
 * one typed method per response. A failed request of any kind arrives at onApiError with its
 * request code instead. DepositFragment implements it, opening checkout, showing result dialogs
 * and filling the GST card from these calls.
 */
package app.view;

import com.tornera.fantasy.api.model.home.response.ResBannerList;
import com.tornera.fantasy.api.model.profile.response.ResCheckDepositStatus;
import com.tornera.fantasy.api.model.profile.response.ResCheckPromocode;
import com.tornera.fantasy.api.model.profile.response.ResDeposit;
import com.tornera.fantasy.api.model.profile.response.ResDepositValidation;
import com.tornera.fantasy.api.model.profile.response.ResFixDepositAmount;
import com.tornera.fantasy.api.model.profile.response.ResGstAmount;
import com.tornera.fantasy.api.model.profile.response.ResPaymentOptions;
import com.tornera.fantasy.api.model.profile.response.ResPromocodes;

/**
 * What DepositPresenter hands its view: deposit 21, payment options 90, promocodes 68, promocode
 * check 69, deposit validation 67, deposit status 101, GST 106, fixed amounts 100, banners 71,
 * and every failure.
 */
public interface DepositView {
    /**
     * DepositFragment opens checkout only when data, session id and order id are all present.
     */
    void onDeposit(ResDeposit resDeposit);

    void onPaymentOptions(ResPaymentOptions resPaymentOptions);

    void onPromocodes(ResPromocodes resPromocodes);

    void onCheckPromocode(ResCheckPromocode resCheckPromocode);

    void onDepositValidation(ResDepositValidation resDepositValidation);

    /**
     * ePaymentStatus P, S and R map to pending, success and failure dialogs in DepositFragment.
     */
    void onDepositStatus(ResCheckDepositStatus resCheckDepositStatus);

    void onGstAmount(ResGstAmount resGstAmount);

    void onFixDepositAmount(ResFixDepositAmount resFixDepositAmount);

    void onBannerList(ResBannerList resBannerList);

    /**
     * DepositFragment resets the GST card for 106 and ignores 58 and 67.
     */
    void onApiError(int requestCode, int responseCode, String message);
}
