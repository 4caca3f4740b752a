/*
 * Response whose "data" object Gson parses into Css, in addition to the status and message
 * inherited from BaseResponse.
 */
package com.tornera.fantasy.api.model.enums;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResCss extends BaseResponse {
    @SerializedName("data")
    private Css data;

    public final Css getData() {
        return this.data;
    }

    public final void setData(Css css) {
        this.data = css;
    }
}
