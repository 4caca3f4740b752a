/*
 * Withdrawal request with a single amount sent under "nAmount"; a Float keeps about seven
 * significant digits, so large amounts are rounded.
 */
package com.tornera.fantasy.api.model.profile.request;

import com.google.gson.annotations.SerializedName;

public final class ReqWithdrawAmount {

    @SerializedName("nAmount")
    private Float withdraw_amount;

    public final Float getWithdraw_amount() {
        return this.withdraw_amount;
    }

    public final void setWithdraw_amount(Float withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }
}
