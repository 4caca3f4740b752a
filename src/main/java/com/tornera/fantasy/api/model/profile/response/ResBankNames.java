package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import rc.b_2;

public final class ResBankNames extends BaseResponse {

    /**
     * The Java field bankData pairs with the "data" string.
     */
    @b_2("data")
    private BankData bankData;

    public final BankData getBankData() {
        return this.bankData;
    }

    public final void setBankData(BankData bankData) {
        this.bankData = bankData;
    }
}
