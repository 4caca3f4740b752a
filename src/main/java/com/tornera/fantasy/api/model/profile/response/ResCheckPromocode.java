package com.tornera.fantasy.api.model.profile.response;

import com.tornera.fantasy.api.model.BaseResponse;
import com.tornera.fantasy.api.model.profile.Promocode;

import rc.b_2;

public final class ResCheckPromocode extends BaseResponse {

    /**
     * Holds a single Promocode tagged "data", whereas ResPromocodes holds a list.
     */
    @b_2("data")
    private Promocode promocode;

    public final Promocode getPromocode() {
        return this.promocode;
    }

    public final void setPromocode(Promocode promocode) {
        this.promocode = promocode;
    }
}
