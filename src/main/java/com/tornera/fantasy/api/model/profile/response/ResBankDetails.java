/*
 * Response that adds one BankUser, read from "data", to the fields BaseResponse carries; getData
 * returns null when nothing was parsed or set.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.BankUser;

import com.google.gson.annotations.SerializedName;

public final class ResBankDetails extends BaseResponse {

    @SerializedName("data")
    private BankUser data;

    public final BankUser getData() {
        return this.data;
    }

    public final void setData(BankUser bankUser) {
        this.data = bankUser;
    }
}
