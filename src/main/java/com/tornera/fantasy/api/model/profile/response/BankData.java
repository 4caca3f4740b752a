/*
 * Holds the list of banks taken from the JSON key "aData"; the list is null until it is parsed or
 * set.
 */
package com.tornera.fantasy.api.model.profile.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class BankData {

    @SerializedName("aData")
    private List<Bank> bankList;

    public final List<Bank> getBankList() {
        return this.bankList;
    }

    public final void setBankList(List<Bank> list) {
        this.bankList = list;
    }
}
