package app.callbacks;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.response.ResBankDetails;
import com.tornera.fantasy.api.model.profile.response.ResBankNames;
import com.tornera.fantasy.api.model.profile.response.ResPayoutOptions;
import com.tornera.fantasy.api.model.profile.response.ResTaxFreeAmount;
import com.tornera.fantasy.api.model.profile.response.ResTdsCalculations;

/**
 * What WithdrawSignUpCallback hands a withdraw or bank-details view: bank details 15, bank
 * details saved 17, withdraw request 16, payout options 70, bank names 1500, tax-free amount 104,
 * TDS calculation 105, and failures.
 */
public interface ResponseCallbacks {
    void onBankDetails(ResBankDetails resBankDetails);

    void onBankDetailsUpdated(ResBankDetails resBankDetails);

    void onBaseResponse(BaseResponse baseResponse);

    void onPayoutOptions(ResPayoutOptions resPayoutOptions);

    void onBankNames(ResBankNames resBankNames);

    void onTaxFreeAmount(ResTaxFreeAmount resTaxFreeAmount);

    void onTdsCalculations(ResTdsCalculations resTdsCalculations);

    void onApiError(int requestCode, int responseCode, String message);
}
