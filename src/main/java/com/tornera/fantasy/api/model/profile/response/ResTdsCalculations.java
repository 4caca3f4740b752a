package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.transactions.TdsCalculation;

import rc.b_2;

/**
 * Holds one TdsCalculation tagged "data". getData returns null until it is set.
 */
public final class ResTdsCalculations extends BaseResponse {

    @b_2("data")
    private TdsCalculation data;

    public final TdsCalculation getData() {
        return this.data;
    }

    public final void setData(TdsCalculation tdsCalculation) {
        this.data = tdsCalculation;
    }
}
