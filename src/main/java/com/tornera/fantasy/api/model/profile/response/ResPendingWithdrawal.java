package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;

import rc.b_2;

/**
 * Holds one PendingWithdrawalData tagged "data". getData returns null until it is set.
 */
public final class ResPendingWithdrawal extends BaseResponse {

    @b_2("data")
    private PendingWithdrawalData data;

    public final PendingWithdrawalData getData() {
        return this.data;
    }

    public final void setData(PendingWithdrawalData pendingWithdrawalData) {
        this.data = pendingWithdrawalData;
    }
}
