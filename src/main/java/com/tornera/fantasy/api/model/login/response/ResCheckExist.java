/*
 * Response wrapper whose "data" key is parsed by Gson into a CheckExistData. Everything else comes
 * from BaseResponse.
 */
package com.tornera.fantasy.api.model.login.response;

import com.tornera.fantasy.api.model.BaseResponse;

import com.google.gson.annotations.SerializedName;

public final class ResCheckExist extends BaseResponse {

    @SerializedName("data")
    private CheckExistData data;

    public final CheckExistData getData() {
        return data;
    }

    public final void setData(CheckExistData data) {
        this.data = data;
    }
}
