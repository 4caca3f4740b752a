/*
 * Response whose "data" key holds a BankData, so the bank list is reached through
 * getBankData().getBankList(), which needs a null check at each step.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResBankNames extends BaseResponse {

    @SerializedName("data")
    private BankData bankData;

    public final BankData getBankData() {
        return this.bankData;
    }

    public final void setBankData(BankData bankData) {
        this.bankData = bankData;
    }
}
