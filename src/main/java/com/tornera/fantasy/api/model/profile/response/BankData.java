package com.tornera.fantasy.api.model.profile.response;

import java.util.List;

import rc.b_2;

public final class BankData {

    /**
     * bankList pairs with "aData". It is null until set, not an empty list.
     */
    @b_2("aData")
    private List<Bank> bankList;

    public final List<Bank> getBankList() {
        return this.bankList;
    }

    public final void setBankList(List<Bank> list) {
        this.bankList = list;
    }
}
