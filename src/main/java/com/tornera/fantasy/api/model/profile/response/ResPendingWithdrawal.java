/*
 * Response holding the pending-withdrawal details under "data" as one PendingWithdrawalData
 * object, which is null until it is parsed or set through setData.
 */
package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResPendingWithdrawal extends BaseResponse {

    @SerializedName("data")
    private PendingWithdrawalData data;

    public final PendingWithdrawalData getData() {
        return this.data;
    }

    public final void setData(PendingWithdrawalData pendingWithdrawalData) {
        this.data = pendingWithdrawalData;
    }
}
