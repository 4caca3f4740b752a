package com.tornera.fantasy.api.model.profile.transactions;

import com.tornera.fantasy.api.model.BaseResponse;
import java.util.List;
import com.google.gson.annotations.SerializedName;

/**
 * One page of passbook transactions (getMyPassbook); null when the response has no "data".
 */
public final class TransactionResponseModel extends BaseResponse {
    @SerializedName("data")
    private List<Transaction> transactions;

    public final List<Transaction> getTransactions() {
        return this.transactions;
    }

    public final void setTransactions(List<Transaction> transactions) {
        this.transactions = transactions;
    }
}
